/*
 * Makes a preference-backed checkbox from a map object. The object's name is both the checkbox's
 * identifier and its preferences key. The starting state is read from preferences, and each click
 * flips the value and then saves it through an animation callback.
 */
package com.landero.whodiespuzzle.TileActors;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.landero.whodiespuzzle.Animation.Anim;
import com.landero.whodiespuzzle.Tools.CheckBox;
import com.landero.whodiespuzzle.Tools.StageCreator;
import com.landero.whodiespuzzle.Tools.Ui;

public class TileCheckBox extends TileActor{

    public TileCheckBox(StageCreator stageCreator, MapObject object) {
        super(stageCreator, object);
        defActor();
    }

    @Override
    void defActor() {
        final String name = object.getName();
        // Preferences.getBoolean returns false when no value is stored, so a new setting starts
        // unchecked.
        final CheckBox checkBox = new CheckBox(Ui.skin, name, stageCreator.game.prefs.prefs.getBoolean(name));
        setStyle(checkBox);
        checkBox.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Passes the opposite of the current checked state to the project's
                // CheckBox.setValue.
                checkBox.setValue(Ui.skin, name, !checkBox.isChecked());
                Anim.clicked(checkBox, stageCreator.tweenManager, new Runnable() {
                    @Override
                    public void run() {
                        // Runs inside the Runnable handed to Anim.clicked; it stores the checked
                        // state under the object's name and flushes it to storage.
                        stageCreator.game.prefs.prefs.putBoolean(name, checkBox.isChecked());
                        stageCreator.game.prefs.prefs.flush();
                    }
                });
            }
        });

    }
}
