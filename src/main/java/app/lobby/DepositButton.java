/*
 * Button built from a named atlas region; a click switches the game to the lobby screen through
 * GameApp.showScreen.
 */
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
    final GameApp game;
    
    DepositButton(final MainScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        this.game.showScreen(Screens.LOBBY);
    }
}
