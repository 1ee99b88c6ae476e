/*
 * Button drawn from a named atlas region whose click opens the shared gift dialog held by GameApp.
 */
package app.lobby;

import app.core.GameApp;
import app.ui.ActionButton;

/**
 * Opens the gift dialog, where rewards are exchanged.
 */
final class ExchangeButton extends ActionButton
{
    final MainScreen screen;
    final GameApp game;
    
    ExchangeButton(final MainScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        this.game.giftDialog().showDialog();
    }
}
