package app.login;

import app.core.Callback;

import supportdev.argame.component.InputEvent;

/**
 * "Next" on the form's username: the keyboard moves on to the password, as a click on it would.
 */
final class AuthUsernameCallback implements Callback {

    final LoginClickListener listener;

    AuthUsernameCallback(LoginClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        new PasswordClickListener(listener.panel, listener.screen).clicked((InputEvent) null, 0, 0);
    }
}
