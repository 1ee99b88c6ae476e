/*
 * Owns the shared SpriteBatch, the Session with its Assets, the Keyboard, the dialogs, popups and
 * toast, and one instance of each screen, all made once in create(). Buttons and listeners
 * throughout the client reach one another through this object's public fields and getters, so it
 * is the hub they all call into. showScreen maps a Screens value to its screen and hands it to
 * Game.setScreen, and dispose logs out before freeing the screens and batch.
 */
package app.core;

import app.assets.Assets;
import app.lobby.LobbyScreen;
import app.lobby.MainScreen;
import app.lobby.SettingsScreen;
import app.login.LoginScreen;
import app.net.SessionManager;
import app.ui.ConfirmPopup;
import app.ui.PopupDialog;
import app.ui.SettingsDialog;
import app.ui.Toast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * The game: the art, the session, the shared dialogs and the four screens. It starts on the login
 * screen.
 */
public class GameApp extends Game {

    public SpriteBatch batch;
    public Session session;
    public Keyboard keyboard;
    /** The dialogs, keyboard and toast, which all screens share. */
    public final Array<Actor> overlays = new Array<>();

    private PopupDialog topUpDialog, mailDialog, userInfoDialog, eventDialog, loadingDialog, supportDialog, noticeDialog, giftDialog;
    private SettingsDialog settingsDialog;
    private ConfirmPopup popups;
    private Toast toasts;

    public LoginScreen loginScreen;
    public MainScreen mainScreen;
    public LobbyScreen lobbyScreen;
    public SettingsScreen tablesScreen;

    @Override
    public void create() {
        batch = new SpriteBatch();
        // Order matters here: new Assets() registers itself as Assets.getInstance(), which the
        // Keyboard built next reads for its art and fonts, so the Session must come first.
        session = new Session(this, new Assets());
        // The Keyboard adds itself to overlays in its constructor.
        keyboard = new Keyboard(this);
        topUpDialog = new PopupDialog(this, "Nạp tiền");
        mailDialog = new PopupDialog(this, "Hộp thư");
        userInfoDialog = new PopupDialog(this, "Thông tin");
        eventDialog = new PopupDialog(this, "Sự kiện");
        settingsDialog = new SettingsDialog(this);
        loadingDialog = new PopupDialog(this, "Đang tải...");
        supportDialog = new PopupDialog(this, "Hỗ trợ");
        noticeDialog = new PopupDialog(this, "Thông báo");
        giftDialog = new PopupDialog(this, "Đổi thưởng");
        popups = new ConfirmPopup(this);
        toasts = new Toast(this);
        // The screens are built only after the shared overlays exist, and the login screen is
        // shown last.
        loginScreen = new LoginScreen(this);
        mainScreen = new MainScreen(this);
        lobbyScreen = new LobbyScreen(this);
        tablesScreen = new SettingsScreen(this);
        showScreen(Screens.LOGIN);
    }

    public void showScreen(Screens screen) {
        // The switch covers all four Screens values; TABLES maps to the SettingsScreen instance
        // held in tablesScreen.
        setScreen(switch (screen) {
            case LOGIN -> loginScreen;
            case MAIN -> mainScreen;
            case LOBBY -> lobbyScreen;
            case TABLES -> tablesScreen;
        });
    }

    /** Closes every open popup. */
    public void dismissPopup() {
        // Only overlays that are PopupDialog instances get hideDialog; the keyboard and any other
        // overlay are left as they are.
        for (Actor overlay : overlays) {
            if (overlay instanceof PopupDialog dialog) {
                dialog.hideDialog();
            }
        }
    }

    public Toast toasts() {
        return toasts;
    }

    public ConfirmPopup popups() {
        return popups;
    }

    public PopupDialog topUpDialog() {
        return topUpDialog;
    }

    public PopupDialog mailDialog() {
        return mailDialog;
    }

    public PopupDialog userInfoDialog() {
        return userInfoDialog;
    }

    public PopupDialog eventDialog() {
        return eventDialog;
    }

    public SettingsDialog settingsDialog() {
        return settingsDialog;
    }

    public PopupDialog loadingDialog() {
        return loadingDialog;
    }

    public PopupDialog supportDialog() {
        return supportDialog;
    }

    public PopupDialog noticeDialog() {
        return noticeDialog;
    }

    public PopupDialog giftDialog() {
        return giftDialog;
    }

    @Override
    public void dispose() {
        // The session is logged out before the screens and the batch are freed.
        SessionManager.logout();
        loginScreen.dispose();
        mainScreen.dispose();
        lobbyScreen.dispose();
        tablesScreen.dispose();
        batch.dispose();
    }
}
