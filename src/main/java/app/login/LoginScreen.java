/*
 * Builds the login screen once: a full-screen backdrop, an animated logo, hotline and settings
 * controls, and a panel background. The login menu and the registration form are stacked at the
 * same position over that background. setMenuVisible keeps exactly one of the two panels visible,
 * and onShow switches back to the menu each time the screen appears. The account mode decides
 * whether the hotline controls appear, and the back key opens an exit prompt that
 * ExitConfirmListener handles.
 */
package app.login;

import app.lobby.base.BaseScreen;

import app.ScreenSize;
import app.ui.ActionButton;
import app.data.GameSettings;
import app.widget.Backdrop;
import app.core.GameApp;
import app.audio.MusicManager;
import app.assets.Assets;
import app.config.Config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;

import supportdev.argame.component.Actions;
import supportdev.argame.component.Image;
import supportdev.argame.component.Label;

/**
 * Login screen: shows either the login menu or the registration form over a shared backdrop. Both
 * panels are placed where panelBackground sits.
 */
public final class LoginScreen extends BaseScreen {

    /**
     * Starts at 0; FacebookButton sets it to 2 when it begins a Facebook sign-in.
     */
    public int state = 0;
    /**
     * FacebookButton sets this to true together with state.
     */
    public boolean transitioning = false;

    private Backdrop backdrop;

    Image panelBackground;

    private ActionButton hotlineButton, settingsButton;

    public Label hotlineLabel;

    public LoginMenu menuPanel;
    public AuthPanel formPanel;

    /**
     * Passing true shows the login menu and hides the form; passing false does the reverse.
     */
    final void setMenuVisible(boolean visible){
        menuPanel.setVisible(visible);
        formPanel.setVisible(!visible);
    }

    public LoginScreen(GameApp game){
        super(game);
        this.backdrop = new Backdrop(Assets.getInstance().backdropTexture);
        backdrop.setSize(ScreenSize.WIDTH, ScreenSize.HEIGHT);
        addActor(backdrop);

        // Background music is turned off, and the sound flag comes from the amthanh preference,
        // which defaults to false.
        GameSettings.getInstance().bgmEnabled = false;
        GameSettings.getInstance().soundEnabled = game.session.account.prefs.getBoolean("amthanh", false);

        Texture logoTexture = new Texture(Gdx.files.internal("data/loading/logo.png"));
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        final Image logo = new Image(logoTexture);
        logo.setOrigin(Align.center);
        // Places the logo 30 from the left edge, centred vertically.
        logo.setPosition(30, ScreenSize.HEIGHT / 2 - logo.getHeight() / 2);
        addActor(logo);

        Texture huTexture = new Texture(Gdx.files.internal("data/loading/hu.png"));
        huTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        final Image hu = new Image(huTexture);
        hu.setOrigin(Align.center);
        hu.setPosition(logo.getX(Align.center) - hu.getWidth() / 2 + 10, logo.getY(Align.top) - hu.getHeight() + 50);
        addActor(hu);

        // The two forever actions run side by side. One turns the image by -15 degrees every 0.25
        // s, which is -60 degrees per second. The other fades it to transparent over 1.5 s and
        // back over 0.75 s, a 2.25 s cycle.
        hu.addAction(Actions.forever(Actions.rotateBy(-15, 0.25f)));

        hu.addAction(Actions.forever(Actions.sequence(Actions.alpha(0f, 1.5f), Actions.alpha(1f, 0.75f))));

        // panelBackground must be created and positioned before the panels, because both panels take
        // their size from it.
        panelBackground = new Image(Assets.getInstance().atlas.findRegion("popup_thongtin"));
        addActor(panelBackground);
        // Right-aligned 30 from the screen edge and centred vertically, then lowered by 20.
        panelBackground.setPosition(ScreenSize.WIDTH - panelBackground.getWidth() - 30.0f, ScreenSize.HEIGHT / 2 - panelBackground.getHeight() / 2 - 20);

        hotlineButton = new HotlineButton(this, Assets.getInstance().atlas.findRegion("ic_hotro"), game);

        hotlineLabel = new Label("Hotline: " + (game.session.account.hotline().equals("")?Config.defaultHotline:game.session.account.hotline()) , Assets.getInstance().labelFont);
        hotlineLabel.addListener(new HotlineClickListener(this, game));

        // Mode 10 hides both hotline controls; onShow repeats this check each time the screen is
        // shown.
        if(game.session.account.mode() == 10){
            hotlineLabel.setVisible(false);
            hotlineButton.setVisible(false);
        }else{
            hotlineLabel.setVisible(true);
            hotlineButton.setVisible(true);
        }

        hotlineButton.setPosition(10, ScreenSize.HEIGHT - hotlineButton.getHeight() - 10);
        addActor(hotlineButton);

        addActor(hotlineLabel);
        // The button is placed first because the label is offset from it: 8 past its right edge
        // and 15 above its bottom.
        hotlineLabel.setPosition(hotlineButton.getX(Align.right) + 8.0f, hotlineButton.getY() + 15.0f);

        settingsButton = new SettingsButton(this, "ic_caidat", game);
        addActor(settingsButton);
        // Flush with the top-right corner of the screen.
        settingsButton.setPosition(ScreenSize.WIDTH - settingsButton.getWidth() , ScreenSize.HEIGHT - settingsButton.getHeight());

        menuPanel = new LoginMenu(this);
        addActor(menuPanel);
        menuPanel.setPosition(panelBackground.getX(), panelBackground.getY());

        formPanel = new AuthPanel(this);
        // Starts hidden, so only the menu shows before the first onShow.
        formPanel.setVisible(false);
        addActor(formPanel);
        formPanel.setPosition(panelBackground.getX(), panelBackground.getY());
    }



    @Override
    public void onShow() {
        super.onShow();
        setMenuVisible(true);
        if(game.session.account.mode() == 10){
            hotlineLabel.setVisible(false);
            hotlineButton.setVisible(false);
        }else{
            hotlineLabel.setVisible(true);
            hotlineButton.setVisible(true);
        }
        MusicManager.getInstance().stop();
    }

    @Override
    public boolean keyDown(int keycode) {
        if(keycode == Keys.BACK){
            game.popups().show("Bạn có muốn thoát game?", new ExitConfirmListener(this));
        }

        // Returns false for every key, BACK included.
        return false;
    }
}
