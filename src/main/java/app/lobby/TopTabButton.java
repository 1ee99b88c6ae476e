package app.lobby;

import app.core.GameApp;
import app.data.GameSettings;
import app.net.SessionManager;
import app.ui.ActionButton;

/**
 * Tab button that flips the sort order and reloads the list.
 */
final class TopTabButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp app;
    
    TopTabButton(final SettingsScreen screen, final String s, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(s);
    }
    
    @Override
    public final void onClick() {
        // The loading dialog is shown before the list request is sent.
        this.app.loadingDialog().showDialog();
        // flip the sort order, sort by column 1 and request the list again
        GameSettings.getInstance().sortReversed = !GameSettings.getInstance().sortReversed;
        GameSettings.getInstance().sortColumn = 1;
        SessionManager.requestList();
    }
}
