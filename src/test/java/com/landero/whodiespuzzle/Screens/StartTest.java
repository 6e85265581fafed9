/*
 * Watches the loading screen from a separate thread, because the driver inside start waits for the
 * menu and skips it. The thread records how far i_play moves in 3.5 seconds and its alpha at that
 * point.
 */
package com.landero.whodiespuzzle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void theLoadingAnimationLeadsToTheMenu() throws Throwable {
        clearPrefs();
        float[] seen = new float[2];
        // Gdx.app is reset here too, so the watcher waits for the coming application rather than
        // an old one.
        Gdx.app = null;
        new Thread(() -> {
            try {
                LoadingScreen loading = waitFor(LoadingScreen.class);
                Image play = onGame(() -> loading.sc.get(Image.class, "i_play"));
                float startX = onGame(() -> play.getX());
                Thread.sleep(3500);
                seen[0] = onGame(() -> play.getX()) - startX;
                seen[1] = onGame(() -> play.getColor().a);
            } catch (Exception ignored) {
            }
        }).start();
        start(() -> {
            // By the time the menu shows, the sprite atlas must be loaded.
            assertTrue(game.mg.manger.isLoaded("sprites/sprites.atlas"));
        });
        assertTrue("i_play moves in", seen[0] > 100);
        assertEquals(1f, seen[1], 0.01f);
    }
}
