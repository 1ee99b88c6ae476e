package app.login;

import app.core.Callback;

/**
 * The action key on the confirmation, the form's last field, registers.
 */
final class AuthConfirmPasswordCallback implements Callback {

    final ConfirmPasswordClickListener listener;

    AuthConfirmPasswordCallback(ConfirmPasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        AuthRegisterButton.register(listener.panel);
    }
}
