package com.landero.whodiespuzzle.Animation;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Anim {

    /** the actor grows and shrinks back, over and over */
    public static void pop(Actor actor, TweenManager manager) {
        Tween.to(actor, ActorAccessor.SCALE, 0.6f).target(1.1f, 1.1f)
                .ease(TweenEquations.easeInOutQuad).repeatYoyo(Tween.INFINITY, 0.4f).start(manager);
    }

    /** the actor falls from above the stage to its place */
    public static void topDown(Actor actor, TweenManager manager) {
        Tween.from(actor, ActorAccessor.Y, 0.6f).target(actor.getY() + actor.getStage().getHeight())
                .ease(TweenEquations.easeOutBack).start(manager);
    }

    /** a short press on the actor; the action runs at once, whether the manager advances or not */
    public static void clicked(Actor actor, TweenManager manager, Runnable action) {
        Timeline.createSequence()
                .push(Tween.to(actor, ActorAccessor.SCALE, 0.08f).target(0.9f, 0.9f))
                .push(Tween.to(actor, ActorAccessor.SCALE, 0.08f).target(1f, 1f))
                .start(manager);
        action.run();
    }
}
