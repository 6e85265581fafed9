/*
 * Base for the menu-style screens. The constructor builds a StageCreator for the named layout and
 * makes its stage the input target. render runs update, clears with the layout's background colour
 * at full opacity and draws the stage. resize and dispose forward to the StageCreator.
 */
package com.landero.whodiespuzzle.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.landero.whodiespuzzle.Puzzle;
import com.landero.whodiespuzzle.Tools.StageCreator;

public abstract class Screens implements Screen {

    public Puzzle game;
    StageCreator sc;

    public Screens(Puzzle game, String name) {
        super();
        this.game = game;
        sc = new StageCreator(name, game);

        // Each new screen takes over input in its constructor, before the game makes it the
        // current screen.
        Gdx.input.setInputProcessor(sc.stage);
    }

    @Override
    public void show() {

    }

    public void update(float delta){
        sc.update(delta);
    }



    @Override
    public void render(float delta) {
        update(delta);

        Gdx.gl.glClearColor(sc.backColor.r, sc.backColor.g, sc.backColor.b,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        sc.draw();
    }

    @Override
    public void resize(int width, int height) {
       sc.resize(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
       sc.dispose();
    }
}
