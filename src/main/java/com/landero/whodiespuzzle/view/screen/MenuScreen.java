/*
 * Main menu that wires the play, settings, help, rate and share buttons, plus a remove-ads button
 * that is disabled when ads are already free. It starts looping tweens on the balls, the play
 * button and the title. render draws a rotating sun between the background and the map and stage
 * layers. disableFreeAds can be called later to turn the remove-ads button off once the free-ads
 * flag is set.
 */
package com.landero.whodiespuzzle.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.diora.core.Game;
import com.diora.core.animation.transitions.type.AnimTransition;
import com.diora.core.animation.transitions.type.ColorTransition;
import com.diora.core.animation.tweens.Timeline;
import com.diora.core.animation.tweens.Tween;
import com.diora.core.animation.tweens.TweenEquations;
import com.diora.core.graphgl.BackSun;
import com.diora.core.view.screens.Menu;
import com.diora.core.view.window.WinSetting;
import com.landero.whodiespuzzle.ui.CommunUi;
import com.landero.whodiespuzzle.view.window.WinHelp;
import com.landero.whodiespuzzle.view.window.WinRemoveAds;

public class MenuScreen extends Menu {
	private BackSun backSun;
	Button removeAds;

	public MenuScreen(Game game) {
		super(game);
		sc.initMapRender();
		new CommunUi(sc).rate().share();
		sc.addListener("play", () -> {
			game.setScreen(new ModeLevelScreen(game));
		});

		sc.addListener("setting", () -> {
			new WinSetting(MenuScreen.this);
		});
		
		sc.addListener("help", () -> {
			new WinHelp(MenuScreen.this);
		});
		
		removeAds = sc.getButton("remove_ads");
		// When ads are already free no listener is attached, so the disabled button does nothing.
		if(game.android.isFreeAds) {
			removeAds.setDisabled(true);
		} else {
			sc.addListener(removeAds, () -> {
				new WinRemoveAds(MenuScreen.this);
			});
		}

		Timeline.createParallel()
		.repeat(-1, 0.5f)
		.push(Tween.from(sc.get(Image.class, "ball1"), 5, 8).target(180))
		.push(Tween.from(sc.get(Image.class, "roule1"), 5, 8).target(-180))
		.start(sc.tweenManager);
		
		
		// Transform is enabled so that scaling the play button for the pop effect takes effect.
		sc.getButton("play").setTransform(true);
		sc.pop("play");
		
		Tween.to(sc.get("title"), 14, 1.5f)
			.target(0.7f, 0.7f, 1)
			.repeatYoyo(-1, 0.5f)
			.ease(TweenEquations.easeOutBounce)
			.start(sc.tweenManager);
		
		backSun = new BackSun(game, "sun", 0.8f);
	}
	
	public void disableFreeAds() {
		// Acts only if the flag is now set; clearing listeners drops the window-opening listener
		// added in the constructor.
		if(game.android.isFreeAds) {
			removeAds.setDisabled(true);
			removeAds.clearListeners();
		}
	}
	
	@Override
	protected void updateGlobalPrefs() {}
	
	@Override
	public void show() {
		super.show();
		backSun.rotate(sc.tweenManager);
	}
	
	/**
	 * Replaces the default drawing to slot the sun in: background, then sun, then the tiled map
	 * through the stage camera, then the stage, then the screen stage with its own centred
	 * viewport, each layer over the last.
	 */
	@Override
	public void render(float delta) {

		update(delta);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// draw background
		if (sc.background != null)
			sc.background.draw(delta);
		
		backSun.draw(game.batch);
		
		sc.stage.getViewport().apply(sc.isCenter);
		if (sc.renderer != null) {
			sc.renderer.setView(sc.getCam());
			sc.renderer.render();
		}

		// stage draw
		sc.stage.draw();

		sc.screenStage.getViewport().apply(true);
		sc.screenStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// The sun is resized along with the screen so its size follows the new dimensions.
		backSun.resize(width, height);
	}
	
	@Override
	public AnimTransition getTransition() {
		return new ColorTransition(Color.BLACK, Interpolation.circle, 0.8f ,null);
	}
}
