/*
 * Single-player game mode whose string id also selects the world.
 */
package com.landero.whodiespuzzle.mode;

import com.diora.core.view.screens.Play;

public class Alone extends GameType {

    public Alone(int level) {
        super(Mode.ALONE, level);
    }

    public Alone(String id, int level) {
        super(Mode.ALONE, id, level);
        // Only "city" and "forest" set world; any other id leaves it null, and a null id throws
        // NullPointerException here.
        if (id.equals("city"))
            world = World.CITY;
        else if (id.equals("forest"))
            world = World.FOREST;
    }

    @Override
    public void onGameOn(Play play) {
        super.onGameOn(play);
    }

    @Override
    public void doNext(boolean restart) {

    }

}
