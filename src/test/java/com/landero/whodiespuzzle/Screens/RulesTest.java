/*
 * Checks the game's rules on the game thread without touch input: which selection and death lists
 * win a level, how balls and needles kill men and the player, and how a balance arm settles.
 * Levels are built directly as new PlayScreens, and men are found by querying the Box2D world at
 * the centre the map gives them.
 */
package com.landero.whodiespuzzle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;
import com.landero.whodiespuzzle.Scenes.OverMenu;
import com.landero.whodiespuzzle.Scenes.WinMenu;
import com.landero.whodiespuzzle.Sprites.TileObjects.Balance;
import com.landero.whodiespuzzle.Sprites.TileObjects.Men;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RulesTest extends GameTest {

    private PlayScreen level(int level) {
        // This must run on the game thread, so every test here calls it inside onGame.
        PlayScreen play = new PlayScreen(game, level);
        game.setScreen(play);
        return play;
    }

    private Men man(PlayScreen play, int i, Men[] found) {
        Vector2 p = man(play, i);
        // Any Men fixture overlapping a 0.02-wide box around the man's centre is kept, and
        // returning true lets the query run to the end.
        play.getWorld().QueryAABB(f -> {
            if (f.getUserData() instanceof Men) found[0] = (Men) f.getUserData();
            return true;
        }, p.x - .01f, p.y - .01f, p.x + .01f, p.y + .01f);
        // This stays null when no man's fixture lies there.
        return found[0];
    }

    private Class<?> check(int[] selected, int[] died) {
        // Each call builds a fresh level 1, so lists from earlier checks never carry over.
        PlayScreen play = level(1);
        for (int id : selected) play.sprites.menSelect.add(id);
        for (int id : died) play.sprites.menDies.add(id);
        play.checkGame();
        return play.scenes.getClass();
    }

    @Test
    public void theLevelIsWonWhenExactlyTheSelectedMenDied() throws Throwable {
        start(() -> onGame(() -> {
            // Order does not matter, so {1, 3} against {3, 1} wins, while a wrong death or an
            // extra one loses.
            assertEquals(WinMenu.class, check(new int[] {1, 3}, new int[] {3, 1}));
            assertEquals(OverMenu.class, check(new int[] {1, 3}, new int[] {1, 2}));
            assertEquals(OverMenu.class, check(new int[] {1}, new int[] {1, 2}));
            return null;
        }));
    }

    @Test
    public void aPlayerLivesAWholeBallAndAManCountsOnce() throws Throwable {
        start(() -> onGame(() -> {
            PlayScreen play = level(4); // men 1 and 3, player 2
            Men player = man(play, 2, new Men[1]);
            assertTrue(player.isplayer);
            // The player lives through a whole ball. The half ball then kills him, and the needles
            // after it add nothing because he is already dead.
            player.onHitBall(false);
            assertTrue(play.sprites.menDies.isEmpty());
            player.onHitBall(true);
            player.onHitNeedles();
            assertEquals(Collections.singletonList(2), play.sprites.menDies);
            man(play, 1, new Men[1]).onHitBall(false);
            man(play, 3, new Men[1]).onHitNeedles();
            // Deaths are listed in the order they happen.
            assertEquals(Arrays.asList(2, 1, 3), play.sprites.menDies);
            return null;
        }));
    }

    @Test
    public void aBalanceRestsTiltedFiftyDegreesBeforePlay() throws Throwable {
        start(() -> onGame(() -> {
            PlayScreen play = level(10); // a balance with isLeft
            // Sixty steps of 1/60 s make one simulated second.
            for (int i = 0; i < 60; i++) play.render(1 / 60f);
            Array<Body> bodies = new Array<>();
            play.getWorld().getBodies(bodies);
            int arms = 0;
            for (Body body : bodies)
                if (body.getType() == BodyDef.BodyType.DynamicBody && body.getFixtureList().first().getUserData() instanceof Balance) {
                    assertEquals(50, Math.toDegrees(body.getAngle()), 1);
                    arms++;
                }
            assertEquals(1, arms);
            return null;
        }));
    }
}
