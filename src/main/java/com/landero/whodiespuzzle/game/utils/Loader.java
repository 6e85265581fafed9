/*
 * Queues the music, the sounds and the two texture atlases on the AssetManager, then builds the
 * WorldFactory and fills its models from the internal file tmx/body/models. The queued assets load
 * only as the manager is updated. music.ogg and debut.ogg are loaded as Music and the rest as
 * Sound.
 */
package com.landero.whodiespuzzle.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.diora.core.Game;
import com.diora.core.factory.Deserialise;
import com.diora.core.factory.WorldFactory;
import com.diora.core.factory.model.Models;
import com.diora.core.game.utils.AssetLoader;

public class Loader implements AssetLoader {

    public void onLoad(AssetManager manager) {

        manager.load("music/music.ogg", Music.class);
        manager.load("music/debut.ogg", com.badlogic.gdx.audio.Music.class);
        manager.load("music/dead.ogg", Sound.class);
        manager.load("music/lose.ogg", Sound.class);
        manager.load("music/touch.ogg", Sound.class);
        manager.load("music/win.ogg", Sound.class);
        manager.load("music/clickActor.ogg", Sound.class);

        manager.load("ui/sprite.atlas", TextureAtlas.class);
        manager.load("ui/ui.atlas", TextureAtlas.class);

        // run() is called directly instead of start(), so the Runnable executes on the calling
        // thread, and Game.GAME.worldFactory and its models are set before onLoad returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // this statement load world factory
                Game.GAME.worldFactory = new WorldFactory();
                // load the model to be used by the factory into the game
                Game.GAME.worldFactory.models = new Deserialise(Gdx.files.internal("tmx/body/models"), null).getObj(Models.class);
            }
        }).run();
    }
}
