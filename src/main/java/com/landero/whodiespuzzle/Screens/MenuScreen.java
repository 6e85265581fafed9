/*
 * Main menu from the "menu" layout. "play" opens the level list, "help" opens the help screen and
 * "close" exits the application. "rate" and "share" call game.services only on Android. The banner
 * is shown while the menu exists and hidden in dispose, and the play image gets a pop animation on
 * the stage's tween manager.
 */
package com.landero.whodiespuzzle.Screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.landero.whodiespuzzle.Animation.Anim;
import com.landero.whodiespuzzle.Puzzle;

public class MenuScreen extends Screens {

    public MenuScreen(final Puzzle game) {
        super(game, "menu");
        game.showBanner(true);
        sc.addListener("play", new Runnable() {
            @Override
            public void run() {
                game.setScreen(new LevelScreen(game));
                dispose();
            }
        });

        sc.addListener("help", new Runnable() {
            @Override
            public void run() {
                game.setScreen(new HelpScreen(game));
                dispose();
            }
        });

        sc.addListener("close", new Runnable() {
            @Override
            public void run() {
                Gdx.app.exit();
            }
        });

        sc.addListener("rate", new Runnable() {
            @Override
            public void run() {
                // On other platforms this tap does nothing.
                if (Gdx.app.getType().equals(Application.ApplicationType.Android))
                    game.services.rateGame();

            }
        });
        sc.addListener("share", new Runnable() {
            @Override
            public void run() {
               if (Gdx.app.getType().equals(Application.ApplicationType.Android))
                    game.services.shareGame();
            }
        });

        Anim.pop(sc.get(Image.class, "play"), sc.tweenManager);

    }

    @Override
    public void dispose() {
        game.showBanner(false);
        super.dispose();
    }
}
