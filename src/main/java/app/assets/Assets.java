package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The art and fonts all screens share, loaded once when the game starts.
 */
public final class Assets {

    private static Assets instance;

    public final TextureAtlas atlas;
    public final Texture lobbyTexture, mainBackground, backdropTexture;
    /** The pictures a player can choose, regions "1", "2", ... of the atlas. */
    public final TextureRegion[] avatars = new TextureRegion[4];
    public final BitmapFont nameFont, goldFont, smallFont, buttonFont, badgeFont, fieldFont, labelFont;

    public Assets() {
        atlas = new TextureAtlas(Gdx.files.internal("data/ui.atlas"));
        // One placeholder picture stands for all three backgrounds until their art exists.
        lobbyTexture = mainBackground = backdropTexture = new Texture(Gdx.files.internal("data/background.png"));
        for (int i = 0; i < avatars.length; i++) {
            avatars[i] = atlas.findRegion(String.valueOf(i + 1));
        }
        // libGDX's default font serves every role; labels bring their own colours.
        nameFont = goldFont = smallFont = buttonFont = badgeFont = fieldFont = labelFont = new BitmapFont();
        instance = this;
    }

    public static Assets getInstance() {
        return instance;
    }

    public void dispose() {
        atlas.dispose();
        lobbyTexture.dispose();
        nameFont.dispose();
    }
}
