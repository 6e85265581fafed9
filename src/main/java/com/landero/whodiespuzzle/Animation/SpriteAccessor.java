/*
 * Tween accessor for sprites that handles only the ALPHA type, with one value read from the
 * sprite's color and written through setAlpha. Any other type reads as -1 and writes nothing.
 */
package com.landero.whodiespuzzle.Animation;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

    public static final int ALPHA = 4;

    @Override
    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        if (tweenType != ALPHA) return -1;
        returnValues[0] = target.getColor().a;
        return 1;
    }

    @Override
    public void setValues(Sprite target, int tweenType, float[] newValues) {
        if (tweenType == ALPHA) target.setAlpha(newValues[0]);
    }
}
