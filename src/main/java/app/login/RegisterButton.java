/*
 * Icon button on the login menu whose click tells the login screen to hide its menu, which brings
 * up the registration form instead.
 */
package app.login;

import app.ui.ActionButton;

/**
 * Swaps the login menu for the registration form.
 */
final class RegisterButton extends ActionButton {

    final LoginMenu menu;
    final LoginScreen screen;

    RegisterButton(LoginMenu menu, String regionName, LoginScreen screen) {
        super(regionName);
        this.menu = menu;
        this.screen = screen;
    }

    @Override
    public void onClick() {
        screen.setMenuVisible(false);
    }
}
