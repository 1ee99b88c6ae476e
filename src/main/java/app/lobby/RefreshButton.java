/*
 * Button that reloads the table list behind the loading dialog, throttled against
 * SettingsScreen.lastRefreshTime.
 */
package app.lobby;

import app.core.GameApp;
import app.net.SessionManager;
import app.ui.ActionButton;

/**
 * Reloads the list, unless the last one arrived less than three seconds ago.
 */
final class RefreshButton extends ActionButton
{
    static final long MIN_INTERVAL = 3000;
    final SettingsScreen screen;
    final GameApp game;
    
    RefreshButton(final SettingsScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        // For example, a click 2000 ms after lastRefreshTime returns silently, with no loading
        // dialog shown. This method never updates lastRefreshTime.
        if (System.currentTimeMillis() - SettingsScreen.lastRefreshTime < MIN_INTERVAL) return;
        this.game.loadingDialog().showDialog();
        SessionManager.requestList();
    }
}
