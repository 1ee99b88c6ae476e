package app.login;

import app.core.Callback;

import supportdev.argame.component.InputEvent;

/**
 * "Next" on the form's password: the keyboard moves on to the confirmation, as a click on it
 * would.
 */
final class AuthPasswordCallback implements Callback {

    final PasswordClickListener listener;

    AuthPasswordCallback(PasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        new ConfirmPasswordClickListener(listener.panel, listener.screen).clicked((InputEvent) null, 0, 0);
    }
}
