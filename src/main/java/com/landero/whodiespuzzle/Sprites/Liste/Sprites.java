/*
 * Groups lists of TileObjects so that they can all be updated and drawn together each frame,
 * visiting the lists in the order they were added. The constructor registers the internal list as
 * the first group, so objects added one at a time with add(TileObject) are visited before any
 * lists added later.
 */
package com.landero.whodiespuzzle.Sprites.Liste;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.landero.whodiespuzzle.Sprites.TileObjects.TileObject;

import java.util.ArrayList;

public class Sprites {
    private ArrayList<ArrayList<TileObject>> sprites=new ArrayList<ArrayList<TileObject>>();
    private ArrayList<TileObject> sprite=new ArrayList<TileObject>();
    public ArrayList<Integer> menDies=new ArrayList<Integer>();
    public ArrayList<Integer> menSelect=new ArrayList<Integer>();
    public ArrayList<TileObject> objects=new ArrayList<TileObject>();


    public Sprites() {
        add(sprite);
    }

    /**
     * Adding the same list twice makes its objects update and draw twice per frame.
     */
    public void add(ArrayList<TileObject> sprs) {
        sprites.add(sprs);
    }
    public void add(TileObject spr) {
        sprite.add(spr);
    }
    public void update(float dt){
        for (ArrayList<TileObject> list: sprites)
            for (TileObject sprite:list)
                sprite.update(dt);
    }
    public void draw(Batch batch){
        for (ArrayList<TileObject> list: sprites)
            for (TileObject sprite:list)
                sprite.render(batch);
    }
}
