package app.login;

import app.net.SessionManager;
import app.ui.ActionButton;

/**
 * Logs in with the menu's username and password. An empty field only shows a toast.
 */
final class LoginButton extends ActionButton {

    final LoginMenu menu;
    final LoginScreen screen;

    LoginButton(LoginMenu menu, String regionName, LoginScreen screen) {
        super(regionName);
        this.menu = menu;
        this.screen = screen;
    }

    @Override
    public void onClick() {
        login(menu);
    }

    /**
     * The loading dialog shows until the server answers.
     */
    static void login(LoginMenu menu) {
        if (menu.usernameField.getText().equals("") || menu.passwordField.getText().equals("")) {
            menu.screen.game.toasts().show("Vui lòng nhập tên đăng nhập và mật khẩu");
            return;
        }
        menu.screen.game.loadingDialog().showDialog();
        SessionManager.login(menu.usernameField.getText(), menu.passwordField.getText());
    }
}
