/*
 * Builds the registration form: a username field and two masked password fields stacked down from
 * the top, with back and register buttons along the bottom, in a group the size of the screen's
 * panelBackground. The fields cannot be typed into directly; tapping one runs its click listener,
 * which binds the game keyboard to that field, and nextField chains username to password to
 * confirmation.
 */
package app.login;

import app.ui.ActionButton;
import app.ui.InputField;
import app.assets.Assets;

import supportdev.argame.component.Group;

public final class AuthPanel extends Group {

    /**
     * Read by the three click listeners, each of which hands its own field to the keyboard.
     */
    public InputField usernameField, passwordField, confirmPasswordField;
    private ActionButton backButton, registerButton;

    public final LoginScreen screen;

    public AuthPanel(LoginScreen screen){
        this.screen = screen;
        // Must come before the layout below, because every position is computed from this group's
        // width and height.
        setSize(screen.panelBackground.getWidth(), screen.panelBackground.getHeight());

        usernameField = new InputField("", Assets.getInstance().fieldFont);
        passwordField = new InputField("", Assets.getInstance().fieldFont);
        confirmPasswordField = new InputField("", Assets.getInstance().fieldFont);

        usernameField.setEditable(false);
        usernameField.hint = "  Tên đăng nhập";
        usernameField.nextField = passwordField;
        usernameField.addListener(new LoginClickListener(this, screen));

        passwordField.setEditable(false);
        passwordField.setMasked();
        passwordField.setPasswordMode(true);
        passwordField.hint = "  Mật khẩu";
        passwordField.nextField = confirmPasswordField;
        passwordField.addListener(new PasswordClickListener(this, screen));

        confirmPasswordField.setEditable(false);
        confirmPasswordField.setMasked();
        confirmPasswordField.setPasswordMode(true);
        confirmPasswordField.hint = "  Mật khẩu";
        confirmPasswordField.addListener(new ConfirmPasswordClickListener(this, screen));

        usernameField.setSize(344.0f, 52.0f);
        passwordField.setSize(usernameField.getWidth(), usernameField.getHeight());
        confirmPasswordField.setSize(usernameField.getWidth(), usernameField.getHeight());

        // Centres the username field with its top 45 below the panel top, and each later field
        // sits 30 below the one above; for a panel height H the y values are H-97, H-179 and
        // H-261.
        usernameField.setPosition(getWidth() / 2.0f - usernameField.getWidth() / 2.0f, getHeight() - usernameField.getHeight() - 45.0f);
        passwordField.setPosition(usernameField.getX(), usernameField.getY() - passwordField.getHeight() - 30.0f);
        confirmPasswordField.setPosition(passwordField.getX(), passwordField.getY() - confirmPasswordField.getHeight() - 30.0f);

        addActor(usernameField);
        addActor(passwordField);
        addActor(confirmPasswordField);

        registerButton = new AuthRegisterButton(this, "btn_dangky", screen);
        addActor(registerButton);

        backButton = new BackButton(this, "btn_quaylai", screen);
        addActor(backButton);

        // Back ends 20 left of the centre and register starts 20 right of it, both 45 above the
        // panel bottom.
        backButton.setPosition(getWidth() / 2.0f - backButton.getWidth() - 20.0f, 45.0f);
        registerButton.setPosition(getWidth() / 2.0f + 20.0f, backButton.getY());
    }

}
