package app.lobby;

import app.core.GameApp;
import app.ui.ActionButton;

/**
 * Opens the settings dialog.
 */
final class SettingsButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp app;
    
    SettingsButton(final SettingsScreen screen, final String s, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(s);
    }
    
    @Override
    public final void onClick() {
        this.app.settingsDialog().showDialog();
    }
}
