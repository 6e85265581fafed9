package com.landero.whodiespuzzle;

/**
 * What the host platform does for the game: ads, rating and sharing.
 */
public interface Services {

    void rateGame();

    void shareGame();

    void screenOn();

    void showBanner(boolean show);

    void showAds();

    void showRecompose(Runnable reward);
}
