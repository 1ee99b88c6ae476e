package app.core;

import app.data.GameSettings;

import com.badlogic.gdx.Gdx;

/**
 * What the device offers the game: calls, web pages and chats open through the system.
 */
public final class Phone {

    private static final String CHAT_URL = "https://m.me/";

    final GameApp game;

    Phone(GameApp game) {
        this.game = game;
    }

    public void call(String number) {
        Gdx.net.openURI("tel:" + number.replace(" ", ""));
    }

    public void openUrl(String url) {
        Gdx.net.openURI(url);
    }

    /** The page's address is the site's address followed by the page id. */
    public void openLink(String pageId, String url) {
        Gdx.net.openURI(url + pageId);
    }

    public void startChat(String id) {
        Gdx.net.openURI(CHAT_URL + id);
    }

    /**
     * Stand-in for the Facebook sign-in: no Facebook SDK exists on the desktop, so the answer,
     * which comes after the caller has set up its flow, is always a refusal.
     */
    public void loginFacebook() {
        Gdx.app.postRunnable(() -> {
            GameSettings.facebookFlow = false;
            game.loadingDialog().hideDialog();
            game.loginScreen.state = 0;
            game.loginScreen.transitioning = false;
            game.toasts().show("Không đăng nhập được bằng Facebook");
        });
    }
}
