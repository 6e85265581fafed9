/*
 * Loads the Tiled map "tmx/stage/<name>.tmx" and turns it into a UI stage. Each layer named table,
 * button, textButton, label or checkBox yields actors, which are built by reflection and given
 * this creator. get and addListener look actors up in actorMap by name. The map's tiles are drawn
 * under the stage with the same camera, after an optional background. Callers run update and then
 * draw each frame and forward resize. A single dispose releases the stage, the map, the renderer
 * and the background.
 */
package com.landero.whodiespuzzle.Tools;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.landero.whodiespuzzle.Animation.ActorAccessor;
import com.landero.whodiespuzzle.Animation.Anim;
import com.landero.whodiespuzzle.Puzzle;
import com.landero.whodiespuzzle.Scenes.Background;
import com.landero.whodiespuzzle.TileActors.TileActor;
import com.landero.whodiespuzzle.TileActors.TileButton;
import com.landero.whodiespuzzle.TileActors.TileCheckBox;
import com.landero.whodiespuzzle.TileActors.TileLabel;
import com.landero.whodiespuzzle.TileActors.TileTable;
import com.landero.whodiespuzzle.TileActors.TileTextButton;

public class StageCreator implements Disposable {

    public Stage stage;
    public ArrayMap<String, Actor> actorMap;
    public TweenManager tweenManager;
    public Puzzle game;
    public Color backColor;
    private String name;
    private Background background;
    private OrthogonalTiledMapRenderer renderer;
    private TiledMap map;
    private OrthographicCamera stageCam;

    public StageCreator(String nameStage, Puzzle game) {

        this.game = game;
        this.name = nameStage;
        this.map = new TmxMapLoader().load("tmx/stage/" + nameStage + ".tmx");

        // The stage size in pixels is tiles times tile size, for example 22 × 64 = 1408. The map
        // must define width, height, tilewidth and tileheight, because getInt unboxes each one.
        float stageWidth = getInt("width") * getInt("tilewidth");
        float stageHeight = getInt("height") * getInt("tileheight");

        // A unit scale of 1 makes one map pixel one stage unit, which matches the viewport built
        // below. The renderer draws with the game's shared batch.
        this.renderer = new OrthogonalTiledMapRenderer(map, 1f, game.batch);
        this.stageCam = new OrthographicCamera();

        // An optional "color" property in "#rrggbb" form; when it is absent, the grey "#676767" is
        // used.
        this.backColor = hex4Rgb(map.getProperties().containsKey("color") ? map.getProperties().get("color", String.class) : "#676767");
        this.background = map.getProperties().containsKey("background") ? new Background(map.getProperties().get("background", String.class)) : null;


        // StretchViewport keeps the stage size fixed and stretches it to fill the window, so the
        // aspect ratio can change.
        Viewport port = new StretchViewport(stageWidth, stageHeight, stageCam);
        this.stage = new Stage(port, game.batch);

        this.actorMap = new ArrayMap<String, Actor>();
        tweenManager = new TweenManager();

        // The registration is global for Actor and must happen before any tween targets an actor.
        Tween.registerAccessor(Actor.class, new ActorAccessor());

        // initUi runs last, because actor constructors receive this object and can use the stage,
        // actorMap and tweenManager set above.
        initUi();

    }


    private void initUi() {

        // Layers are visited in map order, so actors are created in that order. Layers with any
        // other name are skipped.
        for (int i = 0; i < map.getLayers().getCount(); i++) {

            String name = map.getLayers().get(i).getName();

            if (name.equals("table"))
                createActorOf("table", TileTable.class, RectangleMapObject.class);
            else if (name.equals("button"))
                createActorOf("button", TileButton.class, RectangleMapObject.class);
            else if (name.equals("textButton"))
                createActorOf("textButton", TileTextButton.class, RectangleMapObject.class);
            else if (name.equals("label"))
                createActorOf("label", TileLabel.class, RectangleMapObject.class);
            else if (name.equals("checkBox"))
                createActorOf("checkBox", TileCheckBox.class, RectangleMapObject.class);
        }
    }


    /**
     * create an actor of every Object in wanted layer with the nameClass it calls
     *
     * @param nameObject layer's name
     * @param nameClass  class to instantiate for each object
     * @param type       MapObject.class
     */
    public void createActorOf(String nameObject, Class<? extends TileActor> nameClass, Class<? extends MapObject> type) {


        if (map.getLayers().get(nameObject) != null) {
            for (MapObject object : map.getLayers().get(nameObject).getObjects().getByType(type)) {

                try {
                    // Actor classes need a public (StageCreator, MapObject) constructor. A failure
                    // on one object is logged, and the loop continues with the next.
                    nameClass.getConstructor(StageCreator.class, MapObject.class).newInstance(this, object);
                } catch (Exception e) {

                    e.fillInStackTrace().getCause().printStackTrace();
                    Gdx.app.log("" + nameObject, "failed");

                }

            }
        } else {

            Gdx.app.log("" + nameObject, " is missing !");
        }
    }


    /**
     * Reads the two hex digits after "#" for red, then green, then blue, and scales each to 0..1
     * with alpha 1. For example, "#676767" gives 0x67 = 103, and 103 / 255 ≈ 0.404 per channel.
     * Characters after the seventh are ignored.
     */
    public Color hex4Rgb(String str) {
        return new Color(Integer.valueOf(str.substring(1, 3), 16) / 255F, Integer.valueOf(str.substring(3, 5), 16) / 255F,
                Integer.valueOf(str.substring(5, 7), 16) / 255F, 1F);
    }

    public void addListener(String name, final Runnable runnable) {

        // The actor must already be registered in actorMap under this name.
        final Actor actor = get(Actor.class, name);
        actor.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // The actor, the shared tween manager and the runnable go to Anim.clicked, so
                // update must keep running for the tween to progress.
                Anim.clicked(actor, tweenManager, runnable);
            }
        });

    }


    private int getInt(String nameProp) {
        // get returns null for a missing property, and unboxing that null throws
        // NullPointerException.
        return map.getProperties().get(nameProp, Integer.class);
    }

    public <T> T get(Class<T> type, String name) {
        // Gives null when no actor has this name, and throws ClassCastException when the actor is
        // not of the requested type.
        return type.cast(actorMap.get(name));
    }

    public void update(float dt) {
        // act() with no argument advances by Gdx's frame delta, while the tweens advance by the dt
        // passed in.
        stage.act();
        renderer.setView(stageCam);
        tweenManager.update(dt);
    }

    public void draw() {
        if (background != null)
            background.draw();
        // Reapplies the stage viewport after the background, so the map and actors draw through
        // the stage's viewport whatever the background set.
        stage.getViewport().apply();
        // Tiles are rendered before the stage, so actors appear on top of them.
        renderer.render();
        stage.draw();
    }

    public void resize(int width, int height) {
        if (background != null)
            background.resize(width, height);
        stage.getViewport().update(width, height);

    }


    @Override
    public void dispose() {
        Gdx.app.log("", "sc disposed " + name);
        stage.dispose();
        map.dispose();
        renderer.dispose();
        if (background != null)
            background.dispose();
    }
}
