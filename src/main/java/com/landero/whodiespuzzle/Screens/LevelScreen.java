/*
 * Shows one page of up to twelve level buttons, btn_lvl1 to btn_lvl12, for levels start to end,
 * and pages with the "return" and "next" images. Each refill restyles every slot as unlocked or
 * locked against the saved level. Only unlocked slots open a PlayScreen when clicked. The banner
 * is shown on construction and hidden in dispose.
 */
package com.landero.whodiespuzzle.Screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.landero.whodiespuzzle.Puzzle;
import com.landero.whodiespuzzle.Tools.Final;
import com.landero.whodiespuzzle.Tools.Ui;

public class LevelScreen extends Screens {

    private final int nbr_row = 12;
    private int start;
    private int end;
    private Image retour;
    private Image next;

    public LevelScreen(final Puzzle game) {
        super(game, "level");
        game.showBanner(true);

        start = 1;
        // The first page covers levels 1 to 12.
        end = nbr_row * 1;

        retour = sc.get(Image.class, "return");
        next = sc.get(Image.class, "next");

        sc.addListener("return", new Runnable() {
            @Override
            public void run() {

                // Goes back only when a full previous page exists: with start 13, the range
                // becomes 1 to 12.
                if ((start - nbr_row) >= 1) {
                    end = start - 1;
                    start = start - nbr_row;
                    remplir(game);
                    next.setVisible(true);
                }

            }
        });
        sc.addListener("next", new Runnable() {
            @Override
            public void run() {

                // Advances whenever at least one level lies past end. The new range is always
                // twelve slots, and remplir hides the slots beyond Final.ALL_LEVEL.
                if ((end+1) <= Final.ALL_LEVEL) {
                    start = end + 1;
                    end = end + nbr_row;
                    remplir(game);
                    retour.setVisible(true);
                }
            }
        });


        sc.addListener("home", new Runnable() {
            @Override
            public void run() {
                game.setScreen(new MenuScreen(game));
                dispose();
            }
        });

        remplir(game);





    }
    private void remplir(final Puzzle game){
        updateVisible();
        int j = 0;
        // j counts slots 1 to 12 separately from the level number, so level 13 fills btn_lvl1.
        for (int i = start; i <= end; i++) {
            j ++;
            final int nbr = i;
            TextButton textButton = sc.get(TextButton.class, "btn_lvl" + j);
            if (nbr <= Final.ALL_LEVEL) {
             textButton.setVisible(true);
             // Levels up to the level stored in game.prefs are playable; later ones are drawn
             // locked with no click handler.
             if (nbr <= game.prefs.getLevel()) {
                    textButton.setStyle(Ui.skin.get("unlocked", TextButton.TextButtonStyle.class));

                    textButton.setText(""+nbr);

                    textButton.clearListeners();
                    textButton.addListener(new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            game.setScreen(new PlayScreen(game, nbr));
                            dispose();
                        }
                    });
                } else {
                    textButton.setStyle(Ui.skin.get("locked", TextButton.TextButtonStyle.class));
                    textButton.setText(""+nbr);
                    // drop a listener left over from a previous page
                    textButton.clearListeners();
                }

            }else {
                sc.get(TextButton.class, "btn_lvl" + j).setVisible(false);
            }

        }
    }

    private void updateVisible(){
        // Only hides the arrows at the range edges and never shows them. The paging listeners make
        // the opposite arrow visible again.
        if ((start - nbr_row) < 1)       retour.setVisible(false);
        if ((end + 1) > Final.ALL_LEVEL )   next.setVisible(false);
    }

    @Override
    public void dispose() {
        game.showBanner(false);
        super.dispose();
    }
}
