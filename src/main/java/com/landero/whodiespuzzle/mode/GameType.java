/*
 * Base for game modes that adds a Mode tag and a World on top of GameMode; by default a mode is
 * not multiplayer, and isMyAction always reports true.
 */
package com.landero.whodiespuzzle.mode;

import com.diora.core.mode.GameMode;
import com.diora.core.view.screens.Play;
import com.landero.whodiespuzzle.mode.event.GameEvent;
import com.landero.whodiespuzzle.view.screen.PlayScreen;

public abstract class GameType extends GameMode implements GameEvent{

    public enum Mode{ALONE}

    public enum World{CITY, FOREST}
    public Mode type;
    public World world;

    public PlayScreen screen;

    public GameType(Mode mode, int level) {
        super(level);
        this.type = mode;
    }

    public GameType(Mode mode, String id, int level) {
        super(id, level);
        this.type = mode;
    }

    public boolean isMode(Mode mode){
        return type.equals(mode);
    }

    public boolean isMultiPlayerMode() {
        return false;
    }

    @Override
    public void onGameOn(Play play) {
        // The cast requires play to be a PlayScreen or it throws ClassCastException; the same
        // object is kept as both screen and play.
        this.screen = (PlayScreen) play;
        this.play = play;
    }

    public void onGameOver(Play play) {}
    public boolean isMyAction() {
        return true;
    }

}
