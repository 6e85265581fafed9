/*
 * Holds the product id strings matched by GameTask's purchase switches, plus a static
 * forest-unlock flag that starts out false.
 */
package com.landero.whodiespuzzle.game.utils;

public class InAppProducts {
    /** unlock free ad application product */
    public final static String free_ads = "free_ads";

    public final static String unlock_forest_levels = "unlock_forest_levels";

    public static boolean isForestLevelsUnlocked;
}
