package com.landero.whodiespuzzle.Tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Ui {

    /** drawables, button and label styles of every stage */
    public static Skin skin;

    public static void load() {
        skin = new Skin(Gdx.files.internal("ui/skin.json"));
    }
}
