/*
 * Button that feeds Keys.BACK into the screen's keyDown, so the button and the back key share one
 * path, whatever that handler does.
 */
package app.lobby;

import app.core.GameApp;
import app.ui.ActionButton;

import com.badlogic.gdx.Input.Keys;

/**
 * Leaves for the login screen, as the back key does.
 */
final class MainBackButton extends ActionButton
{
    final MainScreen screen;
    final GameApp game;
    
    MainBackButton(final MainScreen screen, final String regionName, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
        this.screen.keyDown(Keys.BACK);
    }
}
