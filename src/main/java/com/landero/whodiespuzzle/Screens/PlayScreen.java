/*
 * Runs one puzzle level. It loads the level's TMX map, fits a viewport to it and builds a Box2D
 * world, then draws background, map, sprites and the current scene each frame. Before play is
 * called, touches send queries through touchMe at the touch point; play marks the level running
 * and hits every tile object. checkGame compares sprites.menDies with sprites.menSelect and swaps
 * the scene for a win or game-over menu. Horizontal swipes hide or show the HUD.
 */
package com.landero.whodiespuzzle.Screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.landero.whodiespuzzle.Animation.ActorAccessor;
import com.landero.whodiespuzzle.Animation.SpriteAccessor;
import com.landero.whodiespuzzle.Dj.Dj;
import com.landero.whodiespuzzle.Puzzle;
import com.landero.whodiespuzzle.Scenes.Background;
import com.landero.whodiespuzzle.Scenes.HudMenu;
import com.landero.whodiespuzzle.Scenes.OverMenu;
import com.landero.whodiespuzzle.Scenes.Scenes;
import com.landero.whodiespuzzle.Scenes.WinMenu;
import com.landero.whodiespuzzle.Sprites.Liste.Sprites;
import com.landero.whodiespuzzle.Sprites.TileObjects.TileObject;
import com.landero.whodiespuzzle.Tools.B2WorldCreator;
import com.landero.whodiespuzzle.Tools.Final;
import com.landero.whodiespuzzle.Tools.TouchMe;
import com.landero.whodiespuzzle.Tools.WorldContactListener;

public class PlayScreen implements Screen {

    //Settings
    public boolean isPaused;
    public boolean isPlaying;
    public int countId = 1;
    private final Color backColor = new Color(0x252122ff);
    /**
     * Touch-down position, compared on touch-up to detect a swipe.
     */
    private Vector2 startPoint = new Vector2();
    private Puzzle game;
    public int level;

    //tween
    public TweenManager tweenManager;

    //level
    private TiledMap map;
    private Background background;
    public OrthographicCamera gameCam;
    public Viewport gamePort;
    private OrthogonalTiledMapRenderer renderer;

    //Box2d
    public Stage stage;
    private World world;
    private Box2DDebugRenderer b2dr;
    public TouchMe touchMe;

    //Sprites
    public Sprites sprites;

    //Music
    public Dj dj;

    /**
     * Level time read from the map's "time" property.
     */
    public int TIME;

    //Scenes
    public InputMultiplexer inputMultiplexer;
    public final HudMenu hud;
    /**
     * The scene being updated and drawn. It starts as the HUD and is replaced by a win or
     * game-over menu.
     */
    public Scenes scenes;


    public PlayScreen(Puzzle game, int level) {
        this.game = game;
        this.level = level;
        tweenManager = new TweenManager();
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());

        //level
        map = new TmxMapLoader().load("tmx/level/level"+ level +".tmx");

        // Uses the region named by the map's "back" property from the "button" atlas, falling back
        // to "b2" when the property is absent.
        background = new Background(getRegion("button", map.getProperties().containsKey("back") ? map.getProperties().get("back", String.class) :"b2"));

        int levelWidth = map.getProperties().get("width", Integer.class);
        int levelHeight = map.getProperties().get("height", Integer.class);

        gameCam = new OrthographicCamera();
        // The world size is tiles times tile size divided by PPM. With 32-pixel tiles and a PPM of
        // 100, a 10 by 15 map would give 3.2 by 4.8.
        gamePort = new FitViewport(levelWidth * Final.T_WIDHT / Final.PPM, levelHeight * Final.T_HEIGHT / Final.PPM, gameCam);
        // Scaling by 1/PPM draws the map in the same units as the viewport.
        renderer = new OrthogonalTiledMapRenderer(map, 1 / Final.PPM, game.batch);

        // The stage shares the game viewport, so its touch coordinates are in world units, the
        // same space touchMe is queried in.
        stage = new Stage(gamePort,game.batch);
        world = new World(new Vector2(0,-9.8f),true);
        b2dr = new Box2DDebugRenderer();

        //touchMe
        touchMe = new TouchMe(world);

        //sprites
        sprites = new Sprites();

        new B2WorldCreator(this);
        world.setContactListener(new WorldContactListener());

        //Music
        dj = new Dj(this);

        //time
        TIME = map.getProperties().get("time", Integer.class);

        //Scene
        inputMultiplexer = new InputMultiplexer();
        hud = new HudMenu(this);
        // The HUD is also kept in hud so dispose can still free it after scenes points elsewhere.
        scenes = hud;

        //inputs
        handleInputs();

        //screenOn
        if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
            game.services.screenOn();
        }
    }

    /**
     * Rebuilds the multiplexer from the given processors followed by the stage, so they see events
     * before the stage's swipe listener. The multiplexer then becomes the active input processor.
     */
    public void addInputs(InputProcessor...inputProcessor){
        inputMultiplexer.clear();
        for (InputProcessor aInputProcessor : inputProcessor) inputMultiplexer.addProcessor(aInputProcessor);

        inputMultiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);

    }

    private void handleInputs (){
        stage.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                startPoint.set(x, y);
                // Queries are sent only before play; once running, touches just track swipes.
                if (!isPlaying) {
                    //add query
                    touchMe.sendQuery(x, y);
                }
                // Returning true makes the stage deliver the matching touchUp to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                float diff_x= x - startPoint.x;
                float diff_y= y - startPoint.y;

                // Only mostly horizontal drags count. A drag with diff_x 3 and diff_y 1 hides the
                // HUD, while a leftward drag or one of at most one unit shows it.
                if (Math.abs(diff_x) > Math.abs(diff_y) ) {
                    if (diff_x > 1) {
                       hud.hid();
                    } else {
                       hud.show();
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }

        });

    }

    public Puzzle getGame() {
        return game;
    }

    public TextureRegion getRegion(String nameAtlas, String nameRegion){
        return getGame().mg.getAtlas(nameAtlas).findRegion(nameRegion);
    }

    public World getWorld() {
        return world;
    }

    public TiledMap getMap() {
        return map;
    }

    public void play (){
        isPlaying = true;
        for ( TileObject object:  sprites.objects) object.onHit();

    }

    private void win (){
        dj.playSound("win");
        dj.stopMusic();
        scenes = new WinMenu(this);
    }

    private void lose (){
        dj.playSound("lose");
        dj.stopMusic();
        scenes = new OverMenu(this);
    }

    public void checkGame (){
        //compare sprites list
        if ( sprites.menDies.size() == sprites.menSelect.size()) {
            if (sprites.menDies.containsAll(sprites.menSelect) ) {
                win();
            }else {
                lose();
            }
        }else {
            lose();
        }
    }



    private void cameraUpdate(){




    }

    private void update(float dt){
        if (!isPaused) {
            // Fixed 1/60 s step whatever dt is, with 6 velocity and 2 position iterations.
            world.step(1 / 60f, 6, 2);

            //sprites
            sprites.update(dt);

            //update camera
            cameraUpdate();

            //map
            renderer.setView(gameCam);

            //Tween
            tweenManager.update(dt);
        }
        // Scenes update even while paused, so menus keep responding.
        scenes.update(dt);

    }

    @Override
    public void render(float delta) {
        update(delta);

        Gdx.gl.glClearColor(backColor.r,backColor.g,backColor.b,backColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        background.draw();

        //map
        gamePort.apply(true);

        //game
        game.batch.setProjectionMatrix(gameCam.combined);
        renderer.render();


        game.batch.begin();
        //sprites
        sprites.draw(game.batch);
        game.batch.end();

        //hud
        scenes.draw();

        //render if run
        if (!isPaused) Gdx.graphics.requestRendering();

    }

    @Override
    public void show() {

    }

    @Override
    public void resize(int width, int height) {
        gamePort.update(width,height);
        scenes.resize(width, height);
        background.resize(width, height);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        Gdx.app.log("dispose playscreen", "");
        stage.dispose();
        map.dispose();
        renderer.dispose();
        scenes.dispose();
        // When the HUD is still the current scene, scenes.dispose has already freed it. It is
        // freed separately only after a win or loss has replaced it.
        if (scenes != hud) hud.dispose();
        dj.dispose();
        b2dr.dispose();
        background.dispose();
        world.dispose();

    }
}
