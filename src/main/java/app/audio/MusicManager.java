package app.audio;

import com.badlogic.gdx.audio.Music;

/**
 * Background music. No music file ships with the client, so nothing is playing until one is
 * loaded; stop() ends whatever plays.
 */
public final class MusicManager {

    private static final MusicManager instance = new MusicManager();

    private Music music;

    public static MusicManager getInstance() {
        return instance;
    }

    public void stop() {
        if (music != null) {
            music.stop();
        }
    }
}
