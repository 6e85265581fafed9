/*
 * Makes a text button from map properties: a skin style from "name", optional text, and an
 * optional font scale for its label.
 */
package com.landero.whodiespuzzle.TileActors;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.landero.whodiespuzzle.Tools.StageCreator;
import com.landero.whodiespuzzle.Tools.Ui;

public class TileTextButton extends TileActor{

    public TileTextButton(StageCreator stageCreator, MapObject object) {
        super(stageCreator, object);
        defActor();
    }

    @Override
    void defActor() {
        String name = object.getProperties().get("name", String.class);
        TextButton actor = new TextButton(
                object.getProperties().containsKey("text")?
                object.getProperties().get("text", String.class):"", Ui.skin, name
        );
        // Scale is applied only when the property exists, so it is optional here, unlike for
        // TileLabel.
        if (object.getProperties().containsKey("scale")){
            actor.getLabel().setFontScale(object.getProperties().get("scale", Float.class));

        }

        setStyle(actor);

    }
}
