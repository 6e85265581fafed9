/*
 * Menu tests: checkbox preferences survive a restart, close ends the application, and the play,
 * help and home buttons move between the menu, the level list and the help screen.
 */
package com.landero.whodiespuzzle.Screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.landero.whodiespuzzle.Tools.CheckBox;

import org.junit.Test;

public class MenuTest extends GameTest {

    private CheckBox box(String name) throws Exception {
        // Looks up the box on whatever menu screen is current, since a restart builds a new one.
        return waitFor(MenuScreen.class).sc.get(CheckBox.class, name);
    }

    @Test
    public void aCheckBoxKeepsItsPreferenceAtTheNextStart() throws Throwable {
        clearPrefs();
        start(() -> {
            // Sound starts unchecked after clearing, and one tap checks it and saves it while
            // music stays off.
            assertFalse(box("sound").isChecked());
            tap(waitFor(MenuScreen.class).sc.stage, box("sound"));
            assertTrue(box("sound").isChecked());
            assertTrue(game.prefs.isSoundAllow());
            assertFalse(game.prefs.isMusicAllow());
        });
        // A second start within the same test must read the saved sound setting back.
        start(() -> {
            assertTrue(box("sound").isChecked());
            assertFalse(box("music").isChecked());
            tap(waitFor(MenuScreen.class).sc.stage, box("sound"));
            assertFalse(game.prefs.isSoundAllow());
        });
    }

    @Test
    public void closeQuits() throws Throwable {
        // A one-element array lets the anonymous listener set the flag.
        boolean[] ended = new boolean[1];
        start(() -> {
            MenuScreen menu = waitFor(MenuScreen.class);
            onGame(() -> {
                // The listener is registered on the game thread, and its dispose runs when the
                // application shuts down.
                Gdx.app.addLifecycleListener(new LifecycleListener() {
                    public void pause() { }
                    public void resume() { }
                    public void dispose() { ended[0] = true; }
                });
                return null;
            });
            tap(menu.sc.stage, menu.sc.get(Image.class, "close"));
            // Waits up to 5 seconds for close to end the application.
            for (int i = 0; i < 50 && !ended[0]; i++) Thread.sleep(100);
            assertTrue(ended[0]);
        });
    }

    @Test
    public void playOpensTheLevelListAndHelpTheHelpAndHomeTheMenu() throws Throwable {
        start(() -> {
            MenuScreen menu = waitFor(MenuScreen.class);
            tap(menu.sc.stage, menu.sc.get(Image.class, "play"));
            LevelScreen list = waitFor(LevelScreen.class);
            tap(list.sc.stage, list.sc.get(Image.class, "home"));
            menu = waitFor(MenuScreen.class);
            tap(menu.sc.stage, menu.sc.get(Image.class, "help"));
            HelpScreen help = waitFor(HelpScreen.class);
            tap(help.sc.stage, help.sc.get(Image.class, "home"));
            waitFor(MenuScreen.class);
        });
    }
}
