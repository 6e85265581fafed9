/*
 * Opens a desktop window for the game at the virtual width and height, running at 60 frames a
 * second.
 */
package com.landero.whodiespuzzle.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.landero.whodiespuzzle.Puzzle;
import com.landero.whodiespuzzle.Tools.Final;

public class DesktopLauncher {

    public static void main(String[] args) {
        start(new Puzzle(new DesktopServices()));
    }

    /**
     * This is split from main so a caller can pass its own Puzzle. The Lwjgl3Application
     * constructor runs the game loop and returns only once the application exits.
     */
    public static void start(Puzzle game) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Puzzle");
        config.setWindowedMode(Final.V_WIDTH, Final.V_HEIGHT);
        config.setForegroundFPS(60);
        new Lwjgl3Application(game, config);
    }
}
