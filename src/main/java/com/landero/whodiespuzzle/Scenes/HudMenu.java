/*
 * Runs the in-game HUD. It reads the table, the play and stop images and the timer label from the
 * "hud" stage, wires the home, play and stop buttons, and counts the screen's TIME down once per
 * second while the screen is playing. Horizontal swipes on the stage slide the table out or back
 * in with tweens on the screen's tween manager, and isHid stops a second hide or show from
 * restarting the slide. When TIME falls below zero the screen's checkGame is called; otherwise the
 * label shows the new value with a short scale pulse.
 */
package com.landero.whodiespuzzle.Scenes;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.landero.whodiespuzzle.Animation.ActorAccessor;
import com.landero.whodiespuzzle.Screens.LevelScreen;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.Final;

import java.util.Locale;

public class HudMenu extends Scenes {

    /**
     * Seconds gathered since the last tick of the countdown.
     */
    private float count = 0f;
    private Table table;
    private Image hand, play, stop;
    private Label time;
    private Timeline handTween;
    private boolean isHid;

    /**
     * Where the current touch went down, kept so touchUp can measure the swipe.
     */
    private Vector2 startPoint = new Vector2();
    private float posx;
    public HudMenu(final PlayScreen screen) {

        super("hud", screen);

        handleInpute();

        table = sc.get(Table.class, "tab");
        play = sc.get(Image.class, "play");
        stop = sc.get(Image.class, "stop");
        time = sc.get(Label.class, "timer");

        // The starting time is zero-padded to three digits, e.g. 60 is shown as 060.
        time.setText(format(screen.TIME));

        sc.get(Label.class, "level").setText(screen.level + "");

        sc.addListener("home", new Runnable() {
            @Override
            public void run() {
                game.setScreen(new LevelScreen(game));
                screen.dispose();
            }
        });

        sc.addListener("play", new Runnable() {
            @Override
            public void run() {
                stop.setVisible(true);
                play.setVisible(false);
                // Starting play also slides the HUD out of the way.
                screen.play();
                hid();
            }
        });

        sc.addListener("stop", new Runnable() {
            @Override
            public void run() {
                stop.setVisible(true);
                play.setVisible(false);

                // The level is read before dispose so the new PlayScreen reloads that same level
                // from scratch.
                int level = screen.level;
                screen.dispose();
                game.setScreen(new PlayScreen(game, level));
            }
        });

        posx = table.getX()+40;
    }

    private void handleInpute() {

        sc.stage.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                Gdx.app.log("", "on touch down ");

                startPoint.set(x, y);

                // a touch on no button goes on to the men below
                return false;

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                Gdx.app.log("", "on touch up ");

                // A drag from (100,50) to (160,70) gives diff_x 60 and diff_y 20, so it counts as
                // horizontal and hides the HUD.
                float diff_x = x - startPoint.x;
                float diff_y = y - startPoint.y;

                // horizontal swipe: to the right hides the HUD, to the left shows it
                if (Math.abs(diff_x) > Math.abs(diff_y)) {

                    // A rightward move of 1 unit or less falls to the else branch and shows the
                    // HUD.
                    if (diff_x > 1)
                        hid();
                    else
                        show();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    public void hid() {
        if (!isHid) {
            isHid = true;
            // Moves the table's x to SIZE_HUD.x + 20 over 0.4 s with a slight overshoot; show
            // brings it back to x 0.
            Tween.to(table, ActorAccessor.X, 0.4f).target(Final.SIZE_HUD.x + 20f).ease(TweenEquations.easeOutBack).start(screen.tweenManager);

        }
    }

    public void show() {

        if (isHid) {

            isHid = false;
            Tween.to(table, ActorAccessor.X, 0.4f).target(0f).ease(TweenEquations.easeOutBack).start(screen.tweenManager);

        }
    }

    private void addHand() {
    }

    private String format(Integer integer) {

        return String.format(Locale.ENGLISH, "%03d", integer);
    }

    public void stopAnimation() {

        // Acts only when a hand timeline exists and has started; the hand is then hidden and the
        // timeline killed.
        if (handTween != null && handTween.isStarted()) {
            hand.setVisible(false);
            handTween.kill();
        }
    }

    @Override
    public void update(float dt) {

        // The countdown advances only while the screen reports playing, so a pause freezes both
        // TIME and the fraction held in count.
        if (screen.isPlaying) {

            count += dt;

            if (count >= 1.0f) {

                screen.TIME--;
                // count resets to zero instead of subtracting one second, so each tick's overshoot
                // is dropped: at dt 0.016 a tick comes after 63 frames, about 1.008 s.
                count = 0f;

                // The tick after 000 is shown brings TIME to -1. The label stays at 000, and
                // control passes to checkGame.
                if (screen.TIME <= -1) {

                    screen.checkGame();
                } else {

                    time.setText(format(screen.TIME));
                    setLabelTween(time);
                }
            }
        }
    }

    private void setLabelTween(Label timer) {

        // Pulses the font scale to 1.2 by 1.1 and then to 0.9 by 0.9, 0.2 s per step, so one pulse
        // ends well within the one-second tick.
        Timeline.createSequence()
                .push(Tween.to(timer, ActorAccessor.FONT_SCALE, 0.2f).target(1.2f, 1.1f).ease(TweenEquations.easeOutQuad))
                .push(Tween.to(timer, ActorAccessor.FONT_SCALE, 0.2f).target(0.9f, 0.9f).ease(TweenEquations.easeOutBack))
                .start(screen.tweenManager);
    }
}
