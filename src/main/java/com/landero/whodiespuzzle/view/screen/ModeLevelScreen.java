/*
 * Offers the city and forest level sets. The forest button depends on
 * InAppProducts.isForestLevelsUnlocked. When the flag is set, the forest button opens the forest
 * levels and the unlock button is disabled and relabelled. Otherwise the forest button is disabled
 * and the unlock button opens the unlock window.
 */
package com.landero.whodiespuzzle.view.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.diora.core.Game;
import com.diora.core.view.screens.GameScreen;
import com.landero.whodiespuzzle.game.utils.InAppProducts;
import com.landero.whodiespuzzle.view.window.WinUnlockForest;

public class ModeLevelScreen extends GameScreen {

	private TextButton unlockForest;
	private Button forestLevels;

	public ModeLevelScreen(Game game) {
		super(game, "mode_level");
		sc.initMapRender();
		
		sc.addListener("home", () -> {
			game.setScreen(new MenuScreen(game));
		});
		
		sc.addListener("cityLevels", () -> {
			game.setScreen(new LevelScreen(game));
		});
		
		
		unlockForest = sc.getTextButton("unlockForest");
		forestLevels = sc.getButton("forestLevels");
		
		if(InAppProducts.isForestLevelsUnlocked) {
			forestLevels.setDisabled(false);
			unlockForest.setDisabled(true);
			unlockForest.setText("Forest Pack");
			sc.addListener(forestLevels, () -> {
				game.setScreen(new ForestLevelScreen(game));
			});
		} else {
			forestLevels.setDisabled(true);
			unlockForest.setDisabled(false);
			sc.addListener(unlockForest, () -> {
				new WinUnlockForest(ModeLevelScreen.this);
			});
		}
		
	}
	
	/**
	 * Switches the screen into the unlocked state without rebuilding it; clearing the forest
	 * button's listeners first keeps a second open-forest listener from stacking.
	 */
	public void disableUnlockForest() {
		unlockForest.setDisabled(true);
		unlockForest.clearListeners();
		unlockForest.setText("Forest Pack");
		
		forestLevels.setDisabled(false);
		forestLevels.clearListeners();
		sc.addListener(forestLevels, () -> {
			game.setScreen(new ForestLevelScreen(game));
		});
	}
}
