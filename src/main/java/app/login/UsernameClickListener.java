/*
 * Binds the game keyboard to the login menu's username field when it is tapped: the keyboard is
 * reset before being bound, as in every field listener, then shown with a "Next" label, a false
 * flag and a MenuUsernameCallback.
 */
package app.login;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

final class UsernameClickListener extends ClickListener {

    final LoginMenu menu;
    final LoginScreen screen;

    UsernameClickListener(LoginMenu menu, LoginScreen screen) {
        this.menu = menu;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        menu.screen.game.keyboard.reset();
        menu.screen.game.keyboard.setField(menu.usernameField, true, "  Tên đăng nhập");
        menu.screen.game.keyboard.show("Next", false, menu, new MenuUsernameCallback(this));
    }
}
