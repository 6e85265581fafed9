/*
 * Plays an intro on the "i_play" and "i_dream" images while game.mg.loadAssets() runs, and moves
 * on once both are done. show starts the timeline on the stage's tween manager and then starts
 * loading. On each frame, update checks that the timeline has finished and that
 * game.mg.isUpdated() is true. It then sets a new MenuScreen and disposes this one.
 */
package com.landero.whodiespuzzle.Screens;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.landero.whodiespuzzle.Animation.ActorAccessor;
import com.landero.whodiespuzzle.Puzzle;

public class LoadingScreen extends Screens {



    /**
     * Created in show and polled by update.
     */
    private Timeline animeLine;

    public LoadingScreen(Puzzle game) {
        super(game, "loading");
    }

    //load asset
    @Override
    public void show() {
        super.show();

        //anime play & dream
        final Image play = sc.get(Image.class, "i_play");
        final Image dream = sc.get(Image.class, "i_dream");

        // The two image tracks run in parallel. In each track, after a 1.8 s delay the image
        // slides horizontally toward the stage centre over 2.8 s while fading in over 0.4 s, then
        // pulses to scale 1.3 and back to 1. The play pulse takes 0.7 s and the dream pulse 1.4 s.
        // The whole timeline therefore lasts 1.8 + 2.8 + 1.4 = 6 s, and the menu never appears
        // sooner.
        animeLine = Timeline.createParallel()
                .push(
                        Timeline.createSequence()
                        .push(
                                Timeline.createParallel().delay(1.8f)
                                .push(Tween.to(play, ActorAccessor.X, 2.8f).target(sc.stage.getWidth()/2f-(play.getWidth()/2f)).ease(TweenEquations.easeOutElastic))
                                .push(Tween.to(play, ActorAccessor.ALPHA, 0.4f).target(1f))
                        )
                        .push(
                                Timeline.createSequence()
                                .push(Tween.to(play, ActorAccessor.SCALE, 0.3f).target(1.3f,1.3f))
                                .push(Tween.to(play, ActorAccessor.SCALE, 0.4f).target(1f,1f).ease(TweenEquations.easeOutExpo))
                        )
                ).push(
                        Timeline.createSequence()
                        .push(
                                Timeline.createParallel().delay(1.8f)
                                .push(Tween.to(dream, ActorAccessor.X, 2.8f).target((sc.stage.getWidth())/2f-(dream.getWidth()/2.8f)).ease(TweenEquations.easeOutElastic))
                                .push(Tween.to(dream, ActorAccessor.ALPHA, 0.4f).target(1f))
                        )
                        .push(
                                Timeline.createSequence()
                                .push(Tween.to(dream, ActorAccessor.SCALE, 0.6f).target(1.3f,1.3f))
                                .push(Tween.to(dream, ActorAccessor.SCALE, 0.8f).target(1f,1f).ease(TweenEquations.easeOutExpo))
                        )
                ).start(sc.tweenManager);
        game.mg.loadAssets();
    }


    @Override
    public void update(float delta) {
        super.update(delta);
            //if finished
            if (animeLine.isFinished() && game.mg.isUpdated()) {
                game.setScreen(new MenuScreen(game));
                dispose();
            }

    }
}
