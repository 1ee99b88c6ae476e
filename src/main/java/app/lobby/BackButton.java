/*
 * Button on SettingsScreen whose click switches the game to the main screen by calling
 * GameApp.showScreen with Screens.MAIN.
 */
package app.lobby;

import app.core.GameApp;
import app.core.Screens;
import app.ui.ActionButton;

final class BackButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp game;
    
    BackButton(final SettingsScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        this.game.showScreen(Screens.MAIN);
    }
}
