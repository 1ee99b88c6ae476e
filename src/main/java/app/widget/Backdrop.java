package app.widget;

import app.assets.Assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import supportdev.argame.component.Image;

/**
 * An image of a texture, a region, or frames played one after another.
 */
public class Backdrop extends Image {

    /** For frames: start again after the last one instead of staying on it. */
    public boolean looping;
    private Animation<AtlasRegion> animation;
    private float time;

    public Backdrop(Texture texture) {
        super(texture);
    }

    public Backdrop(TextureRegion region) {
        super(region);
    }

    public Backdrop(String regionName) {
        super(Assets.getInstance().atlas.findRegion(regionName));
    }

    public Backdrop(Array<AtlasRegion> frames, float frameTime) {
        super(frames.first());
        animation = new Animation<>(frameTime, frames);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (animation != null) {
            time += delta;
            ((TextureRegionDrawable) getDrawable()).setRegion(animation.getKeyFrame(time, looping));
        }
    }
}
