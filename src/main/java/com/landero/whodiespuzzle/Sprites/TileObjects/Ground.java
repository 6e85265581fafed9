/*
 * A static collision body built from the map object's shape and tagged GROUND_BIT. It has no
 * sprite, its update, render and onHit do nothing, and it is not added to the sprite lists.
 */
package com.landero.whodiespuzzle.Sprites.TileObjects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.Final;

public class Ground extends TileObject {
    public Ground(PlayScreen screen, MapObject object) {
        super(screen, object);
        bodyDef();
    }

    @Override
    public void bodyDef() {
        createBody(BodyDef.BodyType.StaticBody);
        // Also stores this object as the fixture's user data.
        setCategoryFilter(Final.GROUND_BIT);
    }

    @Override
    public void spriteDef() {

    }

    @Override
    public void onHit() {

    }

    @Override
    public void update(float dt) {

    }

    @Override
    public void render(Batch batch) {

    }
}
