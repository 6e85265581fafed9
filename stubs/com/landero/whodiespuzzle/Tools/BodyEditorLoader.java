package com.landero.whodiespuzzle.Tools;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Stand-in for the loader of the physics body editor's shapes, written from its callers: it reads
 * the rigid bodies of a JSON file (convex polygons, in units of the body's width, about
 * an origin) and attaches them to a Box2D body as fixtures.
 */
public class BodyEditorLoader {

    private final JsonValue bodies;

    public BodyEditorLoader(FileHandle file) {
        bodies = new JsonReader().parse(file).get("rigidBodies");
    }

    /** attaches the shapes named {@code name}, scaled by {@code scale}, each with {@code fd} and {@code userData} */
    public void attachFixture(Body body, String name, FixtureDef fd, Object userData, float scale) {
        JsonValue model = find(name);
        Vector2 origin = new Vector2(model.get("origin").getFloat("x"), model.get("origin").getFloat("y"));

        for (JsonValue polygon : model.get("polygons")) {
            float[] vertices = new float[polygon.size * 2];
            int i = 0;
            for (JsonValue point : polygon) {
                vertices[i++] = (point.getFloat("x") - origin.x) * scale;
                vertices[i++] = (point.getFloat("y") - origin.y) * scale;
            }
            PolygonShape shape = new PolygonShape();
            shape.set(vertices);
            fd.shape = shape;
            body.createFixture(fd).setUserData(userData);
            shape.dispose();
        }
    }

    private JsonValue find(String name) {
        for (JsonValue model : bodies)
            if (name.equals(model.getString("name"))) return model;
        throw new IllegalArgumentException("no shape named " + name);
    }
}
