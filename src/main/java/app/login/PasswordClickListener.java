/*
 * Binds the game keyboard to the registration form's password field when it is tapped, with a
 * "Next" action label, the same true flag the confirmation listener passes, and an
 * AuthPasswordCallback.
 */
package app.login;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

final class PasswordClickListener extends ClickListener {

    final AuthPanel panel;
    final LoginScreen screen;

    PasswordClickListener(AuthPanel panel, LoginScreen screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.screen.game.keyboard.reset();
        panel.screen.game.keyboard.setField(panel.passwordField, true, "  Mật khẩu");
        panel.screen.game.keyboard.show("Next", true, panel, new AuthPasswordCallback(this));
    }
}
