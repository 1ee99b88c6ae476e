/*
 * Makes the hotline label tappable with the same rule as the hotline button: it dials the account
 * hotline, or Config.defaultHotline when that is an empty string.
 */
package app.login;

import app.core.GameApp;
import app.config.Config;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

final class HotlineClickListener extends ClickListener {

    final LoginScreen screen;
    final GameApp game;

    HotlineClickListener(LoginScreen screen, GameApp game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        game.session.phone.call(game.session.account.hotline().equals("")?Config.defaultHotline:game.session.account.hotline());
    }
}
