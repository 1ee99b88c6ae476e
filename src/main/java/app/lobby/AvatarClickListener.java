/*
 * Click listener that runs the base handling, then reaches the game through the MainScreen's game
 * field and opens its user info dialog for the GameSettings player.
 */
package app.lobby;

import app.data.GameSettings;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

/**
 * Opens the user info dialog for the current GameSettings user.
 */
final class AvatarClickListener extends ClickListener
{
    final MainScreen screen;

    AvatarClickListener(final MainScreen screen) {
        this.screen = screen;
        super();
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        // The user is read at click time, so the dialog shows whoever is logged in now.
        screen.game.userInfoDialog().showUser(GameSettings.getInstance().user);
    }
}
