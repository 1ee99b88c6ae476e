/*
 * Button on SettingsScreen whose click opens the game's settings dialog through
 * GameApp.settingsDialog().
 */
package app.lobby;

import app.core.GameApp;
import app.ui.ActionButton;

final class SettingsButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp game;
    
    SettingsButton(final SettingsScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        this.game.settingsDialog().showDialog();
    }
}
