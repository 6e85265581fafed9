/*
 * Tracks, in static fields shared by every caller, one level number and how many times it has been
 * repeated; repeat() counts up and either reset clears the count.
 */
package com.landero.whodiespuzzle.game.utils;

public class PlayCount {

    static int level;
    static int repete;

    /**
     * Keeps the given level and clears its repeat count.
     */
    public static void reset(int level){
        PlayCount.level = level;
        repete = 0;
    }

    /**
     * Clears the count and sets the level to 0.
     */
    public static void reset(){
        level = 0;
        repete = 0;
    }

    public static void repeat(){
        repete++;
    }

    public static int getLevel(){
        return level;
    }

    public static int getRepete() {
        return repete;
    }
}
