/*
 * A block that slides in a fixed direction once triggered. A dynamic sensor body with no gravity
 * is tied by a zero-length distance joint to a kinematic body that carries a slightly smaller
 * solid box. onHit sets both bodies to 1.5 m/s along the map's "dir" property, and reversVelocity
 * flips that motion. The block sprite follows the kinematic body, and an arrow sprite shows the
 * direction only while the screen is not playing.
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
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.Final;

public class Bloc extends TileObject {
    private Sprite direction;
    private Body knimBody;
    private Dir dir;
    private Vector2 velocity;
    public Bloc(PlayScreen screen, MapObject object) {
        super(screen,object);
        // "dir" must be exactly left, right, up or down; any other text makes valueOf throw.
        dir=Dir.valueOf(object.getProperties().get("dir",String.class));
        bodyDef();
        spriteDef();
        screen.sprites.objects.add(this);
        screen.sprites.add(this);
    }
    @Override
    public void bodyDef() {
        createBody(BodyDef.BodyType.DynamicBody);
        body.setFixedRotation(true);
        body.setGravityScale(0);
        fixture.setSensor(true);
        // The sensor reports contacts only with other blocks and with ground.
        setCategoryFilter(Final.BLOC_BIT, Final.BLOC_BIT | Final.GROUND_BIT);


        BodyDef bodyDef=new BodyDef();
        bodyDef.position.set(body.getPosition());
        bodyDef.type=BodyDef.BodyType.KinematicBody;
        knimBody=world.createBody(bodyDef);
        PolygonShape rect=new PolygonShape();
        // Shrinks each side by 0.025 m, so a 1×1 m object gets a 0.95×0.95 m solid box.
        rect.setAsBox(WIDTH/2-0.025f,HEIGHT/2-0.025f);
        FixtureDef fixtureDef=new FixtureDef();
        fixtureDef.shape=rect;
        knimBody.createFixture(fixtureDef);
        rect.dispose();

        DistanceJointDef jointDef=new DistanceJointDef();
        jointDef.initialize(body,knimBody,body.getWorldCenter(),knimBody.getWorldCenter());
        // A length of zero keeps the two body centres together.
        jointDef.length=0;
        world.createJoint(jointDef);
        // velocity exists only after bodyDef, so onHit and reversVelocity depend on the
        // constructor having run it.
        velocity=new Vector2();
    }
    @Override
    public void spriteDef() {
        createSprite("sprites","bloc");
        direction=new Sprite();
        // When HEIGHT < WIDTH the size is scaled by 1.2 twice: HEIGHT 1 and WIDTH 2 give
        // 1.44×1.44. Otherwise it is WIDTH scaled once: 1×1 gives 1.2×1.2.
        Vector2 size=(HEIGHT<WIDTH?new Vector2(HEIGHT,HEIGHT).scl(1.2f):new Vector2(WIDTH,WIDTH)).scl(1.2f);
        createSprite(direction,this.body,size,"sprites","dir");
        // up leaves the region as loaded; right and left rotate it a quarter turn, and down flips
        // it vertically.
        switch (dir){
            case right:direction.rotate90(true);
            break;
            case left:direction.rotate90(false);
            break;
            case down:direction.flip(false,true);
        }
    }
    @Override
    public void update(float dt) {
        // Follows the kinematic body, which is the body that actually moves.
        updateSprite(knimBody);
    }
    @Override
    public void render(Batch batch) {
        if (!Gdx.input.isKeyPressed(Input.Keys.A))
            super.draw(batch);
        // The arrow is placed once in spriteDef and is not moved afterwards.
        if (!screen.isPlaying)
            direction.draw(batch);
    }
    @Override
    public void onHit() {
        switch (dir){
            case left:    velocity.set(-1.5f,0);break;
            case right:   velocity.set( 1.5f,0);break;
            case up:      velocity.set(0, 1.5f);break;
            case down:    velocity.set(0,-1.5f);break;
        }
        // Both bodies get the same velocity so the joint does not have to pull them together.
        knimBody.setLinearVelocity(velocity);
        body.setLinearVelocity(velocity);
    }
    public void reversVelocity(){
        Gdx.app.log("","reverse");
        // Zero x means vertical motion, so y is flipped; before any onHit both parts are zero and
        // nothing changes.
        if (velocity.x==0) {
            velocity.y *= -1;
        } else velocity.x *= -1;
        knimBody.setLinearVelocity(velocity);
        body.setLinearVelocity(velocity);
    }

    private enum Dir{
        left,right,up,down;
    }
}
