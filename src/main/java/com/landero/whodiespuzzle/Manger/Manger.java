/*
 * Keeps the play screen it is given, plus a player count that starts at 4 and a current-player
 * colour that starts unset.
 */
package com.landero.whodiespuzzle.Manger;

import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.Final;

public class Manger {

    private PlayScreen screen;

    private int nbrPlayer = 4;
    private Final.color currentPlyer;

    public Manger(PlayScreen screen) {

        this.screen = screen;

    }

}
