/*
 * Plays level 1 from start to finish, covering the HUD level and timer, toggling a man's
 * selection, sliding the HUD table with swipes, the countdown, and the win menu's next button.
 */
package com.landero.whodiespuzzle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.landero.whodiespuzzle.Scenes.Scenes;
import com.landero.whodiespuzzle.Scenes.WinMenu;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PlayScreenTest extends GameTest {

    /**
     * Polls every 100 ms for up to seconds * 10 tries, then gives the menu 800 ms. If the scene
     * never appears, the cast fails the test.
     */
    static <T extends Scenes> T waitForScene(PlayScreen play, Class<T> type, int seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && !type.isInstance(play.scenes); i++) Thread.sleep(100);
        Thread.sleep(800); // the menu drops in
        return type.cast(play.scenes);
    }

    @Test
    public void theSelectedMenDieInTimeAndNextOpensTheNextLevel() throws Throwable {
        clearPrefs();
        start(() -> {
            PlayScreen play = openLevel(1);
            assertEquals("1", play.hud.sc.get(Label.class, "level").getText().toString());
            // Level 1 starts its timer at three, shown with three digits.
            assertEquals("003", play.hud.sc.get(Label.class, "timer").getText().toString());

            tap(play.stage, man(play, 2));
            assertEquals(Collections.singletonList(2), play.sprites.menSelect);
            tap(play.stage, man(play, 2));
            assertTrue(play.sprites.menSelect.isEmpty());
            // Three taps leave the man selected, then cleared, then selected again.
            tap(play.stage, man(play, 2));

            Table tab = play.hud.sc.get(Table.class, "tab");
            // A rightward swipe moves the table off to the right, and a leftward one brings it
            // back to x 0 within one unit.
            swipe(play.stage, new Vector2(5, 5), new Vector2(10, 5));
            Thread.sleep(600);
            assertTrue(tab.getX() > 60);
            swipe(play.stage, new Vector2(10, 5), new Vector2(5, 5));
            Thread.sleep(600);
            assertEquals(0, tab.getX(), 1);

            tapHud(play, "play");
            assertTrue(play.isPlaying);
            Thread.sleep(1500);
            // After about 1.5 seconds of play, the count has gone down by one, from 3 to 2.
            assertEquals("a second a second", 2, play.TIME);

            WinMenu win = waitForScene(play, WinMenu.class, 5);
            assertEquals(Arrays.asList(2), play.sprites.menDies);
            tap(win.sc.stage, win.sc.get(Image.class, "next"));
            assertEquals(2, waitFor(PlayScreen.class).level);
            assertEquals(2, game.prefs.getLevel());
        });
    }
}
