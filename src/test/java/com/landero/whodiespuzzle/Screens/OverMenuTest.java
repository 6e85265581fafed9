/*
 * Plays level 1 until it ends in the OverMenu, once with man 1 selected and once with nobody
 * selected. It checks that replay reopens level 1 as a new screen, while the video button moves on
 * to level 2 and saves it.
 */
package com.landero.whodiespuzzle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.landero.whodiespuzzle.Scenes.OverMenu;

import org.junit.Test;

public class OverMenuTest extends GameTest {

    @Test
    public void replayOpensTheLevelAgainAndTheVideoTheNextOne() throws Throwable {
        clearPrefs();
        start(() -> {
            PlayScreen play = openLevel(1);
            tap(play.stage, man(play, 1));
            tapHud(play, "play");
            // Waits up to 6 seconds for the level to end in an OverMenu.
            OverMenu over = PlayScreenTest.waitForScene(play, OverMenu.class, 6);
            tap(over.sc.stage, over.sc.get(Image.class, "replay"));

            PlayScreen again = waitFor(PlayScreen.class);
            assertNotSame(play, again);
            assertEquals(1, again.level);
            tapHud(again, "play");
            over = PlayScreenTest.waitForScene(again, OverMenu.class, 6);
            tap(over.sc.stage, over.sc.get(Image.class, "video"));
            assertEquals(2, waitFor(PlayScreen.class).level);
            assertEquals(2, game.prefs.getLevel());
        });
    }
}
