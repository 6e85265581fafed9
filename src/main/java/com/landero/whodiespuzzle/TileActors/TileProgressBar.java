/*
 * Makes a read-only progress bar from map properties: a range, a step, an orientation flag, and a
 * skin style name taken from "name".
 */
package com.landero.whodiespuzzle.TileActors;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.landero.whodiespuzzle.Tools.StageCreator;
import com.landero.whodiespuzzle.Tools.Ui;

public class TileProgressBar extends TileActor{

    public TileProgressBar(StageCreator stageCreator, MapObject object) {
        super(stageCreator, object);
        defActor();
    }

    @Override
    void defActor() {
        // Each of min, max, step and isV must be present, since each is unboxed to a primitive.
        float min = object.getProperties().get("min", Float.class);
        float max = object.getProperties().get("max", Float.class);
        float step = object.getProperties().get("step", Float.class);
        // True makes the bar vertical.
        boolean isV = object.getProperties().get("isV", Boolean.class);
        String name = object.getProperties().get("name", String.class);

        ProgressBar progressBar = new ProgressBar(min, max, step, isV, Ui.skin, name);
        setStyle(progressBar);

    }
}
