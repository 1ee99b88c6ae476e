/*
 * Click listener for a LobbyScreen that opens the top-up dialog after the base click handling,
 * except when GameSettings mode is 10, where the click does nothing more.
 */
package app.lobby;

import app.data.GameSettings;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

final class MenuClickListener extends ClickListener
{
    final LobbyScreen screen;
    
    MenuClickListener(final LobbyScreen screen) {
        this.screen = screen;
        super();
    }
    
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        if (GameSettings.getInstance().mode == 10) return;
        this.screen.game.topUpDialog().showDialog();
    }
}
