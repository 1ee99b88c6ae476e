package app.lobby;

import app.core.GameApp;
import app.ui.ActionButton;

/**
 * Opens the gift dialog, where rewards are exchanged.
 */
final class ExchangeButton extends ActionButton
{
    final MainScreen screen;
    final GameApp app;
    
    ExchangeButton(final MainScreen screen, final String s, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(s);
    }
    
    @Override
    public final void onClick() {
        this.app.giftDialog().showDialog();
    }
}
