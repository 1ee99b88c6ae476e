package app.data;

/**
 * What the client knows of the session: the user, their mail count and mode, the table list's
 * sort, and the sound switches.
 */
public final class GameSettings {

    private static final GameSettings instance = new GameSettings();

    /** Set while the Facebook sign-in runs instead of a name and password. */
    public static boolean facebookFlow = false;

    public User user = new User();
    public int unreadMail;
    public int mode;
    /** 1 table, 2 bet, 3 players. */
    public int sortColumn = 1;
    public boolean sortReversed;
    public boolean bgmEnabled;
    public boolean soundEnabled;

    public static GameSettings getInstance() {
        return instance;
    }

    /**
     * Digits in groups of three, e.g. 1234567 becomes "1.234.567".
     */
    public static String formatGold(long amount) {
        String digits = Long.toString(Math.abs(amount));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                text.append('.');
            }
            text.append(digits.charAt(i));
        }
        return (amount < 0 ? "-" : "") + text;
    }
}
