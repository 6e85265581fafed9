/*
 * Shows the win scene. Creating it pauses the screen's music, marks the screen paused and shows
 * the banner. "next" saves and opens the following level, or opens the WaitScreen once ALL_LEVEL
 * is reached, and "replay" restarts the same level; each sets the new screen before disposing the
 * old play screen. "rate" acts only on Android. Disposing hides the banner and calls showAds
 * before freeing the stage.
 */
package com.landero.whodiespuzzle.Scenes;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.landero.whodiespuzzle.Animation.Anim;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Screens.WaitScreen;
import com.landero.whodiespuzzle.Tools.Final;

public class WinMenu extends Scenes {
    public WinMenu(final PlayScreen screen) {
        super("win", screen);

        screen.dj.pauseMusic();
        screen.isPaused = true;

        final int level  = screen.level;

        game.showBanner(true);

        sc.addListener("next", new Runnable() {
            @Override
            public void run() {

                // Finishing level ALL_LEVEL - 1 unlocks ALL_LEVEL, and finishing ALL_LEVEL goes to
                // the wait screen.
                if (level < Final.ALL_LEVEL) {

                    // The unlocked level is saved before the next screen is built.
                    game.prefs.updateLevel(level+1);
                    game.setScreen(new PlayScreen(game, level +1));
                } else {

                    game.setScreen(new WaitScreen(game));
                }
                screen.dispose();
            }
        });


        sc.addListener("replay", new Runnable() {
            @Override
            public void run() {

                game.setScreen(new PlayScreen(game, level));
                screen.dispose();
            }
        });

        sc.addListener("rate", new Runnable() {
            @Override
            public void run() {

                    if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {

                        game.services.rateGame();
                    }
                }
        });

        // Unlike OverMenu, both entry animations here run on the screen's tween manager.
        Anim.topDown(sc.get(Table.class, "tab"), screen.tweenManager);
        Anim.pop(sc.get(Image.class, "next"), screen.tweenManager);

    }

    @Override
    public void dispose() {
        game.showBanner(false);
        game.showAds();
        super.dispose();
    }
}
