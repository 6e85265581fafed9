package com.landero.whodiespuzzle.desktop;

import com.landero.whodiespuzzle.Services;

/**
 * Stand-in for the host's ads and platform services on the desktop: no ad shows, and a rewarded
 * video counts as watched at once, so its reward runs. Rating, sharing and keeping the screen on
 * are Android's: the game never asks them here.
 */
public class DesktopServices implements Services {

    @Override
    public void rateGame() {
    }

    @Override
    public void shareGame() {
    }

    @Override
    public void screenOn() {
    }

    @Override
    public void showBanner(boolean show) {
    }

    @Override
    public void showAds() {
    }

    @Override
    public void showRecompose(Runnable reward) {
        reward.run();
    }
}
