package app.lobby;

import app.core.GameApp;
import app.ui.ActionButton;

/**
 * Opens the settings dialog.
 */
final class MainSettingsButton extends ActionButton
{
    final MainScreen screen;
    final GameApp app;
    
    MainSettingsButton(final MainScreen screen, final String s, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(s);
    }
    
    @Override
    public final void onClick() {
        this.app.settingsDialog().showDialog();
    }
}
