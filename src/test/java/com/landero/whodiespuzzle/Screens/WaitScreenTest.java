/*
 * Wins level 25 with men 1 and 2 selected and checks that next then leads to the WaitScreen. Its
 * home button returns to the menu, and on a second WaitScreen built directly, its replay button
 * opens level 1.
 */
package com.landero.whodiespuzzle.Screens;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.landero.whodiespuzzle.Scenes.WinMenu;

import org.junit.Test;

public class WaitScreenTest extends GameTest {

    @Test
    public void afterTheLastLevelTheWaitScreenReplaysOrGoesHome() throws Throwable {
        clearPrefs();
        start(() -> {
            // Level 25 must be saved as reached before the list lets it open.
            game.prefs.updateLevel(25);
            PlayScreen play = openLevel(25);
            tap(play.stage, man(play, 1));
            tap(play.stage, man(play, 2));
            tapHud(play, "play");
            // Waits up to 11 seconds for this level to end in a win.
            WinMenu win = PlayScreenTest.waitForScene(play, WinMenu.class, 11);
            tap(win.sc.stage, win.sc.get(Image.class, "next"));

            WaitScreen wait = waitFor(WaitScreen.class);
            Thread.sleep(800); // its table drops in
            tap(wait.sc.stage, wait.sc.get(Image.class, "home"));
            waitFor(MenuScreen.class);

            WaitScreen again = onGame(() -> {
                game.setScreen(new WaitScreen(game));
                return (WaitScreen) game.getScreen();
            });
            Thread.sleep(800);
            tap(again.sc.stage, again.sc.get(Image.class, "replay"));
            assertEquals(1, waitFor(PlayScreen.class).level);
        });
    }
}
