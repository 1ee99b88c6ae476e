/*
 * Drives the home screen and the lobby for a game registered as player1, checking labels, the
 * avatar, the mail badge, dialogs, back navigation and game tiles. One game serves the whole
 * class. Before each test any popup is dismissed and the main screen is shown, but the account and
 * the GameSettings singleton carry over between tests. Labels are read from private fields by
 * reflection on the loop thread.
 */
package app.lobby;

import app.assets.Assets;
import app.core.Screens;
import app.data.GameSettings;
import app.data.User;
import app.ui.PopupDialog;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import supportdev.argame.component.Image;
import supportdev.argame.component.Label;

import static app.TestGame.*;
import static org.junit.Assert.*;

public class HomeLobbyTest {

    @BeforeClass
    public static void startGame() throws Exception {
        // Mode 0 leaves every control visible, unlike ModeTenTest.
        start(0);
        // This is the first account the fresh server creates, and its ids start at 1, hence the
        // "ID: 1" checks.
        register("player1");
    }

    @AfterClass
    public static void stopGame() {
        stop();
    }

    @Before
    public void home() {
        // Dismissed before showing, so a dialog left open by an earlier test cannot cover the main
        // screen.
        run(() -> game.dismissPopup());
        run(() -> game.showScreen(Screens.MAIN));
    }

    private static String text(Object screen, String label) {
        // Read inside call so text set by work already posted to the loop thread is seen.
        return call(() -> ((Label) field(screen, label)).getText().toString());
    }

    @Test
    public void loginShowsNameIdGoldAndNoticeOnce() throws Exception {
        login("player1");
        assertEquals("player1", text(game.mainScreen, "nameLabel"));
        assertEquals("ID: 1", text(game.mainScreen, "idLabel"));
        // The lobby shows the same id, so login refreshed both screens.
        assertEquals("ID: 1", text(game.lobbyScreen, "idLabel"));
        // A zero-time act step runs before gold is read; the server gives a new account 1000000,
        // shown with dot separators.
        run(() -> game.mainScreen.act(0));
        assertEquals("1.000.000", text(game.mainScreen, "goldLabel"));
        // The notice flag is already cleared after login, so showing home again below must not
        // bring the notice back.
        assertFalse(MainScreen.noticePending);
        run(() -> game.dismissPopup());
        run(() -> game.showScreen(Screens.MAIN));
        assertFalse(game.noticeDialog().isShowing);
    }

    @Test
    public void longNamesAreCutAndAnEmptyDisplayNameFallsBackToTheUsername() {
        User user = GameSettings.getInstance().user;
        run(() -> {
            // Ten characters are over the limit: the first eight are kept and three dots added,
            // giving "abcdefgh...".
            user.displayName = "abcdefghij";
            game.mainScreen.updateUserInfo();
        });
        assertEquals("abcdefgh...", text(game.mainScreen, "nameLabel"));
        run(() -> {
            user.displayName = "";
            // This checks the lobby's refresh, a separate path from the main screen's update.
            game.lobbyScreen.refreshUserInfo();
        });
        assertEquals(user.username, text(game.lobbyScreen, "nameLabel"));
    }

    @Test
    public void avatarFallsBackToTheFirstPicture() {
        User user = GameSettings.getInstance().user;
        Image avatar = (Image) field(game.mainScreen, "avatar");
        // Pairs of avatarIndex and expected picture: 2 is kept, while -1, 4 and 99 all give
        // picture 0, so 4 already counts as out of range.
        int[][] indexToPicture = {{2, 2}, {-1, 0}, {4, 0}, {99, 0}};
        for (int[] pair : indexToPicture) {
            run(() -> {
                user.avatarIndex = pair[0];
                game.mainScreen.updateUserInfo();
            });
            // assertSame needs the very region object held by Assets, not an equal copy.
            assertSame(Assets.getInstance().avatars[pair[1]], ((TextureRegionDrawable) avatar.getDrawable()).getRegion());
        }
    }

    @Test
    public void mailBadgeShowsOnlyAPositiveCount() {
        Actor badge = (Actor) field(game.mainScreen, "mailCountIcon");
        run(() -> {
            GameSettings.getInstance().unreadMail = 0;
            // A zero-time frame is when the screen reads unreadMail into the badge.
            game.mainScreen.act(0);
        });
        assertFalse(badge.isVisible());
        run(() -> {
            GameSettings.getInstance().unreadMail = 3;
            game.mainScreen.act(0);
        });
        assertTrue(badge.isVisible());
        assertEquals("3", text(game.mainScreen, "mailCountLabel"));
    }

    @Test
    public void controlsOpenTheirDialogsAndPages() {
        // Each row pairs a control class, matched by actor or listener class, with the dialog it
        // should open; null means the click is only checked not to fail.
        Object[][] controlToDialog = {
                {MainSettingsButton.class, game.settingsDialog()}, {TopUpButton.class, game.topUpDialog()},
                {ExchangeButton.class, game.giftDialog()}, {RewardItem.class, game.giftDialog()},
                {EventItem.class, game.eventDialog()}, {SupportItem.class, game.supportDialog()},
                {SideButton.class, game.noticeDialog()}, {AccountClickListener.class, game.userInfoDialog()},
                {AvatarClickListener.class, game.userInfoDialog()}, {GoldClickListener.class, game.topUpDialog()},
                {DepositButton.class, null},
                {SettingsButton2.class, game.settingsDialog()}, {HelpButton.class, game.supportDialog()},
                {EventButton.class, game.eventDialog()}, {GiftButton.class, game.giftDialog()},
                {NameClickListener.class, game.userInfoDialog()}, {UserInfoClickListener.class, game.userInfoDialog()},
                {MenuClickListener.class, game.topUpDialog()}};
        for (Object[] pair : controlToDialog) {
            // find clicks only the first match in tree order.
            click(find((Class<?>) pair[0]));
            if (pair[1] != null) {
                assertTrue(pair[0].toString(), ((PopupDialog) pair[1]).isShowing);
                // Closed after each row, so the next control is clicked with nothing on top.
                run(() -> game.dismissPopup());
            }
        }
        // The user info dialog's body keeps the text set when it was opened above; it must end
        // with the id line and the gold.
        String user = text(game.userInfoDialog(), "body");
        assertTrue(user, user.endsWith("\nID: " + GameSettings.getInstance().user.id + "\n1.000.000"));
        // Cleared so that indexes 0 and 1 are the two clicks below, in order.
        opened.clear();
        click(find(SupportButton.class));
        click(find(FanpageButton.class));
        assertEquals("https://m.me/support", opened.get(0));
        assertEquals("https://www.facebook.com/", opened.get(1));
    }

    @Test
    public void backLeavesTheLobbyForHomeAndHomeForLogin() throws Exception {
        run(() -> game.showScreen(Screens.LOBBY));
        // With a dialog open, a single back press both closes it and leaves the lobby for home.
        game.topUpDialog().showDialog();
        press(Keys.ESCAPE);
        assertSame(game.mainScreen, game.getScreen());
        assertFalse(game.topUpDialog().isShowing);
        press(Keys.ESCAPE);
        assertSame(game.loginScreen, game.getScreen());
        // Back from home ended on login, so logging in again restores the start state shared with
        // later tests.
        login("player1");
    }

    @Test
    public void aTileShowsTheTablesOfItsGame() throws Exception {
        run(() -> game.showScreen(Screens.LOBBY));
        // Index 6 in tree order is the tile whose selected game id is 8.
        GameItemButton poker = (GameItemButton) findAll(GameItemButton.class).get(6);
        assertEquals(8, poker.gameIds[poker.index]);
        click(poker);
        assertSame(game.tablesScreen, game.getScreen());
        // The server lists six tables per game, so six rows mean this game's list has arrived.
        waitFor(() -> findAll(ListItem.class).size == 6);
    }
}
