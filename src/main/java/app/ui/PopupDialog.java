/*
 * Base popup centred on the virtual screen, made of a frame image, a yellow title strip along its
 * top 60 units, a centred body label below it and a close button in the top-right corner. Each
 * instance adds itself to the game's overlays when built, and BaseScreen.onShow uses that list to
 * move a showing dialog onto the next screen. showDialog and hideDialog add it to and remove it
 * from the current stage and keep isShowing in step.
 */
package app.ui;

import app.ScreenSize;
import app.assets.Assets;
import app.core.GameApp;
import app.data.GameSettings;
import app.data.User;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;

import supportdev.argame.component.Group;
import supportdev.argame.component.Image;
import supportdev.argame.component.Label;

/**
 * A popup in the middle of the screen: a title, a line of text and a close button.
 */
public class PopupDialog extends Group {

    public boolean isShowing = false;
    final GameApp game;
    final Label body;

    public PopupDialog(GameApp game, String title) {
        this.game = game;
        Image frame = new Image(Assets.getInstance().atlas.findRegion("bg_popup"));
        addActor(frame);
        setSize(frame.getWidth(), frame.getHeight());
        // The position is centred using the frame's size; with a 600-wide frame and a 1280-wide
        // screen, x is 640 - 300 = 340.
        setPosition(ScreenSize.WIDTH / 2 - getWidth() / 2, ScreenSize.HEIGHT / 2 - getHeight() / 2);
        Label titleLabel = new Label(title, Assets.getInstance().nameFont);
        titleLabel.setColor(Color.YELLOW);
        titleLabel.setSize(getWidth(), 60);
        titleLabel.setAlignment(Align.center);
        titleLabel.setY(getHeight() - 60);
        addActor(titleLabel);
        body = new Label("", Assets.getInstance().labelFont);
        body.setSize(getWidth(), getHeight() - 60);
        body.setAlignment(Align.center);
        addActor(body);
        ActionButton close = new ActionButton("btn_dong") {
            @Override
            public void onClick() {
                hideDialog();
            }
        };
        close.setPosition(getWidth() - close.getWidth(), getHeight() - close.getHeight());
        addActor(close);
        game.overlays.add(this);
    }

    public void showDialog() {
        ((Stage) game.getScreen()).addActor(this);
        isShowing = true;
    }

    public void hideDialog() {
        // remove detaches the dialog from whatever holds it and has no effect when it has no
        // parent, so hiding twice only clears isShowing again.
        remove();
        isShowing = false;
    }

    /** Shows who the player is: name, id and gold. */
    public void showUser(User user) {
        body.setText(user.displayName + "\nID: " + user.id + "\n" + GameSettings.formatGold(user.gold));
        showDialog();
    }
}
