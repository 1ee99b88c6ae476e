package app.login;

import app.core.Callback;

import supportdev.argame.component.InputEvent;

/**
 * "Next" on the menu's username: the keyboard moves on to the password, as a click on it would.
 */
final class MenuUsernameCallback implements Callback {

    final UsernameClickListener listener;

    MenuUsernameCallback(UsernameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        new PasswordInputClickListener(listener.menu, listener.screen).clicked((InputEvent) null, 0, 0);
    }
}
