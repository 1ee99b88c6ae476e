/*
 * Exercises one game's tables list, opened once by registering chatter and clicking the lobby's
 * seventh tile, against the server's six tables. Each test starts on the tables screen with popups
 * dismissed. reload clicks a control, waits for the loading dialog to close, then reads the rows
 * in tree order. Tests share GameSettings and the server's seat counts, so a seat taken in one
 * test stays taken for the others.
 */
package app.lobby;

import app.core.Screens;
import app.data.GameSettings;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static app.TestGame.*;
import static org.junit.Assert.*;

public class TablesTest {

    @BeforeClass
    public static void startGame() throws Exception {
        start(0);
        register("chatter");
        run(() -> game.showScreen(Screens.LOBBY));
        // The same tile HomeLobbyTest finds for game id 8.
        click(findAll(GameItemButton.class).get(6));
        waitFor(() -> findAll(ListItem.class).size == 6);
    }

    @AfterClass
    public static void stopGame() {
        stop();
    }

    @Before
    public void tables() {
        run(() -> game.dismissPopup());
        run(() -> game.showScreen(Screens.TABLES));
    }

    /** Clicks, waits for the list it asks for, and gives its rows as "table:bet:players". */
    private static List<String> reload(Actor control) throws Exception {
        click(control);
        // If the click never showed the loading dialog, this returns at once with the old rows.
        waitFor(() -> !game.loadingDialog().isShowing);
        List<String> rows = new ArrayList<>();
        for (Actor row : findAll(ListItem.class)) {
            ListItem item = (ListItem) row;
            // E.g. table 3 starts with bet 5000 and 4 players, giving "3:5000:4".
            rows.add(item.table.id + ":" + item.table.bet + ":" + item.table.players);
        }
        return rows;
    }

    @Test
    public void tabsFlipTheOrderOfTheirColumnAndTheTickDropsFullTables() throws Exception {
        GameSettings settings = GameSettings.getInstance();
        // Starts unreversed so the first tab click gives a known direction.
        settings.sortReversed = false;
        assertEquals(List.of("6:50000", "5:20000", "4:10000", "3:5000", "2:2000", "1:1000"), tablesAndBets(reload(find(TopTabButton.class))));
        assertEquals(List.of("1:1000", "2:2000", "3:5000", "4:10000", "5:20000", "6:50000"), tablesAndBets(reload(find(MiddleTabButton.class))));
        assertEquals(2, settings.sortColumn);
        // Clicking SoundToggleButton here reorders by players and leaves sortReversed true.
        List<String> byPlayers = reload(find(SoundToggleButton.class));
        assertTrue(settings.sortReversed);
        List<String> sorted = new ArrayList<>(byPlayers);
        // Counts after the last colon are compared as text, highest first; single digits sort like
        // numbers, e.g. ":4" before ":3".
        sorted.sort((a, b) -> b.substring(b.lastIndexOf(':')).compareTo(a.substring(a.lastIndexOf(':'))));
        assertEquals(sorted, byPlayers);

        // Built on the loop thread for the same tables screen, so its clicks act on the shown
        // list.
        HideToggleButton hideFull = call(() -> new HideToggleButton(game.tablesScreen, "btn_trongsuot", game));
        List<String> withoutFull = reload(hideFull);
        assertTrue(game.tablesScreen.tickIcon.isVisible());
        // Hiding full tables drops rows at the server's four-player maximum and keeps the order of
        // the rest.
        byPlayers.removeIf(row -> row.endsWith(":4"));
        assertEquals(byPlayers, withoutFull);
        // A second click turns the filter off again.
        reload(hideFull);
        assertFalse(SettingsScreen.tickChecked);
    }

    private static List<String> tablesAndBets(List<String> rows) {
        return rows.stream().map(row -> row.substring(0, row.lastIndexOf(':'))).toList();
    }

    @Test
    public void refreshWaitsForTheLastListToAge() throws Exception {
        // A refresh time of now is too recent, so the click must not even show the loading dialog.
        SettingsScreen.lastRefreshTime = System.currentTimeMillis();
        click(find(RefreshButton.class));
        assertFalse(game.loadingDialog().isShowing);
        // Zero makes the last list old enough; a finished refresh stamps the time again.
        SettingsScreen.lastRefreshTime = 0;
        reload(find(RefreshButton.class));
        assertTrue(SettingsScreen.lastRefreshTime > 0);
    }

    @Test
    public void seatRequestsAreAnsweredAndCounted() throws Exception {
        // Column 1, unreversed, puts rows in table order, so index 2 is table 3 and index 5 is
        // table 6.
        GameSettings.getInstance().sortColumn = 1;
        GameSettings.getInstance().sortReversed = false;
        SettingsScreen.lastRefreshTime = 0;
        reload(find(RefreshButton.class));
        click(findAll(ListItem.class).get(2));
        // Table 3 starts with four players, the server's maximum, so the seat is refused.
        waitFor(() -> toast().equals("Bàn đã đầy"));
        click(findAll(ListItem.class).get(5));
        // Table 6 starts empty; taking a seat raises its count to 1, which the refreshed row
        // shows.
        waitFor(() -> toast().equals("Đã vào bàn 6"));
        SettingsScreen.lastRefreshTime = 0;
        assertEquals("6:50000:1", reload(find(RefreshButton.class)).get(5));
        click(find(ChooseButton.class));
        // Any table number is accepted, since seats taken earlier change which tables are free.
        waitFor(() -> toast().startsWith("Đã vào bàn "));
    }

    @Test
    public void chatLinesAreRelayedBetweenClients() throws Exception {
        ChatPanel panel = game.tablesScreen.chatPanel;
        // A second raw connection uses the server's frame format: a command byte, an int payload
        // length, then the payload.
        try (Socket other = new Socket("localhost", server.port())) {
            DataOutputStream out = new DataOutputStream(other.getOutputStream());
            out.writeByte(10);
            // The length is what writeUTF writes: a two-byte prefix plus five ASCII bytes, so 2 +
            // 5 = 7.
            out.writeInt(2 + "hello".length());
            out.writeUTF("hello");
            // This socket never logged in, so the server prefixes the line with the name it uses
            // for clients without an account.
            waitFor(() -> panel.lines.getText().toString().equals("Khách: hello"));

            // The panel's second child opens the chat box and its overlay.
            click(panel.getChildren().get(1));
            assertTrue(panel.overlay.isVisible());
            click(panel.input);
            type("xin chao\r");
            DataInputStream in = new DataInputStream(other.getInputStream());
            String relayed = "";
            // The server relays to every client, this socket included, so the hello echo arrives
            // first and is skipped.
            while (!relayed.startsWith("chatter")) {
                in.readByte();
                in.readInt();
                relayed = in.readUTF();
            }
            assertEquals("chatter: xin chao", relayed);
        }
        // Both lines appear, joined by a newline, in relay order.
        waitFor(() -> panel.lines.getText().toString().equals("Khách: hello\nchatter: xin chao"));
        click(panel.overlay);
        assertFalse(panel.box.isVisible());
    }

    @Test
    public void backClosesTheFirstOpenDialogThenGoesHome() {
        // Opened in this order; each back press closes the latest one still open, and the fourth
        // leaves the tables for home.
        game.supportDialog().showDialog();
        game.mailDialog().showDialog();
        game.topUpDialog().showDialog();
        press(Keys.ESCAPE);
        assertFalse(game.topUpDialog().isShowing);
        assertTrue(game.mailDialog().isShowing);
        press(Keys.ESCAPE);
        assertFalse(game.mailDialog().isShowing);
        press(Keys.ESCAPE);
        assertFalse(game.supportDialog().isShowing);
        assertSame(game.tablesScreen, game.getScreen());
        press(Keys.ESCAPE);
        assertSame(game.mainScreen, game.getScreen());
    }
}
