package app.audio;

/**
 * Background music. No music file ships with the client, so nothing ever plays and stop() has
 * nothing to end.
 */
public final class MusicManager {

    private static final MusicManager instance = new MusicManager();

    public static MusicManager getInstance() {
        return instance;
    }

    public void stop() {
    }
}
