package app.ui;

import app.assets.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A text field on a dark bar. The hint shows while it is empty; nextField is the field the
 * keyboard moves to on "Next".
 */
public class InputField extends TextField {

    public String hint = "";
    public InputField nextField;

    public InputField(String text, BitmapFont font) {
        super(text, style(font));
    }

    private static TextFieldStyle style(BitmapFont font) {
        TextureRegionDrawable white = new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("white"));
        TextFieldStyle style = new TextFieldStyle(font, Color.WHITE, white, white.tint(Color.GRAY), white.tint(new Color(0, 0, 0, 0.6f)));
        style.messageFontColor = Color.LIGHT_GRAY;
        return style;
    }

    /**
     * A field that is not editable takes no typing of its own: its text comes from the keyboard.
     */
    public void setEditable(boolean editable) {
        setDisabled(!editable);
    }

    /** Masks with '*', a letter every font has. */
    public void setMasked() {
        setPasswordCharacter('*');
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        setMessageText(hint);
        super.draw(batch, parentAlpha);
    }
}
