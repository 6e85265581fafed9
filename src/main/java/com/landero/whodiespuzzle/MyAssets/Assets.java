/*
 * Wraps a libGDX AssetManager that queues the game's music, four sounds and two texture atlases,
 * then blocks until all of them are loaded. Callers run loadAssets before getAtlas, since asking
 * the manager for a path that is not loaded throws. dispose releases everything loaded through the
 * manager.
 */
package com.landero.whodiespuzzle.MyAssets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable {

    public AssetManager manger;

    public Assets() {
        this.manger = new AssetManager();
    }

    /**
     * Advances loading by one step and returns true once the queue is empty; after loadAssets it
     * returns true at once.
     */
    public boolean isUpdated() {
        return manger.update();
    }

    public void loadAssets() {

        manger.load("music/music.ogg", Music.class);

        manger.load("music/lose.ogg", Sound.class);
        manger.load("music/win.ogg", Sound.class);
        manger.load("music/dead.ogg", Sound.class);
        manger.load("music/touch.ogg", Sound.class);

        manger.load("sprites/button.atlas", TextureAtlas.class);
        manger.load("sprites/sprites.atlas", TextureAtlas.class);

        // finishLoading blocks the calling thread until everything queued above is in memory.
        manger.finishLoading();
    }

    public TextureAtlas getAtlas(String name) {

        // A name such as "button" resolves to sprites/button.atlas, one of the two atlases loaded
        // above.
        return manger.get("sprites/"+name+".atlas", TextureAtlas.class);
    }


    @Override
    public void dispose() {
        manger.dispose();
    }
}
