package app.core;

import app.ScreenSize;
import app.assets.Assets;
import app.ui.ActionButton;
import app.ui.InputField;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;

import supportdev.argame.component.Group;
import supportdev.argame.component.Image;

/**
 * The input bar over the top of the screen. It takes the typing for one field; its action key
 * (the button, or Enter) writes the text into the field, closes the bar and runs the callback.
 */
public final class Keyboard extends Group {

    final GameApp game;
    public final InputField input;
    public final ActionButton actionKey;
    private InputField field;
    private Callback callback;

    Keyboard(GameApp game) {
        this.game = game;
        Image bar = new Image(Assets.getInstance().atlas.findRegion("white"));
        bar.setColor(new Color(0.1f, 0.1f, 0.15f, 0.95f));
        bar.setSize(ScreenSize.WIDTH, 90);
        addActor(bar);
        setSize(bar.getWidth(), bar.getHeight());
        setPosition(0, ScreenSize.HEIGHT - getHeight());
        input = new InputField("", Assets.getInstance().fieldFont);
        input.setPasswordCharacter('*');
        input.setSize(ScreenSize.WIDTH - 260, 60);
        input.setPosition(20, 15);
        input.setTextFieldListener((textField, c) -> {
            if (c == '\r' || c == '\n') {
                confirm();
            }
        });
        addActor(input);
        actionKey = new ActionButton("", Assets.getInstance().atlas.findRegion("btn_trongsuot"), Assets.getInstance().buttonFont, Color.WHITE) {
            @Override
            public void onClick() {
                confirm();
            }
        };
        actionKey.setPosition(ScreenSize.WIDTH - actionKey.getWidth() - 20, getHeight() / 2 - actionKey.getHeight() / 2);
        addActor(actionKey);
        game.overlays.add(this);
    }

    public void reset() {
        field = null;
        callback = null;
        input.setText("");
    }

    /**
     * The field the typing goes to. With keepText the bar starts from the field's text.
     */
    public void setField(InputField field, boolean keepText, String hint) {
        this.field = field;
        input.setText(keepText ? field.getText() : "");
        input.setCursorPosition(input.getText().length());
        input.hint = hint;
    }

    /**
     * Opens the bar with its action key named actionLabel ("OK" when empty), masked for
     * passwords. The owner is the panel that holds the field.
     */
    public void show(String actionLabel, boolean masked, Group owner, Callback callback) {
        this.callback = callback;
        input.setPasswordMode(masked);
        actionKey.label.setText(actionLabel.equals("") ? "OK" : actionLabel);
        Stage stage = (Stage) game.getScreen();
        stage.addActor(this);
        stage.setKeyboardFocus(input);
    }

    public void hide() {
        if (getStage() != null) {
            getStage().setKeyboardFocus(null);
        }
        remove();
    }

    private void confirm() {
        field.setText(input.getText());
        hide();
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
