/*
 * Holds shared constants: collision category bits, a level total, a grey color, a death delay,
 * atlas names and a scale factor.
 */
package com.landero.whodiespuzzle.game.utils;

import com.badlogic.gdx.graphics.Color;

public class Final {

    public static final short NOTHING_BIT = 0;

    /**
     * Each category is a distinct power of two, so several can be OR-ed into one mask; for
     * example, BALL_BIT | GROUND_BIT = 3, while NOTHING_BIT matches none.
     */
    public static final short GROUND_BIT = 1;
    public static final short BALL_BIT = 2;
    public static final short MEN_BIT = 4;
    public static final short HAND_BIT = 8;
    public static final short BALANCE_BIT = 16;
    public static final short ROULE_BIT = 32;
    public static final short NEEDLE_BIT = 64;
    public static final short BLOC_BIT = 128;
    public static final short SPACE_BIT = 256;
    public static final short MOVING_OBJECT_BIT = 512;
    public static final short MEN_OBJECT_BIT = 1024;

    public static final short ALL_LEVEL = 100;

    /**
     * libGDX's Color(int) reads the int as packed RGBA8888.
     */
    public final static Color COLOR_GRIS = new Color(0xc0c0c0ff);

    public static final float TIME_TO_DIE = 0.3f;

    public static final String UI_ATLAS = "ui";
    public static final String SPRITE_ATLAS = "sprite";

    public static final float PPM = 70f;

}
