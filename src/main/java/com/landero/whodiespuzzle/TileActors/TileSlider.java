/*
 * Makes a slider from map properties in the same way as the progress bar. It also saves the
 * slider's value to preferences under the object's name whenever a touch on it is released.
 */
package com.landero.whodiespuzzle.TileActors;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.landero.whodiespuzzle.Tools.StageCreator;
import com.landero.whodiespuzzle.Tools.Ui;

public class TileSlider extends TileActor{

    public TileSlider(StageCreator stageCreator, MapObject object) {
        super(stageCreator, object);
        defActor();
    }

    @Override
    void defActor() {
        float min = object.getProperties().get("min", Float.class);
        float max = object.getProperties().get("max", Float.class);
        float step = object.getProperties().get("step", Float.class);
        // When isV is true the slider is vertical; "name" gives the skin style to use.
        boolean isV = object.getProperties().get("isV", Boolean.class);
        String name = object.getProperties().get("name", String.class);

        final Slider slider = new Slider(min, max, step, isV, Ui.skin, name);
        setStyle(slider);

        slider.addListener(new ClickListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The key is the object's name, not the "name" property, which is the style.
                stageCreator.game.prefs.prefs.putFloat(object.getName(), slider.getValue());
                stageCreator.game.prefs.prefs.flush();
            }
        });

    }
}
