/*
 * Base class for map-driven game objects: a Sprite that also owns a Box2D body built from a Tiled
 * map object. The constructor only stores the world, map and screen. Subclasses then call bodyDef,
 * which uses createBody to convert pixel bounds into metres and fill POS_X, POS_Y, WIDTH and
 * HEIGHT. After that they call spriteDef, whose createSprite relies on those fields and on body.
 * Each frame the subclass update repositions the sprite through updateSprite, and render draws it.
 * Subclasses that rebuild fixtures reassign body or fixture, and the filter helpers act on
 * whatever fixture holds at the time.
 */
package com.landero.whodiespuzzle.Sprites.TileObjects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Ellipse;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.landero.whodiespuzzle.Screens.PlayScreen;
import com.landero.whodiespuzzle.Tools.Final;

public abstract class TileObject extends Sprite {
    protected final float PPM=Final.PPM;
    /**
     * POS_X and POS_Y hold the body centre after createBody, but the sprite's lower-left corner
     * after updateXY, so their meaning depends on which call ran last.
     */
    protected float POS_X;
    protected float POS_Y;
    protected float WIDTH;
    protected float HEIGHT;
    /**
     * createBody reads this value, so a subclass must set it before calling createBody.
     */
    protected float density=1;
    protected MapObject object;
    protected PlayScreen screen;
    protected Body body;
    protected Fixture fixture;
    protected World world;
    protected TiledMap map;

    public TileObject(PlayScreen screen, MapObject object) {
        this.object = object;
        this.screen=screen;
        this.world = screen.getWorld();
        this.map = screen.getMap();
    }
    public abstract void bodyDef();
    public abstract void spriteDef();
    public abstract void onHit();
    public abstract void update(float dt);
    public abstract void render(Batch batch);

    /**
     * The shape follows the map object type. Only rectangles and ellipses fill the bounds fields.
     * Polygon and polyline vertices are already in world units, so their body sits at POS_X/POS_Y
     * as left (zero unless set earlier). The object must be one of these four types, or there is
     * no shape to build.
     */
    void createBody(BodyDef.BodyType bodyType){
        BodyDef bdef=new BodyDef();
        bdef.type= bodyType;
        FixtureDef fdef=new FixtureDef();
        fdef.density=density;
        if(object instanceof RectangleMapObject){
            Rectangle bounds= ((RectangleMapObject)object).getRectangle();
            boundsBody(bounds.x, bounds.y, bounds.width, bounds.height);
            PolygonShape rect=new PolygonShape();
            rect.setAsBox(WIDTH/2,HEIGHT/2);
            fdef.shape= rect;
        }else if(object instanceof EllipseMapObject){
            Ellipse circle=((EllipseMapObject)object).getEllipse();
            boundsBody(circle.x,circle.y,circle.width,circle.height);
            // The radius comes from the width alone; the ellipse height only affects HEIGHT.
            CircleShape cir=new CircleShape();
            cir.setRadius(WIDTH/2);
            fdef.shape=cir;
        }else if(object instanceof PolygonMapObject) {
            PolygonShape pol = new PolygonShape();
            pol.set(getPolygon());
            fdef.shape = pol;
        }else if(object instanceof PolylineMapObject){
            ChainShape chain=new ChainShape();
            chain.createChain(getPoints());
            fdef.shape=chain;
        }
        bdef.position.set(POS_X,POS_Y);
        body=world.createBody(bdef);
        fixture=body.createFixture(fdef);
        // Box2D copies the shape into the fixture, so the shape's native memory can be freed here.
        fdef.shape.dispose();
    }
    /**
     * Converts Tiled pixels to metres and moves the position from the lower-left corner to the
     * centre: a 64-px-wide rectangle at x=32 gives WIDTH 64/PPM and POS_X (32+32)/PPM.
     */
    private void boundsBody(float x, float y, float width, float height){
        WIDTH= (width/PPM);
        HEIGHT= (height/PPM);
        POS_X= (x/PPM)+WIDTH/2;
        POS_Y= (y/PPM)+HEIGHT/2;
    }
    /**
     * Needs body to exist. updateXY turns the body centre into the lower-left corner, which
     * setPosition then applies after the size and region are set.
     */
    void createSprite(String nameAtlas, String nameRegion){
        updateXY(body);
        this.setBounds(getX(),getY(),WIDTH,HEIGHT);
        setOriginCenter();
        setRegion(screen.getRegion(nameAtlas,nameRegion));
        setPosition(POS_X,POS_Y);
    }

    /**
     * Sizes an extra sprite and centres it on the given body; the getX/getY passed to setBounds
     * are overridden by the final setPosition.
     */
    protected void createSprite(Sprite sprite, Body body, Vector2 size, String nameAtlas, String nameRegion){
        sprite.setBounds(getX(),getY(),size.x,size.y);
        sprite.setOriginCenter();
        sprite.setRegion(screen.getRegion(nameAtlas,nameRegion));
        sprite.setPosition((body.getPosition().x-size.x/2),(body.getPosition().y-size.y/2));
    }

    private float[] getPolygon(){
        float[] vertices=((PolygonMapObject)object).getPolygon().getTransformedVertices();
        // Scales every coordinate from pixels to metres so that the vertices match the world's
        // units.
        for (int i=0;i<vertices.length;i++) vertices[i]/=PPM;
        return vertices;
    }
    protected float[] getPoints(){
        float[] vertices=((PolylineMapObject)object).getPolyline().getTransformedVertices();
        for (int x=0;x<vertices.length;x++) vertices[x]/=PPM;
        return vertices;
    }
    protected float getBodyAngle(Body body){return (float)Math.toDegrees(body.getAngle());}

    /**
     * Divides mass by the circle's area (pi taken as 3.14), so the body's total mass comes out
     * close to the mass property.
     */
    protected float getDensity(int mass){
        Ellipse circle=((EllipseMapObject)object).getEllipse();
        float r=(circle.width/2)/PPM;
        return mass/(3.14f*r*r);
    }

    /**
     * Box2D's default mask is left in place, so this fixture can collide with every category.
     * Storing this object as user data lets contact handling get from a fixture back to its
     * object.
     */
    protected void setCategoryFilter(short filterBit){
        Filter filter=new Filter();
        filter.categoryBits=filterBit;
        fixture.setFilterData(filter);
        fixture.setUserData(this);
    }
    protected void setCategoryFilter(short filterBit,int filerMask){
        Filter filter=new Filter();
        filter.categoryBits=filterBit;
        // The int mask is narrowed to Box2D's 16-bit field, so only the low 16 bits are kept.
        filter.maskBits=(short)filerMask;
        fixture.setFilterData(filter);
        fixture.setUserData(this);
    }

    protected TiledMapTileLayer.Cell getCell(String layerName){
        TiledMapTileLayer layer = (TiledMapTileLayer) this.map.getLayers().get(layerName);
        // Turns the body position back into pixels and divides by the tile size, truncating to a
        // cell index.
        return layer.getCell((int) (body.getPosition().x * PPM / Final.T_WIDHT), (int) (body.getPosition().y * PPM / Final.T_HEIGHT));
    }
    /**
     * Converts the body centre into the lower-left corner that Sprite positions use.
     */
    protected void updateXY(Body body){
        POS_X=body.getPosition().x-WIDTH/2;
        POS_Y=body.getPosition().y-HEIGHT/2;
    }
    protected void updateSprite(){
        updateXY(body);
        setPosition(POS_X,POS_Y);
    }
    protected void updateSprite(Body body){
        updateXY(body);
        setPosition(POS_X,POS_Y);
    }
    /**
     * Centres the given sprite on this object's own body, not on any body passed elsewhere.
     */
    protected void updateSprite(Sprite sprite){
        sprite.setPosition(body.getPosition().x-sprite.getWidth()/2,body.getPosition().y-sprite.getHeight()/2);
    }

    boolean isSelect(String key){
        // A missing key gives false; a present key must hold a Boolean.
        return object.getProperties().containsKey(key)? object.getProperties().get(key,Boolean.class) :false;
    }

    Animation<TextureRegion> getAnim(int num, String name){
        Array<TextureRegion> frames=new Array<TextureRegion>();
        frames.clear();
        // Regions are named name1 to name<num>, so num 3 and name "run" give run1, run2, run3,
        // shown 0.1 s each.
        for (int i=1;i<=num;i++) frames.add(screen.getRegion("sprites",name+i));
        return new Animation<TextureRegion>(0.1f,frames);
    }
    /**
     * A linear scan that stops at the first match; an empty array gives false.
     */
    boolean isThere(int tab[],int num){
        boolean there=false;
        for (int i:tab)
            if(i==num) {there=true;break;}
        return there;
    }

}
