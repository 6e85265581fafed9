/*
 * Reacts to Box2D contacts only when they begin. The category bits of the two fixtures are OR-ed
 * into one key that names the pair in either order. Ball–man, needle–man, bloc–bloc and
 * bloc–ground pairs call into the sprites held as fixture user data. Other pairs, the end callback
 * and the solve callbacks do nothing. fixA and fixB keep the current contact's fixtures so getObj
 * can choose between them by category.
 */
package com.landero.whodiespuzzle.Tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.landero.whodiespuzzle.Sprites.TileObjects.Ball;
import com.landero.whodiespuzzle.Sprites.TileObjects.Bloc;
import com.landero.whodiespuzzle.Sprites.TileObjects.Men;
import com.landero.whodiespuzzle.Sprites.TileObjects.TileObject;

public class WorldContactListener implements ContactListener {

    private Fixture fixA;
    private Fixture fixB;

    @Override
    public void beginContact(Contact contact) {


        fixA = contact.getFixtureA();
        fixB = contact.getFixtureB();
        // For example, a ball (2) touching a man (4) gives 6 whichever fixture Box2D reports as A.
        int cDef = fixA.getFilterData().categoryBits | fixB.getFilterData().categoryBits;


        switch (cDef) {
            case Final.BALL_BIT | Final.MEN_BIT:
                ((Ball) getObj(Final.BALL_BIT)).hitPlayer( (Men) getObj(Final.MEN_BIT));
                ((Men) getObj(Final.MEN_BIT)).onHitBall(((Ball)getObj(Final.BALL_BIT)).isHalf);
                break;
            case Final.NEEDLE_BIT | Final.MEN_BIT:
                ((Men) getObj(Final.MEN_BIT)).onHitNeedles();
                break;
            // BLOC_BIT | BLOC_BIT is just BLOC_BIT (128), so this case catches two blocs touching,
            // and both reverse.
            case Final.BLOC_BIT | Final.BLOC_BIT:
                Gdx.app.log("","hitBloc");
                ((Bloc) fixA.getUserData()).reversVelocity();
                ((Bloc) fixB.getUserData()).reversVelocity();
                break;
            case Final.BLOC_BIT | Final.GROUND_BIT:
                Gdx.app.log("","hitGround");
                ((Bloc) getObj(Final.BLOC_BIT)).reversVelocity();
                break;
            default:
        }
    }

    private Object getObj(short BIT) {
        // Returns the user data of the fixture whose category is exactly BIT, and otherwise falls
        // back to B's.
        return ((fixA.getFilterData().categoryBits == BIT) ? fixA.getUserData() : fixB.getUserData());
    }

    private void objectHited(short BIT) {
        ((TileObject) getObj(BIT)).onHit();
    }

    private void objectHited() {
        ((TileObject) fixA.getUserData()).onHit();
        ((TileObject) fixB.getUserData()).onHit();
    }

    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
