/*
 * Makes a Table that fills its parent, so other map actors can be placed inside it through their
 * "table" property.
 */
package com.landero.whodiespuzzle.TileActors;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.landero.whodiespuzzle.Tools.StageCreator;

public class TileTable extends TileActor{


    public TileTable(StageCreator stageCreator, MapObject object) {
        super(stageCreator, object);
        defActor();
    }

    @Override
    void defActor() {
        Table actor = new Table();
        // Fill-parent makes layout size the table to its parent.
        actor.setFillParent(true);
        setStyle(actor);
    }
}
