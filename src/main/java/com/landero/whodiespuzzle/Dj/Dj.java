/*
 * Plays the game's looping music and its one-shot sounds. Both are fetched by path from the shared
 * asset manager and played only when the saved music or sound preference allows it.
 */
package com.landero.whodiespuzzle.Dj;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;
import com.landero.whodiespuzzle.MyAssets.Assets;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.UpdatePrefs;

public class Dj implements Disposable {

    private final Assets mg;
    private final UpdatePrefs prefs;
    private final Music music;

    public Dj(PlayScreen screen) {
        mg = screen.getGame().mg;
        prefs = screen.getGame().prefs;
        music = mg.manger.get("music/music.ogg", Music.class);
        music.setLooping(true);
        // The music preference is read only here, at construction, so turning it on later does not
        // start this instance.
        if (prefs.isMusicAllow()) music.play();
    }

    public void pauseMusic() {
        music.pause();
    }

    public void stopMusic() {
        music.stop();
    }

    public void playSound(String name) {
        // A name such as "touch" resolves to music/touch.ogg, which must already be loaded in the
        // asset manager.
        if (prefs.isSoundAllow()) mg.manger.get("music/" + name + ".ogg", Sound.class).play();
    }

    /** the music belongs to the assets: it is only stopped here */
    @Override
    public void dispose() {
        music.stop();
    }
}
