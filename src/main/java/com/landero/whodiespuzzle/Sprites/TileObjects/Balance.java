/*
 * Builds a seesaw from a map object: a static triangle body as the pivot, a dynamic beam body
 * whose outline comes from a body-editor JSON, and a revolute joint that links them at the
 * object's centre. The constructor has to run bodyDef before spriteDef, because the triangle
 * sprite is placed from triangleBody. Each frame the beam sprite follows the body's position and
 * angle. The triangle sprite is placed once and never moved, which holds because its body is
 * static. Only the beam is added to the draw list, and render draws both sprites.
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
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.BodyEditorLoader;
import com.landero.whodiespuzzle.Tools.Final;

public class Balance extends TileObject {
    /**
     * Field initializers run after the super constructor returns, so the map object is already set
     * here. The flag chooses the mirrored fixture set, the start tilt and the sprite flip.
     */
    private boolean isLeft = isSelect("isLeft");
    private Sprite triangle;
    private Body triangleBody;
    public Balance(PlayScreen screen, MapObject object) {
        super(screen, object);
        bodyDef();
        spriteDef();
        if(isLeft) setFlip(true,false);
        screen.sprites.add(this);
    }

    @Override
    public void bodyDef() {
        createBody(BodyDef.BodyType.DynamicBody);
        // The triangle must exist before createJoint reads triangleBody.
        createTriangle();
        createBalance();
        createJoint();
        // By now fixture points at the beam fixture that createBalance attached, so only the beam
        // gets BALANCE_BIT and this object as user data.
        setCategoryFilter(Final.BALANCE_BIT);
    }
    private void createTriangle(){
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("ui/balance.json"));
        BodyDef bdef=new BodyDef();
        bdef.type= BodyDef.BodyType.StaticBody;
        // The pivot sits half the object's height below the object's centre.
        bdef.position.set(POS_X,POS_Y-HEIGHT/2);
        triangleBody =world.createBody(bdef);

        FixtureDef fdef=new FixtureDef();
        loader.attachFixture(triangleBody,"triangle",fdef,this,HEIGHT);

    }
    private void createBalance(){
        // Removes the fixture that createBody built from the map shape and replaces it with the
        // JSON outline; the body keeps its position.
        body.destroyFixture(fixture);
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("ui/balance.json"));
        FixtureDef fdef=new FixtureDef();
        fdef.density=8f;
        String orient=isLeft?"left":"right";
        loader.attachFixture(body,"b_"+orient,fdef,this, WIDTH);
        fixture=body.getFixtureList().first();

        FixtureDef fdef1=new FixtureDef();
        fdef1.density=1f;
        fdef1.filter.categoryBits=Final.NEEDLE_BIT;
        // The needle fixture keeps its own NEEDLE_BIT category, because setCategoryFilter later
        // touches only the beam fixture.
        loader.attachFixture(body,"n_"+orient,fdef1,Needle.class, WIDTH);

        // Starts the beam tilted 50 degrees: +50 when isLeft, -50 otherwise.
        body.setTransform(body.getPosition(),(float)Math.toRadians((isLeft?1:-1)*50));
    }
    private void createJoint(){
        RevoluteJointDef jdef=new RevoluteJointDef();
        // The pivot's centre is HEIGHT/2 below the object, so adding HEIGHT/2 puts the anchor back
        // at the object's centre height.
        jdef.initialize(triangleBody,body,triangleBody.getPosition().add(0,HEIGHT/2));
        // Lets the beam still collide with its own pivot instead of passing through it.
        jdef.collideConnected=true;
        world.createJoint(jdef);
    }

    @Override
    public void spriteDef() {
        createSprite("sprites","balance");
        triangle=new Sprite();
        // A HEIGHT-by-HEIGHT square centred on the pivot body.
        createSprite(triangle,this.triangleBody,new Vector2(HEIGHT,HEIGHT),"sprites","triangle");
    }

    @Override
    public void update(float dt) {
       updateSprite();
       setRotation(getBodyAngle(body));
    }

    @Override
    public void onHit() {

    }

    @Override
    public void render(Batch batch) {
        // Holding the A key skips drawing both sprites.
        if (!Gdx.input.isKeyPressed(Input.Keys.A))
        {triangle.draw(batch);
            super.draw(batch);}
    }
}
