/*
 * Turns a touch at a world point into actions on Box2D fixtures. sendQuery stores the point and
 * queries a small box around it. The callback then tests each reported fixture against the exact
 * point. A fixture under the point with the men category gets onTouched, and any other fixture
 * under the point ends the query.
 */
package com.landero.whodiespuzzle.Tools;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.landero.whodiespuzzle.Sprites.TileObjects.Men;

public class TouchMe {

    private World world;
    private QueryCallback callback;
    private Vector2 point;

    public TouchMe(World world) {

        this.world = world;
        this.point = new Vector2();

        this.callback = new QueryCallback() {
            @Override
            public boolean reportFixture(Fixture fixture) {
                return doThis(fixture);
            }
        };
    }

    // returning false stops the query once a touched fixture that is not a man is hit
    private boolean doThis(Fixture fixture) {
        // A fixture whose shape does not contain the point is passed over, and the query keeps
        // going.
        boolean bool = true;
        if (fixture.testPoint(point)) {
            switch (fixture.getFilterData().categoryBits) {
                case Final.MEN_BIT:
                    ((Men) fixture.getUserData()).onTouched();
                    bool = true;
                    break;
                default:
                    bool = false;
                    break;
            }
        }
        return bool;
    }

    public void sendQuery(float x, float y) {
        this.point.set(x, y);

        // The box reaches 0.1 world units each way, 0.2 by 0.2 in all, so x and y must be in world
        // units rather than screen pixels.
        this.world.QueryAABB(callback, point.x - 0.1f, point.y - 0.1f, point.x + 0.1f, point.y + 0.1f);


    }
}
