/*
 * Root of the game. create builds the sprite batch, the asset manager, the preferences and the UI
 * skin, then opens the loading screen, and the public fields share them with the screens. Banner,
 * ads and rewarded video calls pass straight to the platform's Services.
 */
package com.landero.whodiespuzzle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.landero.whodiespuzzle.MyAssets.Assets;
import com.landero.whodiespuzzle.Screens.LoadingScreen;
import com.landero.whodiespuzzle.Tools.Ui;
import com.landero.whodiespuzzle.Tools.UpdatePrefs;

public class Puzzle extends Game {

    public SpriteBatch batch;
    public Assets mg;
    public UpdatePrefs prefs;
    public final Services services;

    public Puzzle(Services services) {
        this.services = services;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        mg = new Assets();
        prefs = new UpdatePrefs();
        Ui.load();
        // This comes last so that the loading screen is built after everything above exists.
        setScreen(new LoadingScreen(this));
    }

    public void showBanner(boolean show) {
        services.showBanner(show);
    }

    public void showAds() {
        services.showAds();
    }

    /**
     * shows a rewarded video; the reward runs once it is watched
     */
    public void showRecompose(Runnable reward) {
        services.showRecompose(reward);
    }

    @Override
    public void dispose() {
        // super.dispose hides the current screen before the shared batch, assets and skin are
        // released.
        super.dispose();
        batch.dispose();
        mg.dispose();
        Ui.skin.dispose();
    }
}
