package app.core;

/**
 * Runs when the user confirms: an OK in a popup, or the keyboard's action key.
 */
public interface Callback {

    void onConfirm();
}
