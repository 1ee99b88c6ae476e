package app.login;

import app.core.Callback;

/**
 * The action key on the menu's password, its last field, logs in.
 */
final class MenuPasswordCallback implements Callback {

    final PasswordInputClickListener listener;

    MenuPasswordCallback(PasswordInputClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        LoginButton.login(listener.menu);
    }
}
