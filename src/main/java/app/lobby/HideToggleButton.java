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
    final GameApp app;
    
    HideToggleButton(final SettingsScreen screen, final String s, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(s);
    }
    
    @Override
    public final void onClick() {
        SettingsScreen.tickChecked = !SettingsScreen.tickChecked;
        this.screen.tickIcon.setVisible(SettingsScreen.tickChecked);
        this.app.loadingDialog().showDialog();
        SessionManager.requestList();
    }
}
