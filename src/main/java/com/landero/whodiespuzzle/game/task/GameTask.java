/*
 * Handles platform callbacks arriving through GameAction: back presses, multiplayer invitations,
 * game cancellation, in-app purchases and consumption, and progress reset. Most handlers wrap
 * their work in Gdx.app.postRunnable so that screen and actor changes run on the libGDX render
 * thread. Inside, they branch on the type of the screen returned by game.getGameScreen(). Purchase
 * state lives in two places, game.android.isFreeAds and the static
 * InAppProducts.isForestLevelsUnlocked. When the matching screen is showing, the purchase handlers
 * also refresh its button. restoreGame writes preferences directly on the calling thread.
 */
package com.landero.whodiespuzzle.game.task;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.diora.core.Game;
import com.diora.core.android.GameAction;
import com.diora.core.animation.tweens.BaseTween;
import com.diora.core.animation.tweens.Timeline;
import com.diora.core.animation.tweens.Tween;
import com.diora.core.animation.tweens.TweenCallback;
import com.diora.core.stage.ui.FinishedDownload;
import com.diora.core.stage.ui.TextureDownload;
import com.diora.core.view.fragment.ShowMsg;
import com.diora.core.view.screens.GameScreen;
import com.diora.core.view.window.WinExit;
import com.diora.core.view.window.Window;
import com.landero.whodiespuzzle.game.utils.InAppProducts;
import com.landero.whodiespuzzle.view.screen.MenuScreen;
import com.landero.whodiespuzzle.view.screen.ModeLevelScreen;
import com.landero.whodiespuzzle.view.screen.PlayScreen;

public class GameTask implements GameAction {
    private Game game;

    public GameTask(final Game game) {
        this.game = game;
    }

    @Override
    public void onBackPressed() {
        // The order of the branches decides what back does: a play screen returns to level
        // selection, the menu toggles the exit window, and any other screen is replaced by a fresh
        // MenuScreen.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                GameScreen gameScreen = game.getGameScreen();
                if (gameScreen instanceof  PlayScreen) {
                    ((PlayScreen) gameScreen).backToLevelScreen();
                }else if (gameScreen instanceof MenuScreen) {
                    MenuScreen menuScreen = (MenuScreen) gameScreen;
                    // Only the topmost window is checked, so when the exit window is already on
                    // top, back closes it instead of stacking a second one.
                    Window window = menuScreen.sc.screenStage.windows.peek();
                    if (window instanceof  WinExit) {
                        window.hide();
                    }else {
                        new WinExit(menuScreen);
                    }
                }else {
                    game.setScreen(new MenuScreen(game));
                }
            }
        });
    }

    @Override
    public void startGameForTow() {

    }

    @Override
    public void reciveMsg(byte[] data) {
        GameScreen gameScreen = game.getGameScreen();
        if (gameScreen instanceof PlayScreen) {
            PlayScreen playScreen = (PlayScreen) gameScreen;
        }
    }

    @Override
    public void reciveInvi(final String url) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                final GameScreen gameScreen = game.getGameScreen();
                // The actor is registered under the name "inviter", which both the completion
                // callback and the click listener use to dispose of it.
                final Image inviter = gameScreen.sc.createActor(Image.class, "inviter", null,
                        "tmx/gameScreen/play_friend");
                final float x = inviter.getX(), y = inviter.getY();
                // Positions are measured in quarters of the stage height from the actor's start.
                // With a height of 800 and y = 100, step is 200, so the banner rises to 300,
                // pauses, then moves on to 500.
                final float step = gameScreen.sc.stage.getHeight() / 4;
                final float stayY = y + step;
                // In each parallel step the alpha tween takes 1.5 s and the move takes 3 s, so
                // each step lasts 3 s. With the 1.5 s pause, the timeline runs about 7.5 s before
                // the completion event disposes of the actor.
                final float dudeY = y + step * 2;
                // 4 = alpha, 6 = y position
                final Timeline animation = Timeline.createSequence()
                        .push(Timeline.createParallel()
                                .push(Tween.to(inviter, 4, 1.5f).target(1))
                                .push(Tween.to(inviter, 6, 3f).target(stayY))
                        ).pushPause(1.5f)
                        .push(Timeline.createParallel()
                                .push(Tween.to(inviter, 4, 1.5f).target(0.5f))
                                .push(Tween.to(inviter, 6, 3f).target(dudeY)))
                        .setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int i, BaseTween<?> baseTween) {
                                // 8 = animation complete
                                if (i == 8) {
                                    gameScreen.sc.disposeActor("inviter");
                                }
                            }
                        });

                // Tapping the banner removes it and kills the timeline so that it stops driving
                // the removed actor; the invite UI opens only when running on Android.
                gameScreen.sc.addListener(inviter, () -> {
                    gameScreen.sc.disposeActor("inviter");
                    animation.kill();
                    if (game.isAndroid) {
                        game.android.multiPlayer.showInvi();
                    }
                });

                // The image first shows the bundled play_friend region; when the download from url
                // reports finished, its texture replaces the drawable of the same actor.
                new TextureDownload(url, new FinishedDownload() {
                    @Override
                    public void finished(TextureRegion textureRegion) {
                        inviter.setDrawable(new TextureRegionDrawable(textureRegion));
                    }
                });

                // The timeline advances only as gameScreen.sc.tweenManager is updated.
                animation.start(gameScreen.sc.tweenManager);

            }
        });
    }

    @Override
    public void cancelGame() {
        // Only a play screen is ended with gameOver; on any other screen the cancellation has no
        // effect.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                GameScreen gameScreen = game.getGameScreen();
                if (gameScreen instanceof PlayScreen) {
                    PlayScreen playScreen = (PlayScreen) gameScreen;
                    playScreen.gameOver();
                }
            }
        });
    }

    @Override
    public void onPurchase(String id, boolean silent) {
        // Unknown ids match no case and are ignored; a null id throws NullPointerException from
        // the string switch.
        switch (id) {
            case InAppProducts.free_ads:
                Gdx.app.postRunnable(new Runnable() {
                    public void run () {
                        // The guard turns a repeated purchase report into a no-op once ads are
                        // already off; silent suppresses only the message, not the unlock itself.
                        if(!game.android.isFreeAds){
                            if (!silent) {
                                ShowMsg.show("you just purchased free ads");
                            }
                            game.android.freeAds();
                            GameScreen gameScreen = game.getGameScreen();
                            // The menu's button is refreshed only if the menu is the current
                            // screen.
                            if (gameScreen instanceof MenuScreen) {
                                ((MenuScreen) gameScreen).disableFreeAds();
                            }
                        }
                    }
                });
                break;

            case InAppProducts.unlock_forest_levels:
                Gdx.app.postRunnable(new Runnable() {
                    public void run () {
                        // This follows the same pattern as free ads: the static flag is set once,
                        // and the ModeLevelScreen button is disabled only while that screen is
                        // showing.
                        if(!InAppProducts.isForestLevelsUnlocked){
                            if (!silent) {
                                ShowMsg.show("you just purchased forest levels");
                            }
                            InAppProducts.isForestLevelsUnlocked = true;
                            GameScreen gameScreen = game.getGameScreen();
                            if (gameScreen instanceof ModeLevelScreen) {
                                ((ModeLevelScreen) gameScreen).disableUnlockForest();
                            }
                        }
                    }
                });
                break;
        }

    }

    @Override
    public void onConsume(String id) {
        // Consuming a product only clears its flag; unlike onPurchase, it shows no message and
        // refreshes no screen.
        switch (id) {
            case InAppProducts.free_ads:
                Gdx.app.postRunnable(new Runnable() {
                    public void run () {
                        if(game.android.isFreeAds){
                            game.android.isFreeAds = false;
                        }
                    }
                });
                break;
            case InAppProducts.unlock_forest_levels:
                Gdx.app.postRunnable(new Runnable() {
                    public void run () {
                        if(InAppProducts.isForestLevelsUnlocked){
                            InAppProducts.isForestLevelsUnlocked = false;
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void restoreGame() {
        // restore levels to 1
        game.pref.updatePageLevel(1, "city");
        game.pref.updatePageLevel(1, "forest");
        game.pref.updateSound(true);
        game.pref.updateMusic(true);
        // Besides the updatePageLevel calls, level_city and level_forest are written directly on
        // ps; info is set to true and isHelpe is cleared.
        game.pref.ps.putInteger("level_city", 1);
        game.pref.ps.putInteger("level_forest", 1);
        game.pref.ps.putBoolean("info", true);
        game.pref.ps.putBoolean("isHelpe", false);
        // save comes after every put so that the keys written directly on ps are stored.
        game.pref.save();
    }

    @Override
    public void onDestroy() {

    }
}
