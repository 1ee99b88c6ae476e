/*
 * Button drawn from the "ic_thongbao" region; a click opens the shared notice dialog through the
 * screen's game.
 */
package app.lobby;

import app.ui.ActionButton;

/**
 * Opens the notice dialog.
 */
final class SideButton extends ActionButton
{
    final MainScreen screen;
    
    SideButton(final MainScreen screen) {
        this.screen = screen;
        super("ic_thongbao");
    }
    
    @Override
    public final void onClick() {
        this.screen.game.noticeDialog().showDialog();
    }
}
