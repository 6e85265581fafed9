/*
 * Builds a paged grid of level buttons for one folder and unlocks each button whose number is at
 * most the saved level for that folder. The constructor loads the layout and sets seven pages. It
 * then fills the pages and restores the page last viewed. Swiping either way saves the new page
 * for the folder. Pressing an unlocked button opens a play screen for that level, records the
 * level and resets its play count.
 */
package com.landero.whodiespuzzle.view.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.diora.core.Game;
import com.diora.core.animation.transitions.type.AnimTransition;
import com.diora.core.animation.transitions.type.ColorTransition;
import com.diora.core.animation.tweens.Timeline;
import com.diora.core.animation.tweens.Tween;
import com.diora.core.stage.actor.PageView;
import com.diora.core.view.screens.GameScreen;
import com.landero.whodiespuzzle.game.utils.PlayCount;
import com.landero.whodiespuzzle.mode.Alone;

public class LevelScreen extends GameScreen
{
	private final int COLUMNS = 5;
	private final int ROWS = 3;
	/**
	 * Fifteen buttons per page, so page i holds ids i*15+1 through i*15+15.
	 */
	private final int ALL_BTN = COLUMNS * ROWS;
	
	private String folder;
	private PageView pageView;
	
	public LevelScreen(final Game game)
	{
		this(game, "city_level", "city");
	}
	
	public LevelScreen(final Game game, String uiPath, final String folder)
	{
		super(game, uiPath);
		this.folder = folder;
		
		super.sc.initMapRender();
		pageView = sc.get(PageView.class, "page");

		// Seven pages of 15 would give 105 ids, but remplir stops at id 100, so the last page ends
		// up with ten buttons.
		pageView.setAllPage(7);
		pageView.setClip(true);
		
		pageView.setPageListener(new PageView.PageListener() {
			
			@Override
			public void pageRight(int page)
			{
				game.pref.updatePageLevel(page, folder);
			}
			
			@Override
			public void pageLeft(int page)
			{
				game.pref.updatePageLevel(page, folder);
			}
		});
		
		remplir();
		pageView.setPage(game.pref.getPageLevel(folder));

		sc.addListener("home", () -> game.setScreen(new MenuScreen(game)));
		sc.addListener("homestage", () -> game.setScreen(new MenuScreen(game)));
	}

	@Override
	public void show()
	{
		super.show();
		Image roule1 = sc.get(Image.class, "roule1");
		Image roule2 = sc.get(Image.class, "roule2");
		Image roule3 = sc.get(Image.class, "roule3");
		
		// roule1 repeats without end; roule2 and roule3 each run a 360 target and a move toward
		// the y of the "down" or "top" point in parallel, yoyoing back and forth forever.
		Tween.to(roule1, 5, 6).target(360).repeat(-1, 2).start(sc.tweenManager);
		Timeline.createParallel()
			.push(Tween.to(roule2, 5, 6).target(360))
			.push(Tween.to(roule2, 6, 6).target(sc.getPoint("down").y))
			.repeatYoyo(-1, 0)
			.start(sc.tweenManager);
		
		Timeline.createParallel()
			.push(Tween.to(roule3, 5, 6).target(360))
			.push(Tween.to(roule3, 6, 6).target(sc.getPoint("top").y))
			.repeatYoyo(-1, 0).start(sc.tweenManager);
	}

	private void remplir()
	{
		int level = game.pref.getLevel(folder);
		
		for(int i = 0; i< pageView.allPage; ++i) {
			Table table = new Table();
			for (int y = 0;y < ROWS;y++) { 
				for (int x = 1;x <= COLUMNS;x++) { 
					// Ids start at 1 because x starts at 1; page 0 row 0 gives 1 to 5, and page 1
					// row 2 gives 15 + 10 + x, that is 26 to 30.
					int id = i*ALL_BTN + y*COLUMNS + x;
					
					// With a saved level of 3, buttons 1 to 3 are unlocked and every higher id is
					// locked.
					TextButton btn = id <= level? getUnlocked(id): getLocked(id);
					table
						.add(btn)
						.size(btn.getWidth(), btn.getHeight())
						.pad(20);
					
					 // At id 100 the partial page is packed and added here, and the return ends
					 // all loops, so no trailing row or later page is created.
					 if(id >= 100){
						table.pack();
						pageView.addPage(table);
						return;
				   }
				}
				table.row();
		   	}
			
			table.pack();
			pageView.addPage(table);
		}
	}

	private TextButton getLocked(int i)
	{
		return sc.createActor(TextButton.class, "locked", "lvl_btn"+i);
	}

	public TextButton getUnlocked(final int i)
	{
		TextButton btn = sc.createActor(TextButton.class, "unlocked", "lvl_btn"+i);
		btn.setText(""+i);
		
		// The captured folder and id go to the new play screen; the saved level and play count are
		// then updated for that id.
		sc.addListener(btn, () -> {
			game.setScreen(new PlayScreen(game, new Alone(folder, i)));
			game.pref.updateLevel(i, folder);
			PlayCount.reset(i);
		});
		
		return btn;
	}
	
	@Override
	public AnimTransition getTransition()
	{
		return new ColorTransition(Color.BLACK, Interpolation.circle, 0.8f,null);
	}
}
