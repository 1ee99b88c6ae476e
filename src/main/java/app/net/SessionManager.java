/*
 * Keeps a single socket to the game server and connects lazily on the first send, turning each
 * request into a framed Packet. A daemon reader thread splits the incoming bytes into framed
 * answers and posts each one to the render thread, where handle dispatches it by command to the
 * login, table-list, seat and chat handling. The socket, output stream, pending password and
 * current game are static shared state. send, close and logout synchronize on the class. A failed
 * write closes the socket so the next send reconnects, and a failed read does the same if its
 * socket is still the current one.
 */
package app.net;

import app.config.Config;
import app.core.GameApp;
import app.core.Screens;
import app.data.GameSettings;
import app.data.User;
import app.lobby.MainScreen;
import app.lobby.SettingsScreen;
import app.model.TableInfo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * The one connection to the game server, opened by the first message. A reader thread takes the
 * answers, and they are handled on the render thread.
 */
public final class SessionManager {

    /**
     * Command bytes used in both directions: each is written as a packet's first byte, and answers
     * carry the same byte, which handle switches on.
     */
    public static final byte LOGIN = 1, REGISTER = 2, LOGOUT = 3, TABLE_LIST = 8, SEAT = 9, CHAT = 10;

    /**
     * Null until the first send connects and null again after close; a non-null socket is what
     * lets send skip reconnecting.
     */
    private static Socket socket;
    private static DataOutputStream output;
    /** The password of the login under way, saved once the server accepts it. */
    private static String password = "";
    /** The game whose tables were listed last: requestList asks for it again. */
    private static byte currentGame;

    /**
     * Synchronized so frames from different threads cannot interleave and two first sends cannot
     * both connect. Any IOException, whether in connecting or in writing, drops the connection.
     * The UI reset is posted with postRunnable so it runs on the render thread.
     */
    public static synchronized void send(Packet packet) {
        try {
            if (socket == null) {
                connect();
            }
            packet.writeTo(output);
        } catch (IOException e) {
            close();
            // Takes the same two steps loggedIn takes when an answer arrives: the loading dialog
            // is hidden and the login screen's transitioning flag is cleared. A toast then reports
            // the failure.
            Gdx.app.postRunnable(() -> {
                GameApp game = (GameApp) Gdx.app.getApplicationListener();
                game.loadingDialog().hideDialog();
                game.loginScreen.transitioning = false;
                game.toasts().show("Không kết nối được máy chủ");
            });
        }
    }

    /**
     * socket is assigned before the reader starts, so the reader's later check socket ==
     * connection matches. The reader keeps its own connection reference, so a thread reading an
     * old socket never closes a newer one. As a daemon thread, the blocked reader does not keep
     * the JVM alive on exit.
     */
    private static void connect() throws IOException {
        final Socket connection = new Socket(Config.HOST, Config.PORT);
        socket = connection;
        output = new DataOutputStream(new BufferedOutputStream(connection.getOutputStream()));
        Thread reader = new Thread(() -> read(connection), "server-reader");
        reader.setDaemon(true);
        reader.start();
    }

    private static void read(Socket connection) {
        try {
            DataInputStream in = new DataInputStream(connection.getInputStream());
            while (true) {
                // Reads one frame the way Packet.writeTo writes it: a command byte, an int length,
                // then exactly that many payload bytes, with readFully blocking until they have
                // all arrived.
                final byte command = in.readByte();
                final byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                // Each payload is wrapped in its own stream inside the runnable, so the answer is
                // parsed later on the render thread, independently of the socket.
                Gdx.app.postRunnable(() -> handle(command, new DataInputStream(new ByteArrayInputStream(payload))));
            }
        } catch (IOException e) {
            // Any read error ends the loop, including the error caused when close or logout shuts
            // the socket. The reader closes only if its connection is still the current one, so
            // the reader of an old socket cannot tear down a reconnected one.
            synchronized (SessionManager.class) {
                if (socket == connection) {
                    close();
                }
            }
        }
    }

    /**
     * Does nothing when the socket is already closed. Closing the socket also makes the reader's
     * blocked read fail, which ends that thread.
     */
    private static synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }

    public static void login(String username, String password) {
        sendAccount(LOGIN, username, password);
    }

    public static void register(String username, String password) {
        sendAccount(REGISTER, username, password);
    }

    private static void sendAccount(byte command, String username, String password) {
        // Stored before sending because the answer carries no password; loggedIn writes this value
        // to preferences when the server accepts. A second login sent before the first answer
        // arrives overwrites it.
        SessionManager.password = password;
        send(command, out -> {
            out.writeUTF(username);
            out.writeUTF(password);
        });
    }

    /** Tells the server the user leaves, then closes the connection. */
    public static synchronized void logout() {
        // LOGOUT is only sent over an existing connection, because send would otherwise open a new
        // connection just to deliver it.
        if (socket != null) {
            send(new Packet(LOGOUT));
        }
        close();
    }

    /** Asks again for the tables of the game listed last. */
    public static void requestList() {
        // currentGame starts at 0 and is only set by a table-list answer, so before any list has
        // arrived this asks for game 0.
        send(TABLE_LIST, out -> out.writeByte(currentGame));
    }

    /** Asks for a seat at a table of the listed game; -1 lets the server pick a free one. */
    public static void requestSeat(int tableId) {
        send(SEAT, out -> out.writeInt(tableId));
    }

    public static void chat(String line) {
        send(CHAT, out -> out.writeUTF(line));
    }

    /** Writes the payload of a message. */
    private interface Payload {
        void write(DataOutputStream out) throws IOException;
    }

    /**
     * If the payload writer fails, the error is only logged; the packet is still sent with
     * whatever bytes were written before the failure.
     */
    private static void send(byte command, Payload payload) {
        Packet packet = new Packet(command);
        try {
            payload.write(packet.out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(packet);
    }

    /**
     * Runs on the render thread. Unknown commands, LOGOUT among them, are ignored. A truncated
     * payload ends in an IOException that is only logged, and any fields read before it stay
     * applied.
     */
    private static void handle(byte command, DataInputStream in) {
        GameApp game = (GameApp) Gdx.app.getApplicationListener();
        try {
            switch (command) {
                case LOGIN, REGISTER -> loggedIn(game, in);
                case TABLE_LIST -> listTables(game, in);
                case SEAT -> game.toasts().show(in.readUTF());
                case CHAT -> game.tablesScreen.chatPanel.addLine(in.readUTF());
                default -> { }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A login or registration answer: either the user, who is remembered and taken home, or the
     * server's reason for refusing.
     */
    private static void loggedIn(GameApp game, DataInputStream in) throws IOException {
        // Both steps run before the success flag is read, so the loading dialog closes whether the
        // server accepts or refuses.
        game.loadingDialog().hideDialog();
        game.loginScreen.transitioning = false;
        if (!in.readBoolean()) {
            game.toasts().show(in.readUTF());
            return;
        }
        GameSettings settings = GameSettings.getInstance();
        User user = settings.user;
        // The fields are read in the exact order the server writes them; moving any read shifts
        // every value after it.
        user.id = in.readLong();
        user.username = in.readUTF();
        user.displayName = in.readUTF();
        user.gold = in.readLong();
        user.avatarIndex = in.readInt();
        user.avatarUrl = in.readUTF();
        settings.mode = in.readInt();
        settings.unreadMail = in.readInt();
        // On every successful login or registration, the username, the pending password and the
        // mode are written to the account preferences and flushed at once.
        Preferences prefs = game.session.account.prefs;
        prefs.putString("username", user.username);
        prefs.putString("password", password);
        prefs.putInteger("mode", settings.mode);
        prefs.flush();
        game.mainScreen.updateUserInfo();
        game.lobbyScreen.refreshUserInfo();
        // Mode 10 hides the buttons and items on all three screens and any other mode shows them;
        // for example, mode 10 passes false to each of the three setters.
        game.mainScreen.setButtonsVisible(settings.mode != 10);
        game.lobbyScreen.setButtonsVisible(settings.mode != 10);
        game.tablesScreen.setItemsVisible(settings.mode != 10);
        // Raised before showScreen, so it is already true by the time the main screen is shown.
        MainScreen.noticePending = true;
        game.showScreen(Screens.MAIN);
    }

    /**
     * The tables of a game, sorted by the chosen column and order, without the full ones while
     * the screen's tick is on.
     */
    private static void listTables(GameApp game, DataInputStream in) throws IOException {
        // The answer names its game first. Remembering it lets requestList, as the tab button's
        // reload does, ask for the same game again.
        currentGame = in.readByte();
        ArrayList<TableInfo> tables = new ArrayList<>();
        // Counts down from the listed table count. Each table is read in full even when it is
        // filtered out, so the stream stays lined up with the next table.
        for (int i = in.readInt(); i > 0; i--) {
            TableInfo table = new TableInfo(in.readInt(), in.readLong(), in.readInt(), in.readInt());
            // With the tick on, a table whose players reach maxPlayers is skipped: a table at 4 of
            // 4 is dropped and one at 3 of 4 is kept.
            if (!SettingsScreen.tickChecked || table.players < table.maxPlayers) {
                tables.add(table);
            }
        }
        // Column 2 sorts by bet and column 3 by player count. Any other value, including the 1 the
        // tab button sets, sorts by table id.
        Comparator<TableInfo> order = switch (GameSettings.getInstance().sortColumn) {
            case 2 -> Comparator.comparingLong(table -> table.bet);
            case 3 -> Comparator.comparingInt(table -> table.players);
            default -> Comparator.comparingInt(table -> table.id);
        };
        // reversed flips the whole comparator, so with sortReversed on and column 2, the highest
        // bet comes first. List.sort is stable, so tables with equal keys keep the server's order.
        tables.sort(GameSettings.getInstance().sortReversed ? order.reversed() : order);
        game.tablesScreen.refreshList(tables);
        // Recorded only once a list has been handed to the screen, so it marks the last answer
        // that was actually shown.
        SettingsScreen.lastRefreshTime = System.currentTimeMillis();
        game.loadingDialog().hideDialog();
    }
}
