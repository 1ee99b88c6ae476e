/*
 * Builds the main lobby screen in the constructor. It lays out a full-screen backdrop, a top row
 * of buttons, an animated logo, a column of deposit, top-up and exchange buttons, and a bottom
 * info bar with avatar, name, ID, gold and three item buttons. Each act call polls GameSettings
 * for gold and unread mail, and relabels only when a value changed since the last frame.
 * updateUserInfo must be called to replace the name, ID and avatar placeholders. The static
 * noticePending flag is read on the next onShow, and the back key logs out to the login screen.
 */
package app.lobby;

import app.ScreenSize;
import app.assets.Assets;
import app.audio.MusicManager;
import app.core.GameApp;
import app.core.Screens;
import app.data.AvatarLoader;
import app.data.GameSettings;
import app.lobby.base.BaseScreen;
import app.net.SessionManager;
import app.ui.ActionButton;
import app.ui.NameLabelButton;
import app.widget.Backdrop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import supportdev.argame.component.Actions;
import supportdev.argame.component.Image;
import supportdev.argame.component.Label;

public final class MainScreen extends BaseScreen {

    private ActionButton supportButton;
    public NameLabelButton accountButton;
    private ActionButton fanpageButton;
    public ActionButton depositButton;
    public ActionButton topUpButton;
    public ActionButton exchangeButton;
    private Image avatarFrame;
    private Image avatar;
    private Label nameLabel;
    private Label idLabel;
    private Label goldLabel;
    public ActionButton supportItem;
    public ActionButton eventItem;
    public ActionButton rewardItem;
    private Image mailCountIcon;
    private Label mailCountLabel;
    /**
     * Last gold value shown; starting at 0 matches the constructor's formatGold(0L) text, so a
     * user with 0 gold needs no relabel.
     */
    private long lastGold = 0;
    /**
     * Starts at -1 so the first act call sees a different unreadMail value and rebuilds the badge.
     */
    private int lastMailCount = -1;
    /**
     * Static, so any code can request the notice dialog before this screen shows; onShow shows it
     * once and resets the flag.
     */
    public static boolean noticePending = false;
    SideButton sideButton;

    public MainScreen(final GameApp game) {
        super(game);
        // Added first so it is drawn beneath every other actor.
        Image backdrop = new Backdrop(Assets.getInstance().mainBackground);
        backdrop.setSize(ScreenSize.WIDTH, ScreenSize.HEIGHT);
        addActor(backdrop);
        ActionButton backButton = new MainBackButton(this, "ic_back", game);
        addActor(backButton);
        // Top-left corner: x 0, top edge on the screen's top.
        backButton.setPosition(0, ScreenSize.HEIGHT - backButton.getHeight());
        ActionButton settingsButton = new MainSettingsButton(this, "ic_caidat", game);
        addActor(settingsButton);
        // Top-right corner, flush with both edges.
        settingsButton.setPosition(
                ScreenSize.WIDTH - settingsButton.getWidth(),
                ScreenSize.HEIGHT - settingsButton.getHeight());
        supportButton = new SupportButton(this,
                Assets.getInstance().atlas.findRegion("ic_hotro"), game);
        addActor(supportButton);
        // Sits 3 px to the right of the back button's right edge and 3 px below the top.
        supportButton.setPosition(
                backButton.getX(Align.right) + 3f,
                ScreenSize.HEIGHT - supportButton.getHeight() - 3f);
        accountButton = new NameLabelButton(this);
        accountButton.addListener(new AccountClickListener(this, game));
        accountButton.setTitle("AAA");
        // Horizontally centered, then shifted 25 px right; top edge 8 px below the screen top.
        accountButton.setPosition(
                ScreenSize.WIDTH / 2 - accountButton.getWidth() / 2 + 25f,
                ScreenSize.HEIGHT - accountButton.getHeight() - 8f);
        addActor(accountButton);
        fanpageButton = new FanpageButton(this,
                Assets.getInstance().atlas.findRegion("ic_fanpage"), game);
        addActor(fanpageButton);
        // 5 px right of the account button and level with the support button.
        fanpageButton.setPosition(accountButton.getX(Align.right) + 5f, supportButton.getY());
        Texture logoTexture = new Texture(Gdx.files.internal("data/loading/logo.png"));
        // Linear filtering smooths the 0.75 scale applied below.
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image logo = new Image(logoTexture);
        logo.setSize(logo.getWidth() * 0.75f, logo.getHeight() * 0.75f);
        // Center origin makes the logo scale and rotate about its middle.
        logo.setOrigin(Align.center);
        logo.setPosition(
                ScreenSize.WIDTH / 2 - logo.getWidth() / 2 - 10f,
                ScreenSize.HEIGHT / 2 - logo.getHeight() / 2 + 15f
        );
        addActor(logo);
        Texture huTexture = new Texture(Gdx.files.internal("data/loading/hu.png"));
        huTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image hu = new Image(huTexture);
        hu.setOrigin(Align.center);
        // Centered on the logo, 5 px right; its top edge ends 75 px above the logo's top edge.
        hu.setPosition(
                logo.getX(Align.center) - hu.getWidth() / 2 + 5f,
                logo.getY(Align.top) - hu.getHeight() + 75f);
        addActor(hu);
        // Both actions run together: a -15 rotation every 0.25 s about the center origin, and a
        // 2.25 s cycle that fades out over 1.5 s and back in over 0.75 s.
        hu.addAction(Actions.forever(Actions.rotateBy(-15, 0.25f)));
        hu.addAction(Actions.forever(Actions.sequence(
                Actions.alpha(0, 1.5f),
                Actions.alpha(1, 0.75f))));
        depositButton = new DepositButton(this, "btn_chongame", game);
        addActor(depositButton);
        topUpButton = new TopUpButton(this, "btn_NAP1");
        addActor(topUpButton);
        exchangeButton = new ExchangeButton(this, "btn_doithuong1", game);
        addActor(exchangeButton);
        // Top-up is placed first because the exchange and deposit positions are derived from it;
        // it sits 50 px from the right edge, vertically centered.
        topUpButton.setPosition(ScreenSize.WIDTH - topUpButton.getWidth() - 50f,
                ScreenSize.HEIGHT / 2 - topUpButton.getHeight() / 2);
        // Same x as top-up, with its top 10 px below top-up's bottom.
        exchangeButton.setPosition(
                topUpButton.getX(), topUpButton.getY() - exchangeButton.getHeight() - 10f);
        // 10 px left of top-up, with its bottom 10 px above top-up's top.
        depositButton.setPosition(topUpButton.getX() - 10f,
                topUpButton.getY(Align.top) + 10f);
        Image bar = new Image(Assets.getInstance().atlas.findRegion("bar_thongtin"));
        // Horizontally centered, 2 px below the screen's bottom edge.
        bar.setPosition(ScreenSize.WIDTH / 2 - bar.getWidth() / 2, -2f);
        addActor(bar);
        avatarFrame = new Image(Assets.getInstance().atlas.findRegion("khungAvatarCasino"));
        addActor(avatarFrame);
        // The frame takes avatar clicks; the avatar above it has touch disabled so taps fall
        // through to the frame.
        avatarFrame.addListener(new AvatarClickListener(this));
        avatar = new Image(Assets.getInstance().atlas.findRegion("1"));
        avatar.setTouchable(Touchable.disabled);
        // 4 px smaller in each dimension, so once centered it leaves a 2 px frame border on every
        // side.
        avatar.setSize(avatarFrame.getWidth() - 4, avatarFrame.getHeight() - 4);
        addActor(avatar);
        // The frame must be positioned before the avatar, whose position reads the frame's center.
        avatarFrame.setPosition(bar.getX() + 25, bar.getY() + 10);
        // Places the avatar's center, not its corner, on the frame's center.
        avatar.setPosition(
                avatarFrame.getX(Align.center), avatarFrame.getY(Align.center), Align.center);
        nameLabel = new Label("ATM", Assets.getInstance().nameFont);
        // 10 px right of the frame, 35 px below the bar's top; updateUserInfo replaces the text.
        nameLabel.setPosition(
                avatarFrame.getX(Align.right) + 10f, bar.getY(Align.top) - 35f);
        addActor(nameLabel);
        idLabel = new Label("ID: 811", Assets.getInstance().nameFont);
        // Same x as the name, 10 px above the bar's bottom.
        idLabel.setPosition(nameLabel.getX(), bar.getY() + 10f);
        addActor(idLabel);
        Image goldIcon = new Image(Assets.getInstance().atlas.findRegion("gold"));
        goldIcon.setTouchable(Touchable.disabled);
        // 345 px from the bar's left edge, vertically centered on the bar.
        goldIcon.setPosition(
                bar.getX() + 345f,
                bar.getY(Align.center) - goldIcon.getHeight() / 2);
        Image goldFrame = new Image(Assets.getInstance().atlas.findRegion("bg_tien"));
        // 20 px right of the icon's left edge, so the two overlap, vertically centered on the
        // icon.
        goldFrame.setPosition(
                goldIcon.getX() + 20f,
                goldIcon.getY(Align.center) - goldFrame.getHeight() / 2);
        goldFrame.addListener(new GoldClickListener(this));
        // Frame is added before the icon so the icon is drawn over it.
        addActor(goldFrame);
        addActor(goldIcon);
        Texture huSmallTexture = new Texture(Gdx.files.internal("data/loading/hu_T.png"));
        huSmallTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image huSmall = new Image(huSmallTexture);
        huSmall.setTouchable(Touchable.disabled);
        huSmall.setOrigin(Align.center);
        // 30 px left of the gold icon, with the same rotate and fade loop as the large logo
        // overlay.
        huSmall.setPosition(
                goldIcon.getX() - 30f,
                goldIcon.getY(Align.center) - 25f);
        addActor(huSmall);
        huSmall.addAction(Actions.forever(Actions.rotateBy(-15, 0.25f)));
        huSmall.addAction(Actions.forever(Actions.sequence(
                Actions.alpha(0, 1.5f),
                Actions.alpha(1, 0.75f))));
        goldLabel = new Label(GameSettings.formatGold(0L), Assets.getInstance().goldFont);
        goldLabel.setSize(goldFrame.getWidth() - 45, goldFrame.getHeight());
        // The 45 px trimmed from the width is the offset used to place the label inside the frame.
        goldLabel.setAlignment(Align.left);
        goldLabel.setTouchable(Touchable.disabled);
        goldLabel.setColor(Color.YELLOW);
        goldLabel.setPosition(goldFrame.getX() + 45f, goldFrame.getY());
        addActor(goldLabel);
        supportItem = new SupportItem(this, "Hỗ Trợ",
                Assets.getInstance().atlas.findRegion("ic_hotro1"),
                Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        addActor(supportItem);
        // The three item labels are moved 30 px below their buttons.
        supportItem.labelMode = 1;
        supportItem.setSize(80f, 80f);
        supportItem.label.setY(-30f);
        eventItem = new EventItem(this, "Sự Kiện",
                Assets.getInstance().atlas.findRegion("ic_sk"),
                Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
        addActor(eventItem);
        eventItem.labelMode = 1;
        eventItem.setSize(80f, 80f);
        eventItem.label.setY(-30f);
        rewardItem = new RewardItem(this, "Nhận Quà",
                Assets.getInstance().atlas.findRegion("ic_mail", 1),
                Assets.getInstance().buttonFont, Color.YELLOW);
        addActor(rewardItem);
        rewardItem.labelMode = 1;
        rewardItem.setSize(120f, 80f);
        rewardItem.label.setY(-30f);
        // Cycles every ic_mail region at 0.15 s a frame.
        Backdrop mailAnimation = new Backdrop(Assets.getInstance().atlas.findRegions("ic_mail"), 0.15f);
        mailAnimation.setTouchable(Touchable.disabled);
        mailAnimation.looping = true;
        // Child coordinates are local to rewardItem, and its 120×80 size is already set, so this
        // centers the animation inside it.
        mailAnimation.setPosition(
                rewardItem.getWidth() / 2 - mailAnimation.getWidth() / 2,
                rewardItem.getHeight() / 2 - mailAnimation.getHeight() / 2
        );
        rewardItem.addActor(mailAnimation);
        mailCountIcon = new Backdrop("icon_sothu");
        rewardItem.addActor(mailCountIcon);
        mailCountIcon.setTouchable(Touchable.disabled);
        // Local to rewardItem, near its upper right.
        mailCountIcon.setPosition(75f, 45f);
        // This text is replaced on the first act call, when lastMailCount differs.
        mailCountLabel = new Label("10", Assets.getInstance().smallFont);
        mailCountLabel.setSize(mailCountIcon.getWidth(), mailCountIcon.getHeight());
        mailCountLabel.setAlignment(Align.center);
        mailCountLabel.setTouchable(Touchable.disabled);
        // Label spans the badge icon and is raised 2 px.
        mailCountLabel.setPosition(mailCountIcon.getX(), mailCountIcon.getY() + 2f);
        rewardItem.addActor(mailCountLabel);
        // Items are laid right to left from the bar's right end: e.g. bar right at 1000 gives
        // support x 912, event x 829 (3 px gap), reward x 701 (8 px gap).
        supportItem.setPosition(
                bar.getX(Align.right) - supportItem.getWidth() - 8f,
                bar.getY(Align.center) - supportItem.getHeight() / 2 + 10f
        );
        eventItem.setPosition(
                supportItem.getX() - eventItem.getWidth() - 3f,
                supportItem.getY()
        );
        rewardItem.setPosition(
                eventItem.getX() - rewardItem.getWidth() - 8f,
                eventItem.getY()
        );
        sideButton = new SideButton(this);
        addActor(sideButton);
        // 10 px from the left, vertically centered and raised 15 px.
        sideButton.setPosition(10f, ScreenSize.HEIGHT / 2 - sideButton.getHeight()/2 + 15f);
        // Account mode 10 hides the reward, fanpage, support and event buttons; every other mode
        // shows them.
        if (game.session.account.mode() == 10) {
            setButtonsVisible(false);
        } else {
            setButtonsVisible(true);
        }
    }

    /**
     * Refreshes the info bar from GameSettings. The display name is preferred over the username
     * when not empty, and names over 8 characters are cut to 8 plus "...", so "abcdefghij" becomes
     * "abcdefgh...". An avatarIndex of -1 loads the avatar URL through AvatarLoader, and an empty
     * URL or a load exception shows avatars[0]. Any other index picks that built-in avatar. An
     * index above the array length uses avatars[0]; an index equal to the length, or below -1,
     * makes the array access throw, and the catch falls back to avatars[0] as well.
     */
    public final void updateUserInfo() {
        nameLabel.clear();
        idLabel.clear();
        if (!GameSettings.getInstance().user.displayName.equals("")) {
            nameLabel.setText(GameSettings.getInstance().user.displayName.length() > 8
                    ? GameSettings.getInstance().user.displayName.substring(0, 8) + "..."
                    : GameSettings.getInstance().user.displayName);
        } else {
            nameLabel.setText(GameSettings.getInstance().user.username.length() > 8
                    ? GameSettings.getInstance().user.username.substring(0, 8) + "..."
                    : GameSettings.getInstance().user.username);
        }
        idLabel.setText("ID: " + GameSettings.getInstance().user.id);
        if (GameSettings.getInstance().user.avatarIndex == -1) {
            if (!GameSettings.getInstance().user.avatarUrl.equals("")) {
                try {
                    new AvatarLoader().load(null, GameSettings.getInstance().user.avatarUrl, avatar,
                            GameSettings.getInstance().user.username);
                } catch(Exception e) {
                    avatar.setDrawable(new TextureRegionDrawable(
                            Assets.getInstance().avatars[0]));
                    e.printStackTrace();
                }
            } else {
                avatar.setDrawable(new TextureRegionDrawable(
                        Assets.getInstance().avatars[0]));
            }
        } else {
            try {
                if (GameSettings.getInstance().user.avatarIndex > Assets.getInstance().avatars.length) {
                    avatar.setDrawable(new TextureRegionDrawable(
                            Assets.getInstance().avatars[0]));
                } else {
                    avatar.setDrawable(new TextureRegionDrawable(
                            Assets.getInstance().avatars[GameSettings.getInstance().user.avatarIndex]));
                }
            } catch(Exception e) {
                avatar.setDrawable(new TextureRegionDrawable(
                        Assets.getInstance().avatars[0]));
                e.printStackTrace();
            }
        }
    }

    /**
     * Only these four actors are toggled; the account, deposit, top-up and exchange buttons stay
     * visible.
     */
    public final void setButtonsVisible(boolean visible) {
        rewardItem.setVisible(visible);
        fanpageButton.setVisible(visible);
        supportButton.setVisible(visible);
        eventItem.setVisible(visible);
    }

    @Override
    public final void act(float delta) {
        // Actions advance first, then the labels are compared with GameSettings.
        super.act(delta);
        if (GameSettings.getInstance().user.gold != lastGold) {
            lastGold = GameSettings.getInstance().user.gold;
            try {
                // If formatting throws, clear is called on the label and the stack trace printed;
                // lastGold is already updated, so the same value is not retried.
                goldLabel.setText(GameSettings.formatGold(lastGold));
            } catch (Exception e) {
                goldLabel.clear();
                e.printStackTrace();
            }
        }
        if (lastMailCount != GameSettings.getInstance().unreadMail) {
            lastMailCount = GameSettings.getInstance().unreadMail;
            // The text is set even for counts that end up hidden.
            mailCountLabel.setText(lastMailCount + "");
            // A count of zero or less hides both badge parts; any positive count shows them.
            if (lastMailCount <= 0) {
                mailCountIcon.setVisible(false);
                mailCountLabel.setVisible(false);
            } else {
                mailCountIcon.setVisible(true);
                mailCountLabel.setVisible(true);
            }
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        if (noticePending) {
            game.noticeDialog().showDialog();
            noticePending = false;
        }
    }

    @Override
    public final boolean keyDown(int keycode) {
        if (keycode == Keys.BACK) {
            MusicManager.getInstance().stop();
            SessionManager.logout();
            game.showScreen(Screens.LOGIN);
        }
        // Always false, so the key event is never reported as handled.
        return false;
    }
}
