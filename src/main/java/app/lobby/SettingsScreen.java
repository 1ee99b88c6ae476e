/*
 * Builds the table-list screen: a stretched background, a centered panel with a header bar of four
 * transparent tab buttons, and a vertically scrolling table of ListItem rows. The bottom holds a
 * chat panel, a hide toggle with a tick, and refresh and choose buttons. The top holds back,
 * settings, support and reward buttons. refreshList rebuilds the rows from a TableInfo list, act
 * polls unread mail for the reward badge, and onShow reapplies the static tickChecked flag. The
 * back key closes the first open dialog in a fixed order, else returns to the main screen.
 */
package app.lobby;

import app.ScreenSize;
import app.assets.Assets;
import app.core.GameApp;
import app.core.Screens;
import app.data.GameSettings;
import app.lobby.base.BaseScreen;
import app.model.TableInfo;
import app.ui.ActionButton;
import app.ui.NameLabelButton;
import app.widget.Backdrop;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import supportdev.argame.component.Image;
import supportdev.argame.component.Label;
import supportdev.argame.component.ScrollPane;
import supportdev.argame.component.Table;

public final class SettingsScreen extends BaseScreen {

    public TabPanel activeTab;
    private int lastMailCount = -1;
    /**
     * Static, so the tick state outlives this instance; both the constructor and onShow copy it to
     * tickIcon.
     */
    public static boolean tickChecked = false;
    private Table listTable;
    private Image background;
    private Image panelBackground;
    private ActionButton supportButton;
    public NameLabelButton accountButton;
    private ActionButton rewardItem;
    private Image mailCountIcon;
    private Label mailCountLabel;
    public ChatPanel chatPanel;
    private ActionButton chooseButton;
    private ActionButton hideFullButton;
    Image tickIcon;
    private ActionButton refreshButton;
    private ScrollPane listScroll;
    public static long lastRefreshTime = 0;

    public SettingsScreen(GameApp game) {
        super(game);
        // A 150×150 region at offset (5, 5) of the lobby texture, stretched to the full screen
        // below.
        TextureRegion backgroundRegion = new TextureRegion(
                Assets.getInstance().lobbyTexture,
                5, 5, 150, 150);
        background = new Backdrop(backgroundRegion);
        background.setSize(ScreenSize.WIDTH, ScreenSize.HEIGHT);
        addActor(background);
        panelBackground = new Image(Assets.getInstance().atlas.findRegion("bg_nenchonban"));
        addActor(panelBackground);
        // Centered on screen and raised 5 px.
        panelBackground.setPosition(
                ScreenSize.WIDTH / 2 - panelBackground.getWidth() / 2,
                ScreenSize.HEIGHT / 2 - panelBackground.getHeight() / 2 + 5f
        );
        ActionButton backButton = new BackButton(this, "ic_back", game);
        addActor(backButton);
        backButton.setPosition(0, ScreenSize.HEIGHT - backButton.getHeight());
        ActionButton settingsButton = new SettingsButton(this, "ic_caidat", game);
        addActor(settingsButton);
        settingsButton.setPosition(
                ScreenSize.WIDTH - settingsButton.getWidth(),
                ScreenSize.HEIGHT - settingsButton.getHeight()
        );
        supportButton = new SupportChatButton(this,
                Assets.getInstance().atlas.findRegion("ic_hotro"), game);
        addActor(supportButton);
        supportButton.setPosition(
                backButton.getX(Align.right) + 3f,
                ScreenSize.HEIGHT - supportButton.getHeight() - 3f
        );
        accountButton = new NameLabelButton(this);
        accountButton.setTitle("AAA");
        accountButton.setPosition(
                ScreenSize.WIDTH / 2 - accountButton.getWidth() / 2 + 25f,
                ScreenSize.HEIGHT - accountButton.getHeight() - 8f
        );
        addActor(accountButton);
        rewardItem = new RewardButton(this,
                Assets.getInstance().atlas.findRegion("ic_mail"), game);
        addActor(rewardItem);
        // 15 px right of the account button and 10 px above the support button's y.
        rewardItem.setPosition(accountButton.getX(Align.right) + 15f,
                supportButton.getY() + 10f);
        Backdrop mailAnimation = new Backdrop(Assets.getInstance().atlas.findRegions("ic_mail"), 0.15f);
        mailAnimation.setTouchable(Touchable.disabled);
        mailAnimation.looping = true;
        rewardItem.addActor(mailAnimation);
        mailCountIcon = new Backdrop("icon_sothu");
        rewardItem.addActor(mailCountIcon);
        mailCountIcon.setTouchable(Touchable.disabled);
        // Local to the reward button.
        mailCountIcon.setPosition(40f, 35f);
        mailCountLabel = new Label("10", Assets.getInstance().smallFont);
        mailCountLabel.setSize(mailCountIcon.getWidth(), mailCountIcon.getHeight());
        mailCountLabel.setAlignment(Align.center);
        mailCountLabel.setTouchable(Touchable.disabled);
        mailCountLabel.setPosition(mailCountIcon.getX(), mailCountIcon.getY() + 2f);
        rewardItem.addActor(mailCountLabel);
        chooseButton = new ChooseButton(this, "btn_choingay", game);
        addActor(chooseButton);
        // 65 px from the right edge, 3 px above the bottom.
        chooseButton.setPosition(ScreenSize.WIDTH - chooseButton.getWidth() - 65f, 3f);
        chatPanel = new ChatPanel(this);
        chatPanel.setPosition(65f, chooseButton.getY());
        // Relative to the panel, offsetting by the panel's own position cancels it, e.g. (-65, -3)
        // for a panel at (65, 3), so the overlay starts at the screen's lower-left corner.
        chatPanel.overlay.setPosition(-chatPanel.getX(), -chatPanel.getY());
        hideFullButton = new HideToggleButton(this, "btn_trongsuot", game);
        // 190×46 container for the background, tick frame and tick icon added next.
        hideFullButton.setSize(190f, 46f);
        Image bg = new Image(Assets.getInstance().atlas.findRegion("btn_anbanfull"));
        bg.setTouchable(Touchable.disabled);
        hideFullButton.addActor(bg);
        // Right-aligned inside the button.
        bg.setPosition(hideFullButton.getWidth() - bg.getWidth(), 0f);
        Image tickFrame = new Image(Assets.getInstance().atlas.findRegion("otick2"));
        tickFrame.setTouchable(Touchable.disabled);
        hideFullButton.addActor(tickFrame);
        // Left edge of the button, vertically centered.
        tickFrame.setPosition(0, hideFullButton.getHeight() / 2 - tickFrame.getHeight() / 2);
        tickIcon = new Image(Assets.getInstance().atlas.findRegion("tick"));
        tickIcon.setVisible(tickChecked);
        tickIcon.setTouchable(Touchable.disabled);
        hideFullButton.addActor(tickIcon);
        tickIcon.setPosition(
                tickFrame.getX(Align.center) - tickIcon.getWidth() / 2,
                tickFrame.getY(Align.center) - tickIcon.getHeight() / 2);
        // Right edge 15 px left of the chat panel, level with it.
        hideFullButton.setPosition(chatPanel.getX() - hideFullButton.getWidth() - 15f, chatPanel.getY());
        refreshButton = new RefreshButton(this, "btn_lammoi", game);
        addActor(refreshButton);
        // Horizontally centered, level with the chat panel.
        refreshButton.setPosition(ScreenSize.WIDTH / 2 - refreshButton.getWidth() / 2, chatPanel.getY());
        Image nameBar = new Image(Assets.getInstance().atlas.findRegion("bar_ten"));
        addActor(nameBar);
        // Centered at the top edge of the panel.
        nameBar.setPosition(
                panelBackground.getX(Align.center) - nameBar.getWidth() / 2,
                panelBackground.getY(Align.top) - nameBar.getHeight());
        listTable = new Table();
        // Rows stack from the top-left corner.
        listTable.align(Align.topLeft);
        listScroll = new ScrollPane(listTable);
        addActor(listScroll);
        // Horizontal scrolling off, vertical on.
        listScroll.setScrollingDisabled(true, false);
        // Fills the panel below the name bar, 6 px narrower and 7 px shorter than the remaining
        // space, and 5 px above the panel's bottom.
        listScroll.setSize(panelBackground.getWidth() - 6f,
                panelBackground.getHeight() - nameBar.getHeight() - 7f);
        listScroll.setPosition(
                panelBackground.getX(Align.center) - listScroll.getWidth() / 2,
                panelBackground.getY() + 5f);
        // Four transparent tabs in a row over the name bar, widths 210, 175, 340 and 200 with gaps
        // of 10, 5 and 5, all 44 px high; e.g. bar x 100 gives x 100, 320, 500 and 845.
        ActionButton topTabButton = new TopTabButton(this, "btn_trongsuot", game);
        topTabButton.setSize(210f, 44f);
        topTabButton.setPosition(nameBar.getX(), nameBar.getY());
        addActor(topTabButton);
        ActionButton midTabButton = new MiddleTabButton(this, "btn_trongsuot", game);
        midTabButton.setSize(175f, topTabButton.getHeight());
        midTabButton.setPosition(
                topTabButton.getX(Align.right) + 10f,
                topTabButton.getY()
        );
        addActor(midTabButton);
        ActionButton bottomTabButton = new SoundToggleButton(this, "btn_trongsuot", game);
        bottomTabButton.setSize(340f, topTabButton.getHeight());
        bottomTabButton.setPosition(
                midTabButton.getX(Align.right) + 5f,
                midTabButton.getY()
        );
        addActor(bottomTabButton);
        ActionButton placeholderButton = new PlaceholderButton(this, "btn_trongsuot");
        placeholderButton.setSize(200f, midTabButton.getHeight());
        placeholderButton.setPosition(
                bottomTabButton.getX(Align.right) + 5f,
                bottomTabButton.getY()
        );
        addActor(placeholderButton);
        // Added last, so it is drawn over the other actors and is hit-tested before them.
        addActor(chatPanel);
        // Account mode 10 hides the reward and support buttons; every other mode shows them.
        if (game.session.account.mode() == 10) {
            setItemsVisible(false);
        } else {
            setItemsVisible(true);
        }
    }

    /**
     * Drops every existing row, then adds one ListItem per TableInfo in list order, each ending
     * its row with 2 px space above and below; an empty list leaves an empty table.
     */
    public final void refreshList(ArrayList<TableInfo> list) {
        listTable.clear();
        for (TableInfo item : list) {
            listTable.add(new ListItem(this, item));
            listTable.row().space(2.0f, 0.0f, 2.0f, 0.0f);
        }
    }

    /**
     * Only the reward and support buttons are toggled.
     */
    public final void setItemsVisible(boolean visible) {
        rewardItem.setVisible(visible);
        supportButton.setVisible(visible);
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        // Same badge rule as the main screen: a count of zero or less hides icon and label, a
        // positive count shows them.
        if (lastMailCount != GameSettings.getInstance().unreadMail) {
            lastMailCount = GameSettings.getInstance().unreadMail;
            mailCountLabel.setText("" + lastMailCount);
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
        // Synced before the base onShow so the tick shows the current flag when the screen
        // appears.
        tickIcon.setVisible(tickChecked);
        super.onShow();
    }

    @Override
    public final boolean keyDown(int keycode) {
        // The back key closes the topmost open dialog, else leaves the screen.
        if (keycode == Keys.BACK) {
            if (game.topUpDialog().isShowing) {
                game.topUpDialog().hideDialog();
            } else if (game.mailDialog().isShowing) {
                game.mailDialog().hideDialog();
            } else if (game.userInfoDialog().isShowing) {
                game.userInfoDialog().hideDialog();
            } else if (game.eventDialog().isShowing) {
                game.eventDialog().hideDialog();
            } else if (game.settingsDialog().isShowing) {
                game.settingsDialog().hideDialog();
            } else if (game.loadingDialog().isShowing) {
                game.loadingDialog().hideDialog();
            } else if (game.supportDialog().isShowing) {
                game.supportDialog().hideDialog();
            } else {
                // Reached only when none of the seven dialogs above is showing.
                game.showScreen(Screens.MAIN);
            }
        }
        // Always false, so the key event is never reported as handled.
        return false;
    }
}
