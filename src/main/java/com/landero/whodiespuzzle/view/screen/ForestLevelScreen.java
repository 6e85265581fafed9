/*
 * Level picker for the forest set, reusing LevelScreen with the forest layout and progress folder.
 */
package com.landero.whodiespuzzle.view.screen;

import com.diora.core.Game;

public class ForestLevelScreen extends LevelScreen {

	public ForestLevelScreen(Game game)
	{
		super(game, "forest_level", "forest");
	}
}
