/*
 * Confirmation popup built on the shared popup frame, adding OK and cancel buttons side by side
 * below the text. show stores the callback and question before displaying. OK reads that stored
 * callback when clicked, so show must have been called before OK can work.
 */
package app.ui;

import app.assets.Assets;
import app.core.Callback;
import app.core.GameApp;

import com.badlogic.gdx.graphics.Color;

/**
 * A question with OK and cancel. OK closes it and runs the callback; cancel only closes it.
 */
public final class ConfirmPopup extends PopupDialog {

    private Callback callback;

    public ConfirmPopup(GameApp game) {
        super(game, "Thông báo");
        ActionButton ok = new ActionButton("OK", Assets.getInstance().atlas.findRegion("btn_trongsuot"), Assets.getInstance().buttonFont, Color.WHITE) {
            @Override
            public void onClick() {
                // Hides before running the callback. A callback that opens another dialog or calls
                // show again is therefore not undone by this hide.
                hideDialog();
                callback.onConfirm();
            }
        };
        ActionButton cancel = new ActionButton("Hủy", Assets.getInstance().atlas.findRegion("btn_trongsuot"), Assets.getInstance().buttonFont, Color.WHITE) {
            @Override
            public void onClick() {
                hideDialog();
            }
        };
        // The buttons sit 20 units either side of the popup's centre line, 30 units above its
        // bottom edge. For example, a 600-wide popup puts OK's right edge at 280 and cancel's left
        // edge at 320.
        ok.setPosition(getWidth() / 2 - ok.getWidth() - 20, 30);
        cancel.setPosition(getWidth() / 2 + 20, 30);
        addActor(ok);
        addActor(cancel);
    }

    public void show(String question, Callback callback) {
        this.callback = callback;
        body.setText(question);
        showDialog();
    }
}
