/*
 * Shows the "help" stage layout; its "home" control switches to a new menu screen and then
 * disposes this one.
 */
package com.landero.whodiespuzzle.Screens;

import com.landero.whodiespuzzle.Puzzle;

public class HelpScreen extends Screens {

     public HelpScreen(final Puzzle game) {
         super(game, "help");
         sc.addListener("home", new Runnable() {
             @Override
             public void run() {
                 game.setScreen(new MenuScreen(game));
                 dispose();
             }
         });
    }

}
