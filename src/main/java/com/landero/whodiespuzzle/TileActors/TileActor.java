/*
 * Base for scene2d actors built from map objects. Each subclass makes its widget in defActor and
 * then passes it to setStyle, which applies opacity, picks the parent (a named table or the stage
 * root), copies the object's rectangle bounds and stores the actor in the creator's actorMap.
 */
package com.landero.whodiespuzzle.TileActors;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.landero.whodiespuzzle.Tools.StageCreator;

public abstract class TileActor {
    protected StageCreator stageCreator;
    protected MapObject object;

    public TileActor(StageCreator stageCreator, MapObject object) {
        this.stageCreator = stageCreator;
        this.object = object;
    }

    abstract void defActor();

    /**
     * The object must be a RectangleMapObject, or the cast further down fails. The OPACITY value
     * becomes the alpha over a white tint.
     */
    void setStyle(Actor actor){
        if (object.getProperties().containsKey("OPACITY")) actor.setColor(1,1,1, object.getProperties().get("OPACITY", Float.class));

        if (object.getProperties().containsKey("table")){
            // The "table" property names a table that stageCreator.get must be able to find.
            stageCreator.get(Table.class, object.getProperties().get("table", String.class)).addActor(actor);
        }else{
            stageCreator.stage.addActor(actor);
        }

        Rectangle rect = ((RectangleMapObject) object).getRectangle();
        actor.setSize(rect.width, rect.height);
        // A centered origin makes scaling and rotation pivot on the middle of the actor.
        actor.setOrigin(rect.width/2, rect.height/2);
        actor.setPosition(rect.getX(), rect.getY());

        // The actor is keyed by the object's name, or when there is none by its "id" property as a
        // string, e.g. id 7 gives the key "7".
        stageCreator.actorMap.put(object.getName()!=null ? object.getName() : object.getProperties().get("id", Integer.class) + "", actor);
    }

}
