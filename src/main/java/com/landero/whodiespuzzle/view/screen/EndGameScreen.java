/*
 * Ends a game with two buttons: "replay" starts a new play screen on city level 1, and "home"
 * returns to the menu; leaving uses a 1.6-second black colour transition with circle easing.
 */
package com.landero.whodiespuzzle.view.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.diora.core.Game;
import com.diora.core.animation.transitions.type.AnimTransition;
import com.diora.core.animation.transitions.type.ColorTransition;
import com.diora.core.view.screens.EndGame;
import com.landero.whodiespuzzle.mode.Alone;

public class EndGameScreen extends EndGame{

	public EndGameScreen(Game game)
	{
		super(game);
	
		// Replay always restarts city level 1, whichever level or folder was just played.
		sc.addListener("replay", () -> game.setScreen(new PlayScreen(game, new Alone("city", 1))));
		sc.addListener("home", () -> game.setScreen(new MenuScreen(game)));
	}

	@Override
	public AnimTransition getTransition()
	{
		return new ColorTransition(Color.BLACK, Interpolation.circle, 1.6f ,null);
	}
}
