/*
 * Builds a level's physics objects from the Tiled map that the play screen holds. The constructor
 * goes through a fixed list of object layers. For each map object of the requested shape in a
 * layer, it reflectively calls the matching TileObject subclass's (PlayScreen, MapObject)
 * constructor. The created instances are not kept here, so each must hook itself into the screen
 * or world on its own. The "ground" layer is read twice, once for polylines and once for polygons.
 */
package com.landero.whodiespuzzle.Tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Sprites.TileObjects.Balance;
import com.landero.whodiespuzzle.Sprites.TileObjects.Ball;
import com.landero.whodiespuzzle.Sprites.TileObjects.Bloc;
import com.landero.whodiespuzzle.Sprites.TileObjects.Ground;
import com.landero.whodiespuzzle.Sprites.TileObjects.Men;
import com.landero.whodiespuzzle.Sprites.TileObjects.Needle;
import com.landero.whodiespuzzle.Sprites.TileObjects.TileObject;
import com.landero.whodiespuzzle.Sprites.TileObjects.Weel;

public class B2WorldCreator {

    private TiledMap map;
    private PlayScreen screen;


    public B2WorldCreator(PlayScreen screen) {

        this.screen = screen;
        // The map must be set before any createBodyOf call, because each call looks up its layer
        // in it.
        this.map = screen.getMap();

        createBodyOf("ground", Ground.class, PolylineMapObject.class);
        createBodyOf("ground", Ground.class, PolygonMapObject.class);
        createBodyOf("needle", Needle.class, RectangleMapObject.class);
        createBodyOf("weel", Weel.class, RectangleMapObject.class);
        createBodyOf("bloc", Bloc.class, RectangleMapObject.class);
        createBodyOf("balance", Balance.class, RectangleMapObject.class);
        createBodyOf("ball", Ball.class, EllipseMapObject.class);
        createBodyOf("men", Men.class, RectangleMapObject.class);
    }

    /**
     * create a body of every Object in wanted layer with the nameClass it calls
     *
     * @param nameObject layer's name
     * @param nameClass  class to instantiate for each object
     * @param type       MapObject.class
     */
    private void createBodyOf(String nameObject, Class<? extends TileObject> nameClass, Class<? extends MapObject> type) {


        // A missing layer is only logged, so a level may leave out any kind of object.
        if (map.getLayers().get(nameObject) != null) {
            // getByType skips objects of any other shape in the same layer.
            for (MapObject object : map.getLayers().get(nameObject).getObjects().getByType(type)) {

                try {
                    // Each subclass needs a public constructor with exactly the parameters
                    // (PlayScreen, MapObject), since getConstructor matches no other signature.
                    nameClass.getConstructor(PlayScreen.class, MapObject.class).newInstance(screen, object);
                } catch (Exception e) {

                    // A failure on one object prints the wrapped cause and logs the layer name,
                    // and the loop then goes on to the next object.
                    e.fillInStackTrace().getCause().printStackTrace();
                    Gdx.app.log("" + nameObject, "failed");

                }

            }
        } else {

            Gdx.app.log("" + nameObject, " is missing !");
        }
    }


}
