/*
 * Screen from the "wait" layout with replay, home and rate controls; replay always restarts level
 * 1. The table drops in and the replay image pops using the stage's tween manager.
 */
package com.landero.whodiespuzzle.Screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.landero.whodiespuzzle.Animation.Anim;
import com.landero.whodiespuzzle.Puzzle;

public class WaitScreen extends Screens {

    public WaitScreen(final Puzzle game) {
        super(game, "wait");

        sc.addListener("replay", new Runnable() {
            @Override
            public void run() {
                game.setScreen(new PlayScreen(game, 1));
                dispose();
            }
        });

        sc.addListener("home", new Runnable() {
            @Override
            public void run() {
                game.setScreen(new MenuScreen(game));
                dispose();
            }
        });

        sc.addListener("rate", new Runnable() {
            @Override
            public void run() {
                if (Gdx.app.getType().equals(Application.ApplicationType.Android))
                    game.services.rateGame();

            }
        });

        Anim.topDown(sc.get(Table.class,"tab"), sc.tweenManager);

        Anim.pop(sc.get(Image.class, "replay"), sc.tweenManager);
    }

    @Override
    public void show() {
        super.show();
        // The banner is shown here rather than in the constructor, so it appears only once this
        // becomes the current screen.
        game.showBanner(true);
    }

    @Override
    public void dispose() {
        // Disposing also calls game.showAds and hides the banner, so leaving by replay or home
        // triggers both.
        super.dispose();
        game.showAds();
        game.showBanner(false);
    }
}
