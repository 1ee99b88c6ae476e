/*
 * Settings popup with two captioned switches stacked around its centre, each bound to a boolean in
 * the account preferences. A click flips the stored value, using the switch's default when the key
 * is unset, and flushes it. It then refreshes the sound flag in GameSettings and redraws the
 * caption, so the label matches what is stored.
 */
package app.ui;

import app.assets.Assets;
import app.core.GameApp;
import app.data.GameSettings;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;

/**
 * The settings popup: sound ("amthanh", off when unset) and remembering the password ("savepas",
 * on when unset), each a switch that writes its preference at once.
 */
public final class SettingsDialog extends PopupDialog {

    public final ActionButton soundSwitch, savePasswordSwitch;

    public SettingsDialog(GameApp game) {
        super(game, "Cài đặt");
        soundSwitch = new PreferenceSwitch("Âm thanh", "amthanh", false);
        savePasswordSwitch = new PreferenceSwitch("Lưu mật khẩu", "savepas", true);
        // The sound switch sits 10 units above the centre line and the password switch 10 units
        // below it, sharing the same x so both are centred.
        soundSwitch.setPosition(getWidth() / 2 - soundSwitch.getWidth() / 2, getHeight() / 2 + 10);
        savePasswordSwitch.setPosition(soundSwitch.getX(), getHeight() / 2 - savePasswordSwitch.getHeight() - 10);
        addActor(soundSwitch);
        addActor(savePasswordSwitch);
    }

    private final class PreferenceSwitch extends ActionButton {

        final String caption, key;
        final boolean unset;

        PreferenceSwitch(String caption, String key, boolean unset) {
            super(caption, Assets.getInstance().atlas.findRegion("btn_trongsuot"), Assets.getInstance().buttonFont, Color.WHITE);
            this.caption = caption;
            this.key = key;
            this.unset = unset;
            // Widened to 300 after construction; ActionButton.sizeChanged stretches the icon and
            // caption to the new width.
            setSize(300, getHeight());
            showValue();
        }

        private void showValue() {
            label.setText(caption + ": " + (game.session.account.prefs.getBoolean(key, unset) ? "bật" : "tắt"));
        }

        @Override
        public void onClick() {
            Preferences prefs = game.session.account.prefs;
            // Reads with the same default that showValue uses, so the first click on an unset
            // savepas stores false and the caption switches to its off text.
            prefs.putBoolean(key, !prefs.getBoolean(key, unset));
            prefs.flush();
            // The sound flag is reloaded on a click of either switch, which keeps GameSettings in
            // step with the stored amthanh value.
            GameSettings.getInstance().soundEnabled = prefs.getBoolean("amthanh", false);
            showValue();
        }
    }
}
