/*
 * Binds the game keyboard to the registration form's username field when it is tapped, showing a
 * "Next" action label and an AuthUsernameCallback. Unlike the two password listeners, it passes
 * false as the second argument to show.
 */
package app.login;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

final class LoginClickListener extends ClickListener {

    final AuthPanel panel;
    final LoginScreen screen;

    LoginClickListener(AuthPanel panel, LoginScreen screen){
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.screen.game.keyboard.reset();
        panel.screen.game.keyboard.setField(panel.usernameField, true, "  Tên đăng nhập");
        panel.screen.game.keyboard.show("Next", false, panel, new AuthUsernameCallback(this));
    }
}
