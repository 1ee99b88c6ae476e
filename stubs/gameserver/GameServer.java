/*
 * Stand-in for the real game server, which is not part of this project.
 * Kept small: accounts in memory, tables per game, seat requests and chat relay.
 */
package gameserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GameServer {
    static final byte LOGIN = 1, REGISTER = 2, LOGOUT = 3, TABLE_LIST = 8, SEAT = 9, CHAT = 10;
    static final int MAX_FRAME = 1 << 20;
    static final long[] BETS = {1000, 2000, 5000, 10000, 20000, 50000};
    static final int[] START_PLAYERS = {0, 1, 4, 2, 3, 0};
    static final int MAX_PLAYERS = 4;

    /** A registered account. */
    record Account(long id, String username, String password, String displayName,
                   long gold, int avatarIndex, String avatarUrl, int unreadMail) {
    }

    /** Writes a frame payload. */
    interface Body {
        void write(DataOutputStream d) throws IOException;
    }

    private final ServerSocket serverSocket;
    private final int mode = Integer.getInteger("server.mode", 0);
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Player counts per game, created on first request; table i + 1 has bet BETS[i]. */
    private final Map<Byte, int[]> tables = new ConcurrentHashMap<>();
    private final Set<Client> clients = ConcurrentHashMap.newKeySet();
    private long nextId = 1;

    private GameServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static GameServer start(int port) throws IOException {
        GameServer server = new GameServer(port);
        Thread.ofPlatform().name("gameserver-accept").start(server::acceptLoop);
        return server;
    }

    /** The port the server listens on. */
    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Closes the server socket and all client sockets. */
    public void stop() {
        closeQuietly(serverSocket);
        for (Client c : clients) {
            closeQuietly(c.socket);
        }
    }

    public static void main(String[] args) throws IOException {
        GameServer server = start(Integer.getInteger("server.port", 7000));
        System.out.println("Game server listening on 127.0.0.1:" + server.port());
    }

    private void acceptLoop() {
        try {
            while (true) {
                Client c = new Client(serverSocket.accept());
                clients.add(c);
                if (serverSocket.isClosed()) {
                    closeQuietly(c.socket);
                }
                Thread.ofPlatform().daemon().name("gameserver-client").start(c::run);
            }
        } catch (IOException e) {
            // server socket closed
        }
    }

    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /** One connected client, served by its own thread. */
    private final class Client {
        private final Socket socket;
        private final DataOutputStream out;
        private volatile Account account;
        private Byte game;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    byte cmd = in.readByte();
                    int len = in.readInt();
                    if (len < 0 || len > MAX_FRAME) {
                        break;
                    }
                    byte[] payload = new byte[len];
                    in.readFully(payload);
                    handle(cmd, new DataInputStream(new ByteArrayInputStream(payload)));
                }
            } catch (IOException ignored) {
                // disconnected
            } finally {
                clients.remove(this);
                closeQuietly(socket);
            }
        }

        /** Handles one frame; unknown commands are ignored. */
        private void handle(byte cmd, DataInputStream p) throws IOException {
            switch (cmd) {
                case LOGIN -> {
                    String name = p.readUTF();
                    String pass = p.readUTF();
                    Account a = accounts.get(name);
                    boolean ok = a != null && a.password().equals(pass);
                    loginReply(LOGIN, ok ? a : null, "Sai tên đăng nhập hoặc mật khẩu");
                }
                case REGISTER -> {
                    String name = p.readUTF();
                    String pass = p.readUTF();
                    Account a = null;
                    synchronized (accounts) {
                        if (!accounts.containsKey(name)) {
                            a = new Account(nextId++, name, pass, name, 1000000, 0, "", 1);
                            accounts.put(name, a);
                        }
                    }
                    loginReply(REGISTER, a, "Tên đăng nhập đã tồn tại");
                }
                case LOGOUT -> account = null;
                case TABLE_LIST -> {
                    byte gameId = p.readByte();
                    game = gameId;
                    int[] players = tables.computeIfAbsent(gameId, g -> START_PLAYERS.clone());
                    send(TABLE_LIST, d -> {
                        d.writeByte(gameId);
                        d.writeInt(players.length);
                        synchronized (players) {
                            for (int i = 0; i < players.length; i++) {
                                d.writeInt(i + 1);
                                d.writeLong(BETS[i]);
                                d.writeInt(players[i]);
                                d.writeInt(MAX_PLAYERS);
                            }
                        }
                    });
                }
                case SEAT -> {
                    String msg = seat(p.readInt());
                    send(SEAT, d -> d.writeUTF(msg));
                }
                case CHAT -> {
                    Account a = account;
                    String text = (a == null ? "Khách" : a.username()) + ": " + p.readUTF();
                    for (Client c : clients) {
                        try {
                            c.send(CHAT, d -> d.writeUTF(text));
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }

        /** Takes a seat at a table of the current game and returns the answer text. */
        private String seat(int tableId) {
            if (game == null) {
                return "Bàn không tồn tại";
            }
            int[] players = tables.computeIfAbsent(game, g -> START_PLAYERS.clone());
            synchronized (players) {
                for (int i = 0; i < players.length; i++) {
                    if (tableId == -1 ? players[i] < MAX_PLAYERS : i + 1 == tableId) {
                        if (players[i] >= MAX_PLAYERS) {
                            return "Bàn đã đầy";
                        }
                        players[i]++;
                        return "Đã vào bàn " + (i + 1);
                    }
                }
            }
            return tableId == -1 ? "Bàn đã đầy" : "Bàn không tồn tại";
        }

        /** Answers LOGIN or REGISTER; a null account means failure with the given error. */
        private void loginReply(byte cmd, Account a, String error) throws IOException {
            if (a != null) {
                account = a;
            }
            send(cmd, d -> {
                d.writeBoolean(a != null);
                if (a == null) {
                    d.writeUTF(error);
                    return;
                }
                d.writeLong(a.id());
                d.writeUTF(a.username());
                d.writeUTF(a.displayName());
                d.writeLong(a.gold());
                d.writeInt(a.avatarIndex());
                d.writeUTF(a.avatarUrl());
                d.writeInt(mode);
                d.writeInt(a.unreadMail());
            });
        }

        /** Sends one frame; writes to this socket are serialized. */
        void send(byte cmd, Body body) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            body.write(new DataOutputStream(buf));
            synchronized (out) {
                out.writeByte(cmd);
                out.writeInt(buf.size());
                buf.writeTo(out);
                out.flush();
            }
        }
    }
}
