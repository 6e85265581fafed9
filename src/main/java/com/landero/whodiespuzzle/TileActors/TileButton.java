/*
 * Makes an image actor from a map object. The image comes from a skin region named by the "name"
 * property, or from a PNG file in sprites/ when the skin has no region of that name, or is empty
 * when there is no name.
 */
package com.landero.whodiespuzzle.TileActors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.landero.whodiespuzzle.Tools.StageCreator;
import com.landero.whodiespuzzle.Tools.Ui;

public class TileButton extends TileActor{

    public TileButton(StageCreator stageCreator, MapObject object) {
        super(stageCreator, object);
        defActor();
    }

    @Override
    void defActor() {
        Image image;
        if (object.getProperties().containsKey("name") ) {
            String name = object.getProperties().get("name", String.class);
            if (Ui.skin.has(name, TextureRegion.class)){
                image = new Image(Ui.skin, name);
            }else{
                // Falls back to loading sprites/<name>.png directly as a new Texture.
                image = new Image(new Texture("sprites/" + name + ".png"));
            }
        } else {
            image = new Image();
        }

        setStyle(image);
    }
}
