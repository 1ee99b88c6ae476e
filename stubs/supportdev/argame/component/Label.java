package supportdev.argame.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Stand-in for the supportdev UI kit, which is not available: a scene2d label in a font, white
 * until tinted. clear() also empties the text.
 */
public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Label {

    public Label(CharSequence text, BitmapFont font) {
        super(text, new LabelStyle(font, Color.WHITE));
    }

    @Override
    public void clear() {
        super.clear();
        setText("");
    }
}
