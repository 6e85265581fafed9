/*
 * An image that shows a skin drawable, chosen by adding "_on" or "_off" to a base name according
 * to a boolean, and remembers that boolean.
 */
package com.landero.whodiespuzzle.Tools;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class CheckBox extends Image {

    private boolean isChecked;

    public CheckBox(Skin skin, String drawableNamen, boolean set) {

        setValue(skin, drawableNamen, set);


    }

    public void setValue(Skin skin, String drawableNamen, boolean set) {
        // For example, base name "sound" with set false selects the drawable "sound_off".
        setDrawable(skin, drawableNamen + (!set ? "_off" : "_on"));
        isChecked = set;
    }

    public boolean isChecked() {
        return isChecked;
    }


}
