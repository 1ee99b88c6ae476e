package supportdev.argame.component;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Stand-in for the supportdev UI kit, which is not available: a scene2d image of a texture or a
 * region, sized to it.
 */
public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Image {

    public Image(Texture texture) {
        super(texture);
    }

    public Image(TextureRegion region) {
        super(region);
    }
}
