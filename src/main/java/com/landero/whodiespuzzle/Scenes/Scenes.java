/*
 * Base for the scenes layered over a play screen. The constructor takes the game from the screen,
 * builds a StageCreator from the named layout and registers its stage with the screen as an input
 * target. update, draw, resize and dispose each forward to that StageCreator.
 */
package com.landero.whodiespuzzle.Scenes;

import com.badlogic.gdx.utils.Disposable;
import com.landero.whodiespuzzle.Puzzle;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.StageCreator;

public abstract class Scenes implements Disposable {

    public StageCreator sc;
    protected PlayScreen screen;
    Puzzle game;

    public Scenes(String filename, PlayScreen screen) {
        
        this.screen = screen;

        this.game = screen.getGame();

        sc = new StageCreator(filename, game);

        // Registering the stage here makes each scene's buttons receive input as soon as the scene
        // is constructed.
        screen.addInputs(sc.stage);
    }

    public void update(float dt) {

        sc.update(dt);
    }

    public void draw() {

        sc.draw();
    }

    public void resize(int width, int height) {

        sc.resize(width, height);
    }

    @Override
    public void dispose() {

        sc.dispose();
    }
}
