/*
 * Binds the game keyboard to the registration form's confirmation field when it is tapped: the
 * keyboard is reset, bound to that field with the field's own hint, then shown with an empty
 * action label and an AuthConfirmPasswordCallback.
 */
package app.login;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

final class ConfirmPasswordClickListener extends ClickListener {

    final AuthPanel panel;
    final LoginScreen screen;

    ConfirmPasswordClickListener(AuthPanel panel, LoginScreen screen){
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.screen.game.keyboard.reset();
        panel.screen.game.keyboard.setField(panel.confirmPasswordField, true, "  Mật khẩu");
        panel.screen.game.keyboard.show("", true, panel, new AuthConfirmPasswordCallback(this));
    }
}
