package com.landero.whodiespuzzle.game.utils;

public class PlayCount {

    static int level;
    static int repete;

    /**
     * Clears only the repeat count; the stored level is left unchanged.
     */
    public static void reset(int level){
        repete = 0;
    }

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
