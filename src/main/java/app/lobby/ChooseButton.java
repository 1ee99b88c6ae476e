package app.lobby;

import app.core.GameApp;
import app.net.SessionManager;
import app.ui.ActionButton;

/**
 * "Play now": asks the server for a seat at any free table of the game.
 */
final class ChooseButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp app;
    
    ChooseButton(final SettingsScreen screen, final String s, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(s);
    }
    
    @Override
    public final void onClick() {
        SessionManager.requestSeat(-1);
    }
}
