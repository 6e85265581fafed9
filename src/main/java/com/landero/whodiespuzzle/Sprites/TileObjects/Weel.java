/*
 * Builds a wheel from a map object: a spinning dynamic wheel joined to a static rectangle body by
 * a motorized revolute joint, both shaped from the "balance" body-editor file and scaled by WIDTH.
 * The constructor builds the physics first, then the sprites, which are placed from the body, and
 * then registers the object with the screen. The motor holds the wheel still until onHit gives it
 * a speed whose sign comes from the "isLeft" property. Each frame, update copies the body angle
 * onto the sprite, and render draws a direction arrow only while the screen is not playing.
 */
package com.landero.whodiespuzzle.Sprites.TileObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.BodyEditorLoader;
import com.landero.whodiespuzzle.Tools.Final;

public class Weel extends TileObject{

    /**
     * Taken from the map property "isLeft"; it sets both the spin direction in onHit and whether
     * the arrow sprite is mirrored.
     */
    private boolean isLeft;
    private Sprite direction;
    /**
     * The joint that spins the wheel; onHit changes its speed.
     */
    private RevoluteJoint motor;
    /**
     * The static anchor body the wheel turns around; createRect must set it before createJoint
     * uses it.
     */
    private Body rectBody;

    public Weel(PlayScreen screen, MapObject object) {
        super(screen, object);
        isLeft = isSelect("isLeft");
        // Physics must exist before spriteDef, because the sprites are created against body.
        bodyDef();
        spriteDef();
        screen.sprites.objects.add(this);
        screen.sprites.add(this);
    }

    @Override
    public void bodyDef() {
        createBody(BodyDef.BodyType.DynamicBody);
        createRect();
        createWeel();
        createJoint();
        setCategoryFilter(Final.BALANCE_BIT);
    }

    private void createRect() {
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("ui/balance.json"));
        BodyDef bodyDef = new BodyDef();
        // Static, so the joint's fixed side does not move while the wheel turns.
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.position.set(POS_X, POS_Y);
        rectBody = world.createBody(bodyDef);

        FixtureDef fixtureDef = new FixtureDef();
        loader.attachFixture(rectBody, "rectangle", fixtureDef, this, WIDTH);
    }

    private void createWeel() {
        // Removes the fixture already on body, so the wheel's collision shape comes from the
        // loaded "weel" outline.
        body.destroyFixture(fixture);
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("ui/balance.json"));

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 1f;
        fixtureDef.restitution = 0f;
        loader.attachFixture(body, "weel", fixtureDef, this, WIDTH);
        // The fixture field is set again to the first fixture in the body's list, since the one it
        // held was destroyed.
        fixture = body.getFixtureList().first();
    }

    public void createJoint() {
        RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
        // The anchor sits at the wheel body's position, so the wheel spins about its own origin.
        revoluteJointDef.initialize(rectBody, body, body.getPosition());
        // Keeps the wheel and the rectangle from colliding with each other.
        revoluteJointDef.collideConnected = false;
        // The motor is on with no speed set yet, so up to maxMotorTorque it holds the wheel
        // against turning until onHit sets a speed.
        revoluteJointDef.enableMotor = true;
        revoluteJointDef.maxMotorTorque = 6000;
        motor = (RevoluteJoint) world.createJoint(revoluteJointDef);
    }

    @Override
    public void spriteDef() {
        createSprite(this, body, new Vector2(WIDTH, WIDTH), "sprites", "weel");
        direction = new Sprite();
        createSprite(direction, body, new Vector2(WIDTH, WIDTH), "sprites", "direction");
        // Mirrors the arrow horizontally for left-turning wheels.
        if (isLeft) direction.flip(true, false);
        direction.setPosition(isLeft?POS_X - WIDTH /2 : POS_X - WIDTH /2, POS_Y - WIDTH /2.8f);
    }

    @Override
    public void update(float delta) {
        setRotation(getBodyAngle(body));
    }

    @Override
    public void render(Batch batch) {
        if (!Gdx.input.isKeyPressed(Input.Keys.A)) super.draw(batch);
        if (!screen.isPlaying) direction.draw(batch);
    }

    @Override
    public void onHit() {
        float speed = 80;
        // With speed 80 the motor speed is 0.03 × 80 = 2.4 rad/s: +2.4 when isLeft and −2.4
        // otherwise. In Box2D a positive speed turns counterclockwise.
        motor.setMotorSpeed((isLeft?1:-1) * 0.03f * speed);
    }
}
