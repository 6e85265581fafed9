/*
 * Holds constants shared across the game: the virtual screen and tile sizes, pixels per meter,
 * Box2D collision category bits, a die delay, widget sizes and a color enum.
 */
package com.landero.whodiespuzzle.Tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class Final {

    public static final int V_WIDTH = 1408;
    public static final int V_HEIGHT = 768;
    /**
     * W and H are read from Gdx.graphics when this class is first loaded, so the first access must
     * come after the graphics backend exists.
     */
    public static final float W = Gdx.graphics.getWidth();
    public static final float H = Gdx.graphics.getHeight();
    public static final float PPM = 80f;

    public static final float ALL_LEVEL = 25f;
    public static final int T_WIDHT = 64;
    public static final int T_HEIGHT = 64;

    /**
     * The map size in tiles times the tile size gives the virtual size: 22 × 64 = 1408 and 12 × 64
     * = 768.
     */
    public static final int M_WIDHT = 22;
    public static final int M_HEIGHT = 12;

    public static final short NOTHING_BIT = 0;

    /**
     * Each category is a distinct single bit, so OR-ing two of them gives one value that names the
     * pair, as the contact listener relies on.
     */
    public static final short GROUND_BIT = 1;
    public static final short BALL_BIT = 1 << 1;
    public static final short MEN_BIT = 1 << 2;
    public static final short HALF_BALL_BIT = 1 << 3;
    public static final short BALANCE_BIT = 1 << 4;
    public static final short WEEL_BIT = 1 << 5;
    public static final short NEEDLE_BIT = 1 << 6;
    public static final short BLOC_BIT = 1 << 7;

    public static final float TIME_TO_DIE = 0.3f;

    public static final Vector2 BIG = new Vector2(100f, 100f);
    public static final Vector2 MUIDEM = new Vector2(70f, 70f);
    public static final Vector2 SMALL = new Vector2(60f, 60f);
    public static final Vector2 SIZE_HUD = new Vector2(50f, 50f);
    public static final Vector2 SIZE_LAB = new Vector2(440f, 140f);

    public enum color{
        RED, GREEN, BLUE, YALLO
    }

}
