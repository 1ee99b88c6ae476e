/*
 * Button that toggles the show-full-tables flag, updates the tick icon to match, and shows the
 * loading dialog while a new table list is requested.
 */
package app.lobby;

import app.core.GameApp;
import app.net.SessionManager;
import app.ui.ActionButton;

/**
 * Shows or hides the full tables, then reloads the list.
 */
final class HideToggleButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp game;
    
    HideToggleButton(final SettingsScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        // The flag is static, so the choice outlasts this screen instance; the icon changes before
        // the server's new list arrives.
        SettingsScreen.tickChecked = !SettingsScreen.tickChecked;
        this.screen.tickIcon.setVisible(SettingsScreen.tickChecked);
        this.game.loadingDialog().showDialog();
        SessionManager.requestList();
    }
}
