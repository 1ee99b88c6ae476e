/*
 * Icon button on the registration form whose click hands control back to the login screen, which
 * shows its login menu again.
 */
package app.login;

import app.ui.ActionButton;

/**
 * Leaves the registration form for the login menu.
 */
final class BackButton extends ActionButton {

    final AuthPanel panel;
    final LoginScreen screen;

    BackButton(AuthPanel panel, String regionName, LoginScreen screen) {
        super(regionName);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public void onClick() {
        screen.setMenuVisible(true);
    }
}
