/*
 * Drives the level list with level 13 saved as reached. It checks paging over twelve buttons,
 * which buttons are open, that a locked button does nothing, and the HUD of a level opened from
 * the list.
 */
package com.landero.whodiespuzzle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.landero.whodiespuzzle.Tools.Ui;

import org.junit.Test;

public class LevelScreenTest extends GameTest {

    private TextButton button(LevelScreen list, int i) {
        return list.sc.get(TextButton.class, "btn_lvl" + i);
    }

    private boolean open(TextButton button) {
        // A button counts as open when it carries the skin's "unlocked" style, compared by
        // identity.
        return button.getStyle() == Ui.skin.get("unlocked", TextButton.TextButtonStyle.class);
    }

    @Test
    public void twelveLevelsAPageOpenUpToTheSavedOne() throws Throwable {
        clearPrefs();
        start(() -> {
            // The level is saved before the list opens, so the list shows levels up to 13 as open.
            game.prefs.updateLevel(13);
            MenuScreen menu = waitFor(MenuScreen.class);
            tap(menu.sc.stage, menu.sc.get(Image.class, "play"));
            LevelScreen list = waitFor(LevelScreen.class);
            Image back = list.sc.get(Image.class, "return"), next = list.sc.get(Image.class, "next");
            // The first page has no return arrow.
            assertFalse(back.isVisible());
            assertTrue(open(button(list, 12)));

            tap(list.sc.stage, next);
            // The second page renumbers button 1 as level 13, and 14 is still locked, so tapping
            // it leaves the list on screen.
            assertEquals("13", button(list, 1).getText().toString());
            assertTrue(open(button(list, 1)));
            assertFalse(open(button(list, 2)));
            tap(list.sc.stage, button(list, 2));
            assertSame(list, game.getScreen());

            tap(list.sc.stage, next);
            // The third page starts at 25 and shows only its first button, with no next arrow.
            assertEquals("25", button(list, 1).getText().toString());
            assertFalse(button(list, 2).isVisible());
            assertFalse(next.isVisible());
            assertTrue(back.isVisible());

            tap(list.sc.stage, back);
            assertEquals("13", button(list, 1).getText().toString());
            assertTrue(button(list, 12).isVisible());
            assertTrue(next.isVisible());
            tap(list.sc.stage, button(list, 1));
            PlayScreen play = waitFor(PlayScreen.class);
            assertEquals(13, play.level);

            // play hides the HUD, a swipe left shows it, stop restarts the level, home goes back to the list
            tapHud(play, "play");
            // A leftward swipe on the play stage, followed by a wait for the HUD to slide.
            swipe(play.stage, new Vector2(10, 5), new Vector2(5, 5));
            Thread.sleep(600);
            tapHud(play, "stop");
            PlayScreen again = waitFor(PlayScreen.class);
            // Stop builds a fresh screen for the same level, which is not yet playing.
            assertNotSame(play, again);
            assertEquals(13, again.level);
            assertFalse(again.isPlaying);
            tapHud(again, "home");
            waitFor(LevelScreen.class);
        });
    }
}
