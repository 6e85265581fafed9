/*
 * Draws one full-window image on its own stage with a screen viewport, built either from a PNG
 * under images/ or from a texture region passed in. Only the PNG constructor creates a Texture, so
 * dispose frees that texture along with the stage. A region passed in is not disposed here.
 */
package com.landero.whodiespuzzle.Scenes;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public class Background implements Disposable {

    private Image back;
    private Stage stage;
    private Texture texture;
    public Background(String filename) {

        ScreenViewport v = new ScreenViewport(new OrthographicCamera());
        stage = new Stage(v);
        texture = new Texture("images/"+filename+".png");

        back = new Image(texture);
        stage.addActor(back);
    }

    public Background(TextureRegion texture) {

        ScreenViewport v = new ScreenViewport(new OrthographicCamera());
        stage = new Stage(v);

        back = new Image(texture);
        stage.addActor(back);
    }

    public void draw() {

        // The viewport is applied before drawing because the GL viewport is shared, and another
        // stage drawn in the same frame may have left a different one set.
        stage.getViewport().apply();
        stage.draw();
    }

    public void resize (int width, int height) {

        stage.getViewport().update(width, height);
        // Filling the parent stretches the image to the new stage size on each resize.
        back.setFillParent(true);
    }

    @Override
    public void dispose() {
        stage.dispose();
        if (texture != null) texture.dispose();
    }
}
