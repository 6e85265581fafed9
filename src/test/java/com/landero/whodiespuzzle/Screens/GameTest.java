/*
 * start runs the real desktop application on the test thread, which blocks until the application
 * exits, while a daemon driver thread waits for the menu and runs the steps. Every read of game
 * state goes through onGame, which hands a task to the render thread and waits for its result.
 * waitFor polls the current screen that way, and tap, swipe and openLevel inject touches into the
 * current input processor. A failure in the steps is saved and rethrown on the test thread after
 * the application has ended.
 */
package com.landero.whodiespuzzle.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.landero.whodiespuzzle.Puzzle;
import com.landero.whodiespuzzle.desktop.DesktopLauncher;
import com.landero.whodiespuzzle.desktop.DesktopServices;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Starts the game as the launcher does and plays it from a second thread, as a player would. */
public abstract class GameTest {

    protected Puzzle game;
    private Throwable failure;

    protected interface Steps {
        void run() throws Exception;
    }

    protected static void clearPrefs() {
        // Deletes the preferences file that the desktop backend keeps under the user's .prefs
        // folder, so the next start sees default settings.
        new File(System.getProperty("user.home"), ".prefs/swp_boxx_Prefs").delete();
    }

    /** starts the game, waits for its menu, runs the steps, then ends the game */
    protected void start(final Steps steps) throws Throwable {
        // Gdx.app is cleared so waitFor spins until this run's application sets it, not a previous
        // run's.
        Gdx.app = null;
        game = new Puzzle(new DesktopServices());
        Thread driver = new Thread(() -> {
            try {
                waitFor(MenuScreen.class);
                steps.run();
            } catch (Throwable t) {
                failure = t;
            } finally {
                // Exiting in finally ends the blocking launcher call below even when the steps
                // fail.
                Gdx.app.exit();
            }
        });
        // The driver is a daemon, so one still stuck after the join does not keep the JVM alive.
        driver.setDaemon(true);
        driver.start();
        DesktopLauncher.start(game);
        // Once the window has closed, this waits at most 10 seconds for the driver to finish.
        driver.join(10000);
        if (failure != null) throw failure;
    }

    /** runs on the game's thread, between two frames */
    protected <T> T onGame(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<>(task);
        Gdx.app.postRunnable(future);
        // This throws TimeoutException after 20 seconds, and an exception from the task comes back
        // wrapped in ExecutionException.
        return future.get(20, TimeUnit.SECONDS);
    }

    protected <T extends Screen> T waitFor(Class<T> type) throws Exception {
        while (Gdx.app == null) Thread.sleep(50);
        // The screen is polled up to 300 times, 50 ms apart, which is about 15 seconds.
        for (int i = 0; i < 300; i++) {
            Screen screen = onGame(() -> game.getScreen());
            if (type.isInstance(screen)) return type.cast(screen);
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " but " + onGame(() -> game.getScreen()));
    }

    /** a tap on the stage's point, through the game's own input */
    protected void tap(Stage stage, Vector2 point) throws Exception {
        swipe(stage, point, point);
    }

    protected void tap(Stage stage, Actor actor) throws Exception {
        // Taps the actor's centre, converted to stage coordinates on the game thread.
        tap(stage, onGame(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2))));
    }

    protected void swipe(Stage stage, Vector2 from, Vector2 to) throws Exception {
        onGame(() -> {
            // cpy leaves the caller's vectors unchanged, since stageToScreenCoordinates overwrites
            // its argument and the screen y axis points down.
            Vector2 a = stage.stageToScreenCoordinates(from.cpy());
            Vector2 b = stage.stageToScreenCoordinates(to.cpy());
            // Pointer 0 and button 0 give one left-button touch down, drag and up, all within one
            // frame.
            Gdx.input.getInputProcessor().touchDown((int) a.x, (int) a.y, 0, 0);
            Gdx.input.getInputProcessor().touchDragged((int) b.x, (int) b.y, 0);
            return Gdx.input.getInputProcessor().touchUp((int) b.x, (int) b.y, 0, 0);
        });
        // The pause gives the game a few frames to react before the next step.
        Thread.sleep(100);
    }

    /** from the menu, through the level list's pages, to the level */
    protected PlayScreen openLevel(int level) throws Exception {
        MenuScreen menu = waitFor(MenuScreen.class);
        tap(menu.sc.stage, menu.sc.get(Image.class, "play"));
        LevelScreen list = waitFor(LevelScreen.class);
        // (level + 11) / 12 is the page that holds the level. For level 13 it is 2, so next is
        // tapped once and then button (13 - 1) % 12 + 1 = 1 is tapped.
        for (int page = 1; page < (level + 11) / 12; page++) tap(list.sc.stage, list.sc.get(Image.class, "next"));
        tap(list.sc.stage, list.sc.get(TextButton.class, "btn_lvl" + ((level - 1) % 12 + 1)));
        return waitFor(PlayScreen.class);
    }

    /** the middle of the level's man number {@code i}, as its map places him */
    protected Vector2 man(PlayScreen screen, int i) {
        Rectangle r = ((RectangleMapObject) screen.getMap().getLayers().get("men").getObjects().get(i - 1)).getRectangle();
        // i counts from 1 in the order of the map's men layer, and the centre is scaled by 1/80
        // into the point the tests tap on play.stage.
        return r.getCenter(new Vector2()).scl(1 / 80f);
    }

    protected void tapHud(PlayScreen screen, String name) throws Exception {
        tap(screen.hud.sc.stage, screen.hud.sc.get(Image.class, name));
    }
}
