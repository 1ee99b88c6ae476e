/*
 * Binds the game keyboard to the login menu's password field when it is tapped, with an empty
 * action label like the form's last field, a true flag, and a MenuPasswordCallback.
 */
package app.login;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

final class PasswordInputClickListener extends ClickListener {

    final LoginMenu menu;
    final LoginScreen screen;

    PasswordInputClickListener(LoginMenu menu, LoginScreen screen) {
        this.menu = menu;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        menu.screen.game.keyboard.reset();
        menu.screen.game.keyboard.setField(menu.passwordField, true, "  Mật khẩu");
        menu.screen.game.keyboard.show("", true, menu, new MenuPasswordCallback(this));
    }
}
