package app.config;

/**
 * Fixed client settings. The game server's address comes from the system properties
 * "server.host" and "server.port".
 */
public final class Config {

    public static final String FANPAGE_URL = "https://www.facebook.com/";
    public static final String DEFAULT_SUPPORT = "support";
    public static String supportUrl = "https://www.facebook.com/";
    public static String defaultHotline = "1900 1000";
    public static boolean exitAllowed = true;
    public static boolean facebookEnabled = true;

    public static final String HOST = System.getProperty("server.host", "localhost");
    public static final int PORT = Integer.getInteger("server.port", 7000);
}
