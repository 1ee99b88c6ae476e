/*
 * Button built from a named atlas region; a click opens the shared settings dialog kept by
 * GameApp.
 */
package app.lobby;

import app.core.GameApp;
import app.ui.ActionButton;

/**
 * Opens the settings dialog.
 */
final class MainSettingsButton extends ActionButton
{
    final MainScreen screen;
    final GameApp game;
    
    MainSettingsButton(final MainScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        this.game.settingsDialog().showDialog();
    }
}
