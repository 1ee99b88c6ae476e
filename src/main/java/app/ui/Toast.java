/*
 * Single reusable toast label that adds itself to the game's overlays, so it follows screen
 * changes while it is visible. show resizes the label to the new text and centres it horizontally
 * 120 units above the bottom. It then puts the label on the current stage and runs a two-second
 * hold and a half-second fade before removing it.
 */
package app.ui;

import app.ScreenSize;
import app.assets.Assets;
import app.core.GameApp;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import supportdev.argame.component.Actions;
import supportdev.argame.component.Label;

/**
 * A short message near the bottom of the screen that fades away by itself.
 */
public final class Toast extends Label {

    final GameApp game;

    public Toast(GameApp game) {
        super("", Assets.getInstance().labelFont);
        this.game = game;
        LabelStyle style = new LabelStyle(getStyle());
        TextureRegionDrawable background = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("white"));
        // Pads the text by 20 on the left and right and 12 on the top and bottom, inside a box
        // tinted to 75 percent opaque black.
        background.setLeftWidth(20);
        background.setRightWidth(20);
        background.setTopHeight(12);
        background.setBottomHeight(12);
        style.background = background.tint(new Color(0, 0, 0, 0.75f));
        setStyle(style);
        setTouchable(Touchable.disabled);
        game.overlays.add(this);
    }

    public void show(String text) {
        setText(text);
        pack();
        setPosition(ScreenSize.WIDTH / 2 - getWidth() / 2, 120);
        ((Stage) game.getScreen()).addActor(this);
        // Clearing the pending actions and restoring full alpha lets a new message restart the
        // timer, even while the previous one is mid-fade.
        clearActions();
        getColor().a = 1;
        addAction(Actions.sequence(Actions.delay(2f), Actions.fadeOut(0.5f), Actions.removeActor()));
    }
}
