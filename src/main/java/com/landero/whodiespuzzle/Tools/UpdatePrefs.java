package com.landero.whodiespuzzle.Tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class UpdatePrefs {

    public Preferences prefs;

    public UpdatePrefs() {
        prefs = getPrefs();

    }

    /**
     * @return la referenc de Preferenc a base de donné scenes
     */
    public Preferences getPrefs() {

        return Gdx.app.getPreferences("swp_boxx_Prefs");

    }

    /**
     * @param bool tu peux changer la valeur son + / son -
     */
    public void updateMusic(boolean bool) {
        prefs.putBoolean("music", bool);
        prefs.flush();
    }

    /**
     * @param imge tu peux changer la valeur de personnage
     */
    public void updatePlayer(String key, String imge) {
        prefs.putString(key, imge);
        prefs.flush();
    }

    public void updateSound(boolean bool) {
        prefs.putBoolean("sound", bool);
        prefs.flush();
    }

    public void updateControl(boolean bool) {
        prefs.putBoolean("control", bool);
        prefs.flush();
    }


    /**
     * @param score tu peux changer la valeur de Best Score
     */
    public void updateBestScore(int score) {
        if (score > getBestScoree()) {
            prefs.putInteger("bestScore", score);
            prefs.flush();
        }
    }

    public void updateTotalScore(int score) {

        int s = getTotalScore();
        s += score;

        prefs.putInteger("totalScore", s);
        prefs.flush();

    }

    /**
     * @return le meilleur Score dans le jeux
     */
    public Integer getBestScoree() {
        return prefs.getInteger("bestScore", 0);
    }

    /**
     * @return le Score total dans le jeux
     */
    public Integer getTotalScore() {
        return prefs.getInteger("totalScore", 0);
    }

    public boolean isSoundAllow() {
        return prefs.getBoolean("sound");
    }

    public boolean isMusicAllow() {
        return prefs.getBoolean("music");
    }

    public boolean isControlAllow() {
        return prefs.getBoolean("control");
    }

    public void updateLevel(int level) {

        if (getLevel() < level) {
            prefs.putInteger("level", level);
            prefs.flush();
        }
    }

    public int getLevel() {
        return prefs.contains("level") ? prefs.getInteger("level") : 1;
    }
}
