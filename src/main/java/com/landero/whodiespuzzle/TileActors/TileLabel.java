/*
 * Makes a label from a map object's "text", "style" and "scale" properties, with an optional
 * alignment flag and an optional hex color, then hands it to setStyle for placement.
 */
package com.landero.whodiespuzzle.TileActors;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.landero.whodiespuzzle.Tools.StageCreator;
import com.landero.whodiespuzzle.Tools.Ui;

public class TileLabel extends TileActor{

    public TileLabel(StageCreator creator, MapObject object) {
        super(creator, object);
        defActor();
    }

    @Override
    void defActor() {
        Label label = new Label(object.getProperties().get("text", String.class),
                Ui.skin, object.getProperties().get("style", String.class));
        // "scale" must be present, because a missing value cannot be unboxed to float.
        label.setFontScale(object.getProperties().get("scale", Float.class));

        // Any "align" property, whatever its value, gives left alignment; otherwise the text is
        // centered.
        if (object.getProperties().containsKey("align")){
            label.setAlignment(Align.left);
        }else{
            label.setAlignment(Align.center);
        }

        if (object.getProperties().containsKey("color")){
            label.setColor(stageCreator.hex4Rgb(object.getProperties().get("color", String.class)));
        }

        setStyle(label);
    }

}
