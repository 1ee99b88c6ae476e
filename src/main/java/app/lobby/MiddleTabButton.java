/*
 * Sorts the table list by bet: opens the loading dialog, toggles the shared reversed flag, picks
 * column 2 and asks for the list again.
 */
package app.lobby;

import app.core.GameApp;
import app.data.GameSettings;
import app.net.SessionManager;
import app.ui.ActionButton;

final class MiddleTabButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp game;
    
    MiddleTabButton(final SettingsScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        this.game.loadingDialog().showDialog();
        // flip the sort order, sort by column 2 and request the list again
        GameSettings.getInstance().sortReversed = !GameSettings.getInstance().sortReversed;
        // The flag is shared with TopTabButton, so switching columns also flips the order.
        GameSettings.getInstance().sortColumn = 2;
        SessionManager.requestList();
    }
}
