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
    final GameApp game;
    
    ChooseButton(final SettingsScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        SessionManager.requestSeat(-1);
    }
}
