/*
 * Represents a man, or the player, placed from the level map. He is a dynamic Box2D body drawn
 * with a standing animation that switches to a death animation. Taps add or remove his id in the
 * screen's selection list, and a ball or needle hit records his id once in the screen's list of
 * the dead.
 */
package com.landero.whodiespuzzle.Sprites.TileObjects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.Final;

public class Men extends TileObject {

    public boolean isplayer;
    public boolean isLeft;
    /**
     * The id is a boxed Integer taken from the screen's running counter, so remove(id) below
     * removes this value rather than an index.
     */
    private final Integer id;
    private boolean isDead;
    private float stateTime;
    private Animation<TextureRegion> stand;
    private Animation<TextureRegion> dead;

    public Men(PlayScreen screen, MapObject object) {
        super(screen, object);
        isplayer = isSelect("isplayer");
        isLeft = isSelect("isLeft");
        id = screen.countId++;
        bodyDef();
        spriteDef();
        screen.sprites.add(this);
    }

    @Override
    public void bodyDef() {
        createBody(BodyDef.BodyType.DynamicBody);
        // Fixed rotation keeps him upright whatever hits him.
        body.setFixedRotation(true);
        setCategoryFilter(Final.MEN_BIT);
    }

    @Override
    public void spriteDef() {
        stand = getAnim(2, isplayer ? "player" : "men");
        dead = getAnim(3, "dead");
        createSprite("sprites", isplayer ? "player1" : "men1");
    }

    @Override
    public void update(float dt) {
        stateTime += dt;
        updateSprite();
        // The standing frames are forced to loop, while the death frames follow their animation's
        // own play mode.
        setRegion(isDead ? dead.getKeyFrame(stateTime) : stand.getKeyFrame(stateTime, true));
        // The flip is reapplied every frame because setRegion takes the new frame's unflipped
        // coordinates.
        setFlip(isLeft, false);
        // once dead, the body no longer stops what comes after
        if (isDead && stateTime > Final.TIME_TO_DIE) body.setActive(false);
    }

    @Override
    public void render(Batch batch) {
        draw(batch);
    }

    @Override
    public void onHit() {

    }

    /** the player taps him: he is selected to die, or no longer */
    public void onTouched() {
        // remove returns true only if he was already selected, so a second tap undoes the
        // selection.
        if (screen.sprites.menSelect.remove(id)) {
            setColor(Color.WHITE);
        } else {
            screen.sprites.menSelect.add(id);
            setColor(Color.RED);
        }
        screen.dj.playSound("touch");
    }

    /** a player kicks a whole ball away and lives */
    public void onHitBall(boolean isHalf) {
        // Trace: the player hit by a whole ball (isHalf false) lives, a half ball kills him, and
        // any other man dies from either.
        if (isHalf || !isplayer) die();
    }

    public void onHitNeedles() {
        die();
    }

    private void die() {
        // This guard keeps a man from being added to menDies twice when hits repeat.
        if (isDead) return;
        isDead = true;
        // Resetting stateTime starts the death animation at its first frame and measures
        // TIME_TO_DIE from the death.
        stateTime = 0;
        screen.sprites.menDies.add(id);
        screen.dj.playSound("dead");
    }
}
