/*
 * Icon-only lobby button whose click opens the game's top-up dialog. It reaches the game through
 * the main screen it was built with.
 */
package app.lobby;

import app.ui.ActionButton;

/**
 * Opens the top-up dialog.
 */
final class TopUpButton extends ActionButton
{
    final MainScreen screen;
    
    TopUpButton(final MainScreen screen, final String regionName) {
        this.screen = screen;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        this.screen.game.topUpDialog().showDialog();
    }
}
