/*
 * Icon button on the login screen whose click opens the game's shared settings dialog, using the
 * game passed in directly rather than the screen's.
 */
package app.login;

import app.core.GameApp;
import app.ui.ActionButton;

/**
 * Opens the settings dialog.
 */
final class SettingsButton extends ActionButton {

    final LoginScreen screen;
    final GameApp game;

    SettingsButton(LoginScreen screen, String regionName, GameApp game) {
        super(regionName);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void onClick() {
        game.settingsDialog().showDialog();
    }
}
