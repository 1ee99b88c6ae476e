/*
 * Builds the login panel that LoginScreen shows on each onShow: username and password fields are
 * filled in from the saved account, and every widget is placed relative to this group's size. The
 * fields cannot be edited directly; UsernameClickListener and PasswordInputClickListener bind the
 * game keyboard to them. No nextField link is set between the two fields.
 */
package app.login;

import app.ui.ActionButton;
import app.ui.InputField;
import app.assets.Assets;

import com.badlogic.gdx.graphics.Color;

import supportdev.argame.component.Group;

/**
 * Login menu with username and password fields plus Facebook, login, register and forgot-password
 * buttons. It is sized from panelBackground.
 */
public final class LoginMenu extends Group {

    /**
     * The buttons and listeners reach the game through screen.game.
     */
    final LoginScreen screen;

    private ActionButton facebookButton;
    private ActionButton loginButton;
    private ActionButton registerButton;
    private ActionButton forgotButton;

    /**
     * The click listeners read these fields to bind the keyboard to them.
     */
    public InputField usernameField, passwordField;

    public LoginMenu(final LoginScreen screen) {
        this.screen = screen;
        setSize(screen.panelBackground.getWidth(), screen.panelBackground.getHeight());

        facebookButton = new FacebookButton(this, "btn_facebook", screen);

        addActor(facebookButton);

        loginButton = new LoginButton(this, "btn_dangnhap", screen);
        addActor(loginButton);

        registerButton = new RegisterButton(this, "btn_dangky", screen);
        addActor(registerButton);

        forgotButton = new ForgotButton(this, "Quên mật khẩu?", Assets.getInstance().atlas.findRegion("btn_trongsuot"), Assets.getInstance().buttonFont, Color.WHITE, screen);

        // Centred horizontally, 5 above the panel bottom, below the Facebook button at 50.
        forgotButton.setPosition(getWidth() / 2.0f - forgotButton.getWidth() / 2.0f, 5.0f);
        addActor(forgotButton);

        usernameField = new InputField("", Assets.getInstance().fieldFont);
        usernameField.setEditable(false);
        usernameField.hint = "  Tên đăng nhập";

        // Fills in the saved username only when it is non-empty; otherwise the field keeps its
        // empty text.
        if (screen.game.session.account.username().length() > 0) {
            usernameField.setText(screen.game.session.account.username());
        }

        usernameField.addListener(new UsernameClickListener(this, screen));

        passwordField = new InputField("", Assets.getInstance().fieldFont);
        passwordField.setEditable(false);
        passwordField.setMasked();
        passwordField.setPasswordMode(true);
        passwordField.hint = "  Mật khẩu";

        // Restores the saved password only when it is non-empty and the savepas preference is
        // true; a missing preference counts as true.
        if (screen.game.session.account.password().length() > 0 && screen.game.session.account.prefs.getBoolean("savepas", true)) {
            passwordField.setText(screen.game.session.account.password());
        }

        passwordField.addListener(new PasswordInputClickListener(this, screen));

        // Uses the same 344 by 52 size and 45/30 spacing as the registration form, so the fields
        // of both panels share the same spots.
        usernameField.setSize(344.0f, 52.0f);
        passwordField.setSize(usernameField.getWidth(), usernameField.getHeight());

        usernameField.setPosition(getWidth() / 2.0f - usernameField.getWidth() / 2.0f, getHeight() - usernameField.getHeight() - 45.0f);
        passwordField.setPosition(usernameField.getX(), usernameField.getY() - passwordField.getHeight() - 30.0f);

        addActor(usernameField);
        addActor(passwordField);

        facebookButton.setPosition(getWidth() / 2.0f - facebookButton.getWidth() / 2.0f, 50.0f);

        // Login ends 20 left of the centre and register starts 20 right of it. Both are centred
        // vertically and then lowered by 15; for a panel 400 high and a button 60 high, y = 200 -
        // 30 - 15 = 155.
        loginButton.setPosition(getWidth() / 2.0f - loginButton.getWidth() - 20.0f, ((getHeight() / 2.0f) - loginButton.getHeight() / 2.0f) - 15.0f);

        registerButton.setPosition(getWidth() / 2.0f + 20.0f, loginButton.getY());
    }
}
