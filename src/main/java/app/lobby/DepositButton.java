package app.lobby;

import app.core.GameApp;
import app.core.Screens;
import app.ui.ActionButton;

/**
 * "Choose game": opens the lobby of games.
 */
final class DepositButton extends ActionButton
{
    final MainScreen screen;
    final GameApp app;
    
    DepositButton(final MainScreen screen, final String s, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(s);
    }
    
    @Override
    public final void onClick() {
        this.app.showScreen(Screens.LOBBY);
    }
}
