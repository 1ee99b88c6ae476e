package app.data;

/**
 * The logged-in player, as the login answer describes them.
 */
public final class User {

    public long id;
    public String username = "";
    public String displayName = "";
    public long gold;
    /** -1: the picture comes from avatarUrl; else an index into Assets.avatars. */
    public int avatarIndex;
    public String avatarUrl = "";
}
