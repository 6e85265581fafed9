/*
 * Checks that the music stays silent in a level until the menu's music box has been ticked.
 */
package com.landero.whodiespuzzle.Screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.landero.whodiespuzzle.Tools.CheckBox;

import org.junit.Test;

public class DjTest extends GameTest {

    @Test
    public void theMusicPlaysOnlyWhereItsPreferenceIsOn() throws Throwable {
        // With the preferences cleared, music is off, so level 1 opens silent.
        clearPrefs();
        start(() -> {
            Music music = game.mg.manger.get("music/music.ogg", Music.class);
            PlayScreen play = openLevel(1);
            assertFalse(music.isPlaying());
            tapHud(play, "home");
            LevelScreen list = waitFor(LevelScreen.class);
            tap(list.sc.stage, list.sc.get(Image.class, "home"));
            MenuScreen menu = waitFor(MenuScreen.class);
            tap(menu.sc.stage, menu.sc.get(CheckBox.class, "music"));
            // After the tick, opening level 1 again must leave the same music asset playing.
            openLevel(1);
            assertTrue(music.isPlaying());
        });
    }
}
