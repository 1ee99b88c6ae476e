/*
 * Covers the login screen: the menu and form panels, registering by keyboard, the saved-password
 * setting, refused logins and registrations, the hotline, forgot password, the social sign-in
 * button and mode 10. One game without an account serves the whole class. Before each test the
 * session is logged out, the login screen shown, any loading dialog awaited and the toasts and
 * form fields cleared. Accounts made by one test stay on the server for the rest of the run.
 */
package app.login;

import app.config.Config;
import app.core.Screens;
import app.data.GameSettings;
import app.lobby.MainScreen;
import app.net.SessionManager;
import app.ui.InputField;
import app.ui.SettingsDialog;

import com.badlogic.gdx.Input.Keys;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static app.TestGame.*;
import static org.junit.Assert.*;

public class LoginTest {

    @BeforeClass
    public static void startGame() throws Exception {
        start(0);
    }

    @AfterClass
    public static void stopGame() {
        stop();
    }

    @Before
    public void backToLogin() throws Exception {
        // Logging out first means the login screen carries no session over from an earlier test.
        run(SessionManager::logout);
        run(() -> game.showScreen(Screens.LOGIN));
        // Clearing waits until no loading dialog is showing.
        waitFor(() -> !game.loadingDialog().isShowing);
        run(() -> {
            game.toasts().remove();
            game.loginScreen.formPanel.usernameField.setText("");
            game.loginScreen.formPanel.passwordField.setText("");
            game.loginScreen.formPanel.confirmPasswordField.setText("");
        });
    }

    private static void typeInto(InputField field, String text) {
        // The click gives the field keyboard focus before typing.
        click(field);
        type(text + "\r");
    }

    @Test
    public void startsOnTheLoginMenu() {
        assertSame(game.loginScreen, game.getScreen());
        assertTrue(game.loginScreen.menuPanel.isVisible());
        assertFalse(game.loginScreen.formPanel.isVisible());
        assertEquals("Hotline: " + Config.defaultHotline, game.loginScreen.hotlineLabel.getText().toString());
    }

    @Test
    public void registersThroughTheKeyboardThenLogsInWithSavedAccount() throws Exception {
        click(find(RegisterButton.class));
        assertTrue(game.loginScreen.formPanel.isVisible());
        // Each "Next" moves the keyboard to the following field; the last one registers.
        click(game.loginScreen.formPanel.usernameField);
        type("newplayer\r");
        type("secret\r");
        // Two Enters leave the confirm field empty, so focus moved from username to password to
        // confirm.
        assertEquals("", game.loginScreen.formPanel.confirmPasswordField.getText());
        type("secret\r");
        assertEquals("secret", game.loginScreen.formPanel.confirmPasswordField.getText());
        // The third Enter registered, and the main screen follows.
        waitFor(() -> game.getScreen() == game.mainScreen);
        assertEquals("newplayer", GameSettings.getInstance().user.username);
        assertTrue(game.noticeDialog().isShowing);
        // The notice opened on this first visit home and the pending flag is already cleared.
        assertFalse(MainScreen.noticePending);

        press(Keys.ESCAPE);
        waitFor(() -> game.getScreen() == game.loginScreen);
        // A newly built LoginMenu fills its fields from the saved account, showing what was
        // remembered.
        LoginMenu menu = call(() -> new LoginMenu(game.loginScreen));
        assertEquals("newplayer", menu.usernameField.getText());
        assertEquals("secret", menu.passwordField.getText());
        // The menu's own fields log in, the password's action key included.
        typeInto(game.loginScreen.menuPanel.usernameField, "newplayer");
        type("secret\r");
        waitFor(() -> game.getScreen() == game.mainScreen);
    }

    @Test
    public void savedPasswordIsLeftOutOnceTheSettingIsOff() {
        // Puts a known saved password into the account prefs before the switch is toggled.
        run(() -> game.session.account.prefs.putString("password", "pw"));
        SettingsDialog settings = game.settingsDialog();
        click(find(SettingsButton.class));
        assertTrue(settings.isShowing);
        click(settings.savePasswordSwitch);
        // Read with default true, so a missing key would also fail the check.
        assertFalse(game.session.account.prefs.getBoolean("savepas", true));
        // With the setting off, a new menu leaves the password empty; switching it back on brings
        // back the saved "pw".
        assertEquals("", call(() -> new LoginMenu(game.loginScreen)).passwordField.getText());
        click(settings.savePasswordSwitch);
        assertEquals("pw", call(() -> new LoginMenu(game.loginScreen)).passwordField.getText());
        click(settings.soundSwitch);
        // Only the state after one click is checked; the starting value is not set here.
        assertTrue(GameSettings.getInstance().soundEnabled);
        settings.hideDialog();
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswords() throws Exception {
        // The username was cleared in setup, so both fields are empty and the check fails locally,
        // before any loading dialog.
        run(() -> game.loginScreen.menuPanel.passwordField.setText(""));
        click(find(LoginButton.class));
        assertFalse(game.loadingDialog().isShowing);
        assertTrue(toast().startsWith("Vui lòng"));

        run(() -> game.loginScreen.menuPanel.usernameField.setText("nobody"));
        run(() -> game.loginScreen.menuPanel.passwordField.setText("x"));
        click(find(LoginButton.class));
        // The server has no "nobody" account, so its login reply carries this error text.
        waitFor(() -> toast().equals("Sai tên đăng nhập hoặc mật khẩu"));
        assertFalse(game.loadingDialog().isShowing);
        assertSame(game.loginScreen, game.getScreen());
    }

    @Test
    public void registerRefusesMismatchAndTakenNames() throws Exception {
        AuthPanel form = game.loginScreen.formPanel;
        run(() -> {
            form.usernameField.setText("taken");
            form.passwordField.setText("a");
            form.confirmPasswordField.setText("b");
        });
        click(find(AuthRegisterButton.class));
        // The mismatch is caught on the client, so the toast is set when the click returns and no
        // request is sent.
        assertEquals("Mật khẩu nhập lại không khớp", toast());
        assertFalse(game.loadingDialog().isShowing);

        run(() -> form.confirmPasswordField.setText("a"));
        click(find(AuthRegisterButton.class));
        waitFor(() -> game.getScreen() == game.mainScreen);
        run(SessionManager::logout);
        run(() -> game.showScreen(Screens.LOGIN));
        // The form still holds "taken", now registered, so the server's duplicate check refuses
        // it.
        click(find(AuthRegisterButton.class));
        waitFor(() -> toast().equals("Tên đăng nhập đã tồn tại"));
        click(find(BackButton.class));
        assertTrue(game.loginScreen.menuPanel.isVisible());
    }

    @Test
    public void hotlineCallsTheDefaultNumberWhenTheAccountHasNone() {
        opened.clear();
        click(find(HotlineButton.class));
        click(game.loginScreen.hotlineLabel);
        // A tel: URI with the default number's spaces removed; the button and the label open the
        // same one.
        assertEquals("tel:" + Config.defaultHotline.replace(" ", ""), opened.get(0));
        assertEquals(opened.get(0), opened.get(1));
    }

    @Test
    public void forgotPasswordOpensSupport() {
        click(find(ForgotButton.class));
        assertTrue(game.supportDialog().isShowing);
        game.supportDialog().hideDialog();
    }

    @Test
    public void facebookSignInIsRefused() throws Exception {
        click(find(FacebookButton.class));
        waitFor(() -> toast().equals("Không đăng nhập được bằng Facebook"));
        assertFalse(game.loadingDialog().isShowing);
        // A refused sign-in leaves the screen at state 0 and not transitioning.
        assertEquals(0, game.loginScreen.state);
        assertFalse(game.loginScreen.transitioning);

        Config.facebookEnabled = false;
        click(find(FacebookButton.class));
        // Restored before asserting, so a failed check does not leave the flag off for later
        // tests.
        Config.facebookEnabled = true;
        assertEquals("Chức năng này đang tạm khóa !", toast());
    }

    @Test
    public void modeTenHidesTheHotline() {
        // onShow reads the mode from the account prefs: 10 hides the hotline and 0 shows it again.
        run(() -> game.session.account.prefs.putInteger("mode", 10));
        run(() -> game.loginScreen.onShow());
        assertFalse(game.loginScreen.hotlineLabel.isVisible());
        run(() -> game.session.account.prefs.putInteger("mode", 0));
        run(() -> game.loginScreen.onShow());
        assertTrue(game.loginScreen.hotlineLabel.isVisible());
    }
}
