/*
 * Click listener that runs the base ClickListener handling and then opens the shared user info
 * dialog, filled with the player GameSettings holds at that moment.
 */
package app.lobby;

import app.core.GameApp;
import app.data.GameSettings;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

/**
 * Opens the user info dialog for the current GameSettings user.
 */
final class AccountClickListener extends ClickListener
{
    final MainScreen screen;
    final GameApp game;

    AccountClickListener(final MainScreen screen, final GameApp game) {
        this.screen = screen;
        this.game = game;
        // The fields are assigned before the super() call, which the language allows for plain
        // field assignments.
        super();
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        this.game.userInfoDialog().showUser(GameSettings.getInstance().user);
    }
}
