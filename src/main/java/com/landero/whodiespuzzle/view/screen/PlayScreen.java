/*
 * Runs one level of the physics puzzle: it builds the Box2D world from the level map, draws it,
 * and decides win or loss. The constructor creates renderers, viewports, sprites and joints from
 * the map. `render` advances the physics at a fixed step and hands drawing to `blurRender`, which
 * calls back into the private `draw` so the whole scene can be blurred behind the end-of-game
 * windows. `show` and `play` start the level in stages: `show` wires input and may open the help
 * window, and `play` wakes every sprite body. `checkGame` compares the set of men that died with
 * the player's selection and opens `WinWon` or `WinLose`.
 */
package com.landero.whodiespuzzle.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.PulleyJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.diora.core.Game;
import com.diora.core.animation.transitions.type.AnimTransition;
import com.diora.core.animation.transitions.type.ColorTransition;
import com.diora.core.animation.transitions.type.SlideTransition;
import com.diora.core.graphgl.BackSun;
import com.diora.core.graphgl.Gradient;
import com.diora.core.graphgl.render.BlurRender;
import com.diora.core.graphgl.render.DrawCall;
import com.diora.core.graphgl.render.MeshRender;
import com.diora.core.sprite.SpriteObject;
import com.diora.core.tool.Time;
import com.diora.core.utils.Global;
import com.diora.core.utils.PropGetter;
import com.diora.core.view.screens.Play;
import com.diora.core.world.RectWorld;
import com.landero.whodiespuzzle.mode.GameType;
import com.landero.whodiespuzzle.sprite.Balance;
import com.landero.whodiespuzzle.sprite.Ball;
import com.landero.whodiespuzzle.sprite.Bang;
import com.landero.whodiespuzzle.sprite.Bloc;
import com.landero.whodiespuzzle.sprite.Car;
import com.landero.whodiespuzzle.sprite.Container;
import com.landero.whodiespuzzle.sprite.Ground;
import com.landero.whodiespuzzle.sprite.Kilo;
import com.landero.whodiespuzzle.sprite.Men;
import com.landero.whodiespuzzle.sprite.Needle;
import com.landero.whodiespuzzle.sprite.Roule;
import com.landero.whodiespuzzle.sprite.Shooter;
import com.landero.whodiespuzzle.sprite.Space;
import com.landero.whodiespuzzle.sprite.SpriteBody;
import com.landero.whodiespuzzle.sprite.SpriteUtil;
import com.landero.whodiespuzzle.sprite.Static;
import com.landero.whodiespuzzle.sprite.Tourner;
import com.landero.whodiespuzzle.sprite.Triangle;
import com.landero.whodiespuzzle.sprite.Verin;
import com.landero.whodiespuzzle.sprite.Weel;
import com.landero.whodiespuzzle.sprite.Wood;
import com.landero.whodiespuzzle.view.scene.HudMenu;
import com.landero.whodiespuzzle.view.window.WinHelp;
import com.landero.whodiespuzzle.view.window.WinLose;
import com.landero.whodiespuzzle.view.window.WinWon;
import com.landero.whodiespuzzle.world.GameWorld;
import com.landero.whodiespuzzle.world.WorldListener;

import java.util.Iterator;

public class PlayScreen extends Play {

    /**
     * `setReady` sets `isReady` and `isStart` together, and `play` sets `isPlaying`; none of them
     * is cleared in this class.
     */
    public boolean isReady, isPlaying, isStart;
    private Time timer = new Time();
    public Body ground;
    public SpriteUtil sprite;
    public GameWorld gameWorld;
    public HudMenu hud;
    public ShapeRenderer shapeRenderer;
    private PropGetter props;
    public AnimTransition nextAnim;
    public BlurRender blurRender;
    /**
     * Simulated time not yet consumed by physics steps; it carries over between frames in
     * `updateWorldStep`.
     */
    private float accumulator = 0;
    private final float step = 1 / 60f;
    public GameType gameType;
    public boolean left, right, up;
    public MeshRender meshRender;
    public PolygonSpriteBatch psBatch;
    /**
     * `TIME` comes from the map's "time" property, or 10 when the map has none.
     */
    public int countId = 1,TIME;
    private Gradient gradient;
    private BackSun backSun;

    @Override
    public void intiMusic() {
    }

    public PlayScreen(Game game, GameType gameType) {

        super(game, gameType);
        this.gameType = gameType;
        gameWorld = new GameWorld();
        // Properties are read from the level map loaded by `Play`, so `map` must already be set by
        // the super constructor.
        props = new PropGetter(map.getProperties());
        TIME = props.getI("time", 10);
        // create render
        meshRender = new MeshRender();
        // The polygon batch shares `meshRender`'s shader, so `meshRender` has to be built first.
        psBatch = new PolygonSpriteBatch(2000, meshRender.shader);
        sc.intiUiMap();
        // The first object of the map's "camera" layer sets the visible world rectangle used for
        // both viewports and camera positions.
        RectWorld world = new RectWorld(map.getLayers().get("camera").getObjects().get(0));
        // custom viewport
        stage = new Stage(new ExtendViewport(world.width, world.height, sc.worldWidth / 70, sc.worldHeight / 70 ), game.batch);
        sc.stage.setViewport(new ExtendViewport(world.width * 70, world.height  * 70, sc.worldWidth , sc.worldHeight));
        sc.stage.getViewport().update(sc.screenStage.screenWidth,sc.screenStage.screenHeight);
        // camera = world stage camera
        cam = (OrthographicCamera) stage.getCamera();
        sprite = new SpriteUtil(this);
        // measure the time taken to create sprites and joints
        Time time = new Time();
        // Sprites are created before joints, and both are timed.
        worldCreator.createAllSprite();
        time.of("createAllSprite");
        worldCreator.createAllJoint();
        time.of("createAllJoint");

        hud = new HudMenu(this);
        handleInputs();
        shapeRenderer = new ShapeRenderer();
        nextAnim = new SlideTransition(SlideTransition.Direction.LEFT,
                SlideTransition.Slide.TOW, Interpolation.pow3, 0.8f, null);

        // blur effect
        blurRender = new BlurRender(new DrawCall() {
            @Override
            public void draw(float delta) {
                PlayScreen.this.draw(delta);
            }

            @Override
            public void resize(int width, int height) {
                PlayScreen.this.resizeToBlur(width, height);
            }
        });

        // disable the debug renderer
        setB2dr(false);

        // camera position
        cam.position.set(world.getCenter(), 0);
        cam.update();

        // The UI camera sits at the same centre scaled by 70, so both stages stay aligned over the
        // level.
        sc.stage.getCamera().position.set(world.getCenter().scl(70), 0);
        sc.stage.getCamera().update();

        gradient = new Gradient(game.batch, shapeRenderer, props.getC("cdown"), props.getC("cup"));

        // Once the joints exist, pulley, rope and revolute joints are copied into `sprite.joints`;
        // any other joint type is left out.
        Array<Joint> array = new Array<Joint>();
        this.world.getJoints(array);
        for (Joint j : array)
            if (isJointAdd(j)) sprite.joints.add(j);

        backSun = new BackSun(game, "sun", 0.4f);
    }

    private boolean isJointAdd(Joint j) {

        return j instanceof PulleyJoint || j instanceof RopeJoint || j instanceof RevoluteJoint;
    }

    @Override
    public Class<? extends SpriteObject> layerToSprite(String key) {

        switch (key) {
            case "ground":
                return Ground.class;
            case "men":
                return Men.class;
            case "ball":
                return Ball.class;
            case "balance":
                return Balance.class;
            case "weel":
                return Weel.class;
            case "roule":
                return Roule.class;
            case "needle":
                return Needle.class;
            case "bloc":
                return Bloc.class;
            case "bang":
                return Bang.class;
            case "static":
                return Static.class;
            case "space":
                return Space.class;
            case "wood":
                return Wood.class;
            case "triangle":
                return Triangle.class;
            case "verin":
                return Verin.class;
            case "car":
                return Car.class;
            case "container":
                return Container.class;
            case "kilo":
                return Kilo.class;
            case "tourner":
                return Tourner.class;
            case "shooter":
                return Shooter.class;
        }
        Gdx.app.error(key + "", "sprite not definded");
        return null;
    }

    @Override
    public void handleInputs() {
        super.handleInputs();
    }

    @Override
    public void updatefixtureListener() {

        worldCreator.setWorldContactListener(new WorldListener());
        // Touch handling by fixture category: 1024 and 4 both treat the data as a `Men` and call
        // `onTouched`, and any other category does nothing. The listener always returns false.
        worldCreator.touchFixture.setFixtureListener((category, data) -> {
            Gdx.app.log("Fixture touched" + (int) category, "" + data);
            switch (category) {

                case 1024:
                    ((Men) data).onTouched();
                    Gdx.app.log("on touche h men", "");
                    break;
                case 4:
                    ((Men) data).onTouched();
                    Gdx.app.log("on touche men", "");
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    @Override
    public AnimTransition getTransition() {

        ColorTransition transition = new ColorTransition(Color.BLACK, Interpolation.sineOut, 0.8f, null);
        return transition;
    }

    public void show() {
        super.show();
        // Expects the input processor set up by `super.show()` to be an `InputMultiplexer`, or the
        // cast fails. Inserting the world stage at index 1 puts it just after the first processor.
        InputMultiplexer inputProcessor = (InputMultiplexer) Gdx.input
                .getInputProcessor();
        inputProcessor.addProcessor(1, stage);
        Gdx.input.setInputProcessor(inputProcessor);
        gameType.onGameOn(this);

        game.dj.playMusic();
        // The help window opens only on level 1 and only until the "isHelpe" flag is saved. The
        // flag is flushed right away, so it stays set across restarts.
        if (!game.pref.ps.getBoolean("isHelpe") && level == 1) {
            new WinHelp(this);
            game.pref.ps.putBoolean("isHelpe", true);
            game.pref.ps.flush();
        }
        backSun.rotate(sc.tweenManager);
    }

    public void setReady() {
        isReady = true;
        isStart = true;
    }

    public void play() {
        isPlaying = true;
        // Activation is posted to run on the render thread at the start of the next frame rather
        // than inside the current call.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                for (SpriteBody sp : sprite.objects)
                    sp.activateBody();
            }
        });
    }

    public void backToLevelScreen() {
        // Only the CITY and FOREST worlds lead back to a level screen; any other value leaves the
        // current screen in place.
        switch (gameType.world) {
            case CITY:
                game.setScreen(new LevelScreen(sc.game));
                break;
            case FOREST:
                game.setScreen(new ForestLevelScreen(sc.game));
                break;
        }
    }

    public void checkGame() {
        // The player wins only if the same number of men died as were selected and every selected
        // man is among the dead. With selection {2,5}, the deaths {2,5} win, {2,7} lose and {2}
        // lose.
        if (sprite.menDies.size() == sprite.menSelect.size()) {
            if (sprite.menDies.containsAll(sprite.menSelect)
            ) {
                gameWin();
            } else
                gameOver();
        } else
            gameOver();
    }

    /**
     * Counts the selected ids that are also in the death list. Selection {1,3,4} with deaths
     * {3,4,6} gives 2.
     */
    public int getCorrect() {
        int nbCorrect = 0;
        for (Iterator<Integer> iterator = sprite.menSelect.iterator(); iterator
                .hasNext(); ) {
            Integer id = iterator.next();
            if (sprite.menDies.contains(id)) nbCorrect++;
        }
        return nbCorrect;
    }

    @Override
    public void gameOver() {
        // Starting the blur before opening the window makes `render` show the frozen, blurred
        // scene behind it; `gameWin` does the same.
        blurRender.begin();
        game.dj.playSound("lose");
        hud.hideMenu();
        new WinLose(this);
    }

    @Override
    public void gameWin() {
        blurRender.begin();
        game.dj.playSound("win");
        hud.hideMenu();
        new WinWon(this);
    }

    /**
     * Fixed-step physics: frame time goes into the accumulator and the world is stepped in 1/60 s
     * slices, with the remainder carried to the next frame. The delta is capped at 0.25 s, so one
     * frame never runs more than 15 steps. A 0.04 s frame runs 2 steps and keeps about 0.0067 s.
     */
    public void updateWorldStep(float delta) {

        float frameTime = delta;

        if (frameTime > 0.25f)
            frameTime = 0.25f;

        accumulator += frameTime;

        while (accumulator >= step) {

            accumulator -= step;
            world.step(step, 6, 2);

        }
    }

    public void update(float delta) {
        stage.act(delta);
        scene.update(delta);
        // While the A key is held, physics is not stepped but stage, scene and sprites still
        // update.
        if (!Gdx.input.isKeyPressed(Input.Keys.A)) updateWorldStep(delta);
        spriteManager.update(delta);
    }

    @Override
    public void captureRender(float delta){
        // blur screen pause
        blurRender.captureRender(delta);
    }

    @Override
    public void render(float delta) {
        // When paused, only the scene updates, so its animations keep running while physics and
        // sprites stay frozen.
        if (!isPaused) {
            update(delta);
        } else {
            scene.update(delta); //for animations
        }

        sc.update(delta);

        Gdx.gl.glClearColor(0.5f, 0.5f, 0.5f, 0.5f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // blur screen pause
        blurRender.draw(delta);
        sc.drawStage();
        scene.draw(delta);
    }

    /**
     * Draws from back to front: gradient sky, sun, tile map, ground and surface polygons, filled
     * lines, sprites, optional Box2D debug shapes, and finally the world stage.
     */
    private void draw(float delta) {

        gradient.draw(delta);

        backSun.draw(game.batch);

        // The world viewport is applied before the projection matrices are taken from `cam`, so
        // every batch uses the world-unit camera.
        stage.getViewport().apply();
        game.batch.setProjectionMatrix(cam.combined);
        if (sc.renderer != null) {
            sc.renderer.setView(cam);
            sc.renderer.render();
        }

        // render ground
        psBatch.setProjectionMatrix(cam.combined);
        sprite.drawGrounds();
        sprite.drawSurfaces();

        shapeRenderer.setProjectionMatrix(cam.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        sprite.drawLines(shapeRenderer);
        shapeRenderer.end();

        game.batch.begin();
        spriteManager.draw(game.batch);
        game.batch.end();

        if (b2dr != null)
            b2dr.render(world, cam.combined);
        stage.draw();
    }

    /**
     * Called by the blur renderer; it resizes only the stage viewport and gradient, while `resize`
     * also resizes the blur and sun.
     */
    public void resizeToBlur(int width, int height){
        // stage viewport update
        stage.getViewport().update(width, height);
        // gradient resize
        gradient.resize(width, height);
        Global.log("screen resizeToBlur");
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // stage viewport update
        stage.getViewport().update(width, height);
        // gradient resize
        gradient.resize(width, height);
        blurRender.resize(width, height);
        backSun.resize(width, height);
        Global.log("screen resize");
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void dispose() {
        super.dispose();
        // `gameType` is told the game is over only after the base screen has been disposed.
        gameType.onGameOver(this);
        stage.dispose();
        shapeRenderer.dispose();
        blurRender.dispose();
        // dispose mesh render
        meshRender.dispose();
        psBatch.dispose();
        gradient.dispose();
    }
}
