package app.lobby;

import app.core.GameApp;
import app.core.Screens;
import app.ui.ActionButton;

/**
 * Returns to the main screen.
 */
final class BackButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp app;
    
    BackButton(final SettingsScreen screen, final String s, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(s);
    }
    
    @Override
    public final void onClick() {
        this.app.showScreen(Screens.MAIN);
    }
}
