/*
 * A ball made from an ellipse map object. Its "mass" property sets the density and the sprite
 * variant, and optional flags give it a half-ball shape or make it start asleep. The constructor
 * reads these properties before bodyDef, because the density and shape depend on them. The ball is
 * registered in both the objects list and the draw list. onHit wakes a sleeping ball, and
 * hitPlayer pushes it sideways.
 */
package com.landero.whodiespuzzle.Sprites.TileObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.BodyEditorLoader;
import com.landero.whodiespuzzle.Tools.Final;

public class Ball extends TileObject {
    public boolean isHalf;
    private boolean isSleep;
    private int mass;
    public Ball(PlayScreen screen, MapObject object) {
        super(screen,object);
        // The "mass" property must be present; a missing value cannot unbox to int.
        mass=object.getProperties().get("mass",Integer.class);
        isHalf= isSelect("isHalf");
        isSleep= isSelect("isSleep");
        bodyDef();
        spriteDef();
        screen.sprites.objects.add(this);
        screen.sprites.add(this);
    }

    @Override
    public void bodyDef() {
        // getDensity casts the map object to an ellipse, so a Ball must come from an ellipse. For
        // radius 0.5 m and mass 100 this gives 100/(3.14*0.25) ≈ 127.4.
        density=getDensity(mass);
        if (isHalf) {
            createBody(BodyDef.BodyType.DynamicBody);
            // createBody runs first so that WIDTH and POS_X/POS_Y are filled from the ellipse;
            // createHalfBall then destroys that body and rebuilds it from the JSON outline.
            createHalfBall();
        } else createBody(BodyDef.BodyType.DynamicBody);
        fixture.setRestitution(0f);
        setCategoryFilter(Final.BALL_BIT);
        body.setFixedRotation(false);
        // An inactive body neither moves nor collides until onHit activates it.
        body.setActive(!isSleep);
    }
    private void createHalfBall(){
        world.destroyBody(body);
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("ui/balance.json"));
        BodyDef bdef=new BodyDef();
        bdef.type= BodyDef.BodyType.DynamicBody;
        bdef.position.set(POS_X,POS_Y);
        bdef.fixedRotation=false;
        body=world.createBody(bdef);
        FixtureDef fdef=new FixtureDef();
        fdef.density=density;
        fdef.friction=8f;
        fdef.restitution=0f;
        fdef.filter.categoryBits=Final.BALL_BIT;

        loader.attachFixture(body,"ball_half",fdef,this, WIDTH);
        fixture=body.getFixtureList().first();
    }

    @Override
    public void spriteDef() {
        createSprite("sprites",getNameType());
    }
    private String getNameType(){
        String name="ball";
        // For example, mass 120 gives "ball1", mass 60 gives "ball2", mass 30 gives "ball3", and a
        // half ball of mass 60 gives "ball2half".
        if (mass>=100) name+="1";
        else if(mass>=50) name+="2"; else name+="3";
        if (isHalf) name+="half";
        return name;
    }

    @Override
    public void update(float dt) {
        updateSprite();
        Vector2 v=body.getLinearVelocity();
        // Rotation is copied only while the ball moves sideways; a ball moving straight up or down
        // keeps its last drawn angle.
        if (v.x!=0)
            setRotation(getBodyAngle(body));
    }

    @Override
    public void render(Batch batch) {
        if (!Gdx.input.isKeyPressed(Input.Keys.A))
            super.draw(batch);
    }

    @Override
    public void onHit() {
        if (isSleep)
            body.setActive(true);
    }

    public void hitPlayer(Men men) {
        // Only pushes for the player. The horizontal force is 1.2*mass*80, negative when
        // men.isLeft; mass 50 gives ±4800.
        if (men.isplayer)
            this.body.applyForceToCenter((men.isLeft?-1.2f:1.2f)*mass*80,0,true);
    }
}
