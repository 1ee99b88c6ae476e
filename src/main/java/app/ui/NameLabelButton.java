/*
 * Title plate sized to its frame image, with a label that covers the whole frame so the text from
 * setTitle is centred both ways.
 */
package app.ui;

import app.assets.Assets;
import app.lobby.base.BaseScreen;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import supportdev.argame.component.Group;
import supportdev.argame.component.Image;
import supportdev.argame.component.Label;

/**
 * The name plate at the top of a screen: a frame with a centred title.
 */
public final class NameLabelButton extends Group {

    final BaseScreen screen;
    private final Label title;

    public NameLabelButton(BaseScreen screen) {
        this.screen = screen;
        Image frame = new Image(Assets.getInstance().atlas.findRegion("khung_ten"));
        addActor(frame);
        // The size is taken from the frame before the label is made, so the label can fill exactly
        // the frame's area.
        setSize(frame.getWidth(), frame.getHeight());
        title = new Label("", Assets.getInstance().nameFont);
        title.setSize(getWidth(), getHeight());
        title.setAlignment(Align.center);
        // The title starts empty and is untouchable, so it never catches touches that land on the
        // plate.
        title.setTouchable(Touchable.disabled);
        addActor(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
