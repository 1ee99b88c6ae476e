package app.login;

import app.net.SessionManager;
import app.ui.ActionButton;

/**
 * Registers the form's username and password. An empty field, or a confirmation that differs from
 * the password, only shows a toast.
 */
final class AuthRegisterButton extends ActionButton {

    final AuthPanel panel;
    final LoginScreen screen;

    AuthRegisterButton(AuthPanel panel, String regionName, LoginScreen screen) {
        super(regionName);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public void onClick() {
        register(panel);
    }

    /**
     * The loading dialog shows until the server answers. A new account is logged in at once.
     */
    static void register(AuthPanel panel) {
        if (panel.usernameField.getText().equals("") || panel.passwordField.getText().equals("")
                || panel.confirmPasswordField.getText().equals("")) {
            panel.screen.game.toasts().show("Vui lòng nhập đầy đủ thông tin");
        } else if (!panel.passwordField.getText().equals(panel.confirmPasswordField.getText())) {
            panel.screen.game.toasts().show("Mật khẩu nhập lại không khớp");
        } else {
            panel.screen.game.loadingDialog().showDialog();
            SessionManager.register(panel.usernameField.getText(), panel.passwordField.getText());
        }
    }
}
