/*
 * Shows the game-over scene for a play screen. On creation it pauses the screen's music, marks the
 * screen paused and shows the banner. The "video" button calls showRecompose with a callback that
 * saves and opens the next level, or opens the WaitScreen after the last level. "replay" restarts
 * the same level, and both set the new screen before disposing the old one. "share" acts only on
 * Android, and disposing hides the banner and calls showAds before freeing the stage.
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

public class OverMenu extends Scenes{


    public OverMenu(final PlayScreen screen) {
        super("over", screen);

        screen.dj.pauseMusic();
        screen.isPaused = true;
        game.showBanner(true);

        // Copied into a final local so each callback reads one fixed level number.
        final int level = screen.level;

        sc.addListener("video", new Runnable() {
            @Override
            public void run() {

                game.showRecompose(new Runnable() {
                    @Override
                    public void run() {
                        // At ALL_LEVEL itself there is no next level to unlock, so the wait screen
                        // is shown instead.
                        if (level < Final.ALL_LEVEL) {
                            game.prefs.updateLevel(level+1);
                            game.setScreen(new PlayScreen(game, level +1));
                        } else {
                            game.setScreen(new WaitScreen(game));
                        }
                        screen.dispose();
                    }
                });
            }
        });


        sc.addListener("replay", new Runnable() {
            @Override
            public void run() {

                game.setScreen(new PlayScreen(game, level));
                screen.dispose();
            }
        });

        sc.addListener("share", new Runnable() {
            @Override
            public void run() {

                if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {

                    game.services.shareGame();
                }
            }
        });

        // The replay pop runs on the screen's tween manager, while the table drop runs on the
        // stage creator's own manager.
        Anim.pop(sc.get(Image.class, "replay"), screen.tweenManager);
        Anim.topDown(sc.get(Table.class, "tab"), sc.tweenManager);

    }

    @Override
    public void dispose() {
        game.showBanner(false);
        game.showAds();
        super.dispose();
    }
}
