package app.ui;

import app.assets.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import supportdev.argame.component.Group;
import supportdev.argame.component.Image;
import supportdev.argame.component.Label;

/**
 * A button drawn from one atlas region, optionally with a caption. A click runs onClick. The icon
 * stretches to the button's size.
 */
public abstract class ActionButton extends Group {

    /** 0: the caption is centred on the icon; 1: it sits under the icon, where the screen puts it. */
    public int labelMode = 0;
    public Label label;
    private final Image icon;

    public ActionButton(String regionName) {
        this(Assets.getInstance().atlas.findRegion(regionName));
    }

    public ActionButton(AtlasRegion region) {
        this(null, region, null, null);
    }

    public ActionButton(String text, AtlasRegion region, BitmapFont font, Color color) {
        icon = new Image(region);
        icon.setTouchable(Touchable.disabled);
        addActor(icon);
        if (text != null) {
            label = new Label(text, font);
            label.setColor(color);
            label.setAlignment(Align.center);
            label.setTouchable(Touchable.disabled);
            addActor(label);
        }
        setSize(icon.getWidth(), icon.getHeight());
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClick();
            }
        });
    }

    @Override
    protected void sizeChanged() {
        icon.setSize(getWidth(), getHeight());
        if (label != null) {
            label.setSize(getWidth(), labelMode == 0 ? getHeight() : label.getPrefHeight());
        }
    }

    public abstract void onClick();
}
