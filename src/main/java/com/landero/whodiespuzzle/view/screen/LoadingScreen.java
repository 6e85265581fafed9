/*
 * Fades the logo in, then draws a spinning texture over it and queues game.load() once. The spin
 * restarts each time it completes until the game's assets report updated. Then, once a spin
 * completes, loading is finished and the menu opens. bound() centres a square a third of the
 * smaller screen side and runs on every resize. Both textures are created in the constructor and
 * freed in dispose.
 */
package com.landero.whodiespuzzle.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.diora.core.animation.transitions.type.ColorTransition;
import com.diora.core.graphgl.FullScreen;
import com.diora.core.tool.Percent;
import com.diora.core.view.screens.DioraScreen;
import com.landero.whodiespuzzle.MainGame;

public class LoadingScreen extends FullScreen implements DioraScreen
{
	private MainGame game;
	private Texture logo, back;
	private float x, y, w, h;
	private Percent alphaLogo, rotation;
	private boolean isPosted, isFinshed;
	
	public LoadingScreen(MainGame game)
	{
		batch = game.batch;
		this.game = game;
		
		logo = new Texture("ui/texture/logo.png");
		back = new Texture("ui/texture/back.png");
		
		alphaLogo = new Percent(0.8f);
		rotation = new Percent(0.8f);
	}
	
	private void bound()
	{
		// Example: at 1920x1080 the square is 360 wide, placed at x = 780, y = 360.
		w = h = Math.min(screenWidth, screenHeight) / 3f;

		x = (screenWidth - w) / 2;
		y = (screenHeight - h) / 2;
	}

	@Override
	public void show()
	{
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.begin();
		
		alphaLogo.upadte(delta);
		game.batch.setColor(1, 1, 1, alphaLogo.getPercent());
		game.batch.draw(logo, x, y , w, h);
		
		if(alphaLogo.isComplete())
		{
			rotation.upadte(delta);
			game.batch.setColor(1, 1, 1, 1);
			// Rotated about the square's centre, scaled 1.2 and flipped vertically; the angle goes
			// from 0 to -360 as the percent grows, turning it clockwise.
			batch.draw(back, x, y, w / 2, h / 2, w, h, 1.2f, 1.2f, rotation.getPercent() * -360, 0, 0, back.getWidth(), back.getHeight(), false, true);
			
			// isPosted queues load() only once, on the first frame after the fade completes.
			if(!isPosted) {
				Gdx.app.postRunnable(() -> game.load());
				isPosted = true;
			}
		
			if(game.asset != null && game.asset.isUpdated())
			{
			
				// isFinshed makes the finish-and-switch runnable be posted once even though frames
				// keep rendering until the switch happens.
				if(rotation.isComplete() && !isFinshed)
				{
					isFinshed = true;
					Gdx.app.log("game", "isComplete");
					
					Gdx.app.postRunnable(() -> {
						game.asset.finishLoading();
						game.setScreen(new MenuScreen(game), new ColorTransition(Color.BLACK, Interpolation.fade, 0.4f, null));
					});
				}
			} else {
				// Until assets are ready, each finished spin restarts, so the spinner loops.
				if(rotation.isComplete()) rotation.reset();
				
			}
			
		}
		
		game.batch.end();
	}

	@Override
	public void captureRender(float delta)
	{
		
	}
	
	@Override
	public void hide() {}

	@Override
	public void pause() {	}

	@Override
	public void resume() {	}
	
	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
		bound();
	}

	@Override
	public void dispose() {
		logo.dispose();
		back.dispose();
	}
}
