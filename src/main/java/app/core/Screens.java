package app.core;

/**
 * The four screens GameApp switches between. TABLES is the table list of the chosen game.
 */
public enum Screens {
    LOGIN, MAIN, LOBBY, TABLES
}
