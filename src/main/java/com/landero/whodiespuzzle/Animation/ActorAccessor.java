/*
 * Lets the tween engine read and write an actor's scale, alpha, x or y, or a label's font scale,
 * chosen by the int tween type passed to Tween.to or Tween.from. getValues fills the engine's
 * array and returns how many slots it used. setValues writes the interpolated values back in the
 * same slot order.
 */
package com.landero.whodiespuzzle.Animation;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ActorAccessor implements TweenAccessor<Actor> {

    public static final int SCALE = 3;
    public static final int ALPHA = 4;
    public static final int X = 8;
    public static final int Y = 9;
    /** a Label draws no actor scale: its font scale */
    public static final int FONT_SCALE = 10;

    @Override
    public int getValues(Actor target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case SCALE:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            case ALPHA:
                returnValues[0] = target.getColor().a;
                return 1;
            case X:
                returnValues[0] = target.getX();
                return 1;
            case Y:
                returnValues[0] = target.getY();
                return 1;
            case FONT_SCALE:
                // FONT_SCALE casts to Label, so tweening it on any other actor throws
                // ClassCastException.
                returnValues[0] = ((Label) target).getFontScaleX();
                returnValues[1] = ((Label) target).getFontScaleY();
                return 2;
            default:
                // An unknown type returns -1, and setValues ignores such a type.
                return -1;
        }
    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case SCALE:
                target.setScale(newValues[0], newValues[1]);
                break;
            case ALPHA:
                // Actor has no alpha setter, so the alpha is changed in place on the Color that
                // getColor returns.
                target.getColor().a = newValues[0];
                break;
            case X:
                target.setX(newValues[0]);
                break;
            case Y:
                target.setY(newValues[0]);
                break;
            case FONT_SCALE:
                ((Label) target).setFontScale(newValues[0], newValues[1]);
                break;
        }
    }
}
