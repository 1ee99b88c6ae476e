package app.model;

/**
 * One table of the chosen game, as the game server lists it.
 */
public final class TableInfo {

    public final int id;
    public final long bet;
    public final int players;
    public final int maxPlayers;

    public TableInfo(int id, long bet, int players, int maxPlayers) {
        this.id = id;
        this.bet = bet;
        this.players = players;
        this.maxPlayers = maxPlayers;
    }
}
