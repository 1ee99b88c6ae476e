/*
 * The panel layers three parts: a screen-sized dimming overlay, the "Chat" bar, and a box above
 * the bar holding the history label and a read-only field. Touching the bar toggles the box, and
 * touching the overlay closes it. Typing in the field goes through the shared Keyboard, whose
 * action key sends the text with SessionManager.chat. Lines reach the history only through
 * addLine, which trims it to MAX_LINES.
 */
package app.lobby;

import app.ScreenSize;
import app.assets.Assets;
import app.net.SessionManager;
import app.ui.ActionButton;
import app.ui.InputField;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.Group;
import supportdev.argame.component.Image;
import supportdev.argame.component.InputEvent;
import supportdev.argame.component.Label;

/**
 * The chat of the table list. The bar opens a box with the latest lines and a field typed through
 * the keyboard; what is sent comes back from the server to every player. The overlay behind the
 * open box closes it when touched.
 */
public final class ChatPanel extends Group
{
    /**
     * The number of lines the history keeps; adding one more drops the oldest.
     */
    static final int MAX_LINES = 10;
    final SettingsScreen screen;
    public final Image overlay;
    final Group box;
    final Label lines;
    final InputField input;
    private final Array<String> history = new Array<>();

    ChatPanel(final SettingsScreen screen) {
        this.screen = screen;
        overlay = new Image(Assets.getInstance().atlas.findRegion("white"));
        overlay.setColor(0, 0, 0, 0.4f);
        overlay.setSize(ScreenSize.WIDTH, ScreenSize.HEIGHT);
        overlay.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                setOpen(false);
            }
        });
        // The overlay is added first, so it is drawn beneath the bar and the box and catches
        // touches outside them.
        addActor(overlay);
        ActionButton bar = new ActionButton("Chat", Assets.getInstance().atlas.findRegion("bg_chat"),
                Assets.getInstance().buttonFont, Color.WHITE) {
            @Override
            public void onClick() {
                // The box's visibility serves as the open state, so each bar click flips it.
                setOpen(!box.isVisible());
            }
        };
        addActor(bar);
        // The panel takes the bar's size, so the box width and its place above the bar both follow
        // the bar's art.
        setSize(bar.getWidth(), bar.getHeight());
        box = new Group();
        Image boxBackground = new Image(Assets.getInstance().atlas.findRegion("white"));
        boxBackground.setColor(0.1f, 0.1f, 0.15f, 0.9f);
        boxBackground.setSize(getWidth(), 300f);
        box.setSize(boxBackground.getWidth(), boxBackground.getHeight());
        box.addActor(boxBackground);
        // The box sits 5 units above the top of the bar.
        box.setY(getHeight() + 5f);
        lines = new Label("", Assets.getInstance().smallFont);
        lines.setWrap(true);
        lines.setAlignment(Align.bottomLeft);
        // The label runs from y 60 up to 10 below the box top, which is 230 high for the 300 box;
        // bottom alignment keeps the newest lines just above the field at y 10 to 54.
        lines.setBounds(10f, 60f, box.getWidth() - 20f, box.getHeight() - 70f);
        box.addActor(lines);
        input = new InputField("", Assets.getInstance().fieldFont);
        // The field is not edited directly; a click routes the typing through the Keyboard
        // instead.
        input.setEditable(false);
        input.hint = "  Nhập nội dung chat";
        input.setBounds(10f, 10f, box.getWidth() - 20f, 44f);
        input.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                screen.game.keyboard.reset();
                screen.game.keyboard.setField(input, false, input.hint);
                // The Keyboard writes its text into this field before it calls the callback, so
                // the callback reads the typed text, sends it only if it is non-empty, then clears
                // the field. The sent line is not added here.
                screen.game.keyboard.show("Gửi", false, ChatPanel.this, () -> {
                    if (!input.getText().equals("")) SessionManager.chat(input.getText());
                    input.setText("");
                });
            }
        });
        box.addActor(input);
        addActor(box);
        // The panel starts closed, with overlay and box hidden.
        setOpen(false);
    }

    final void setOpen(final boolean open) {
        overlay.setVisible(open);
        box.setVisible(open);
    }

    /** Keeps the latest MAX_LINES lines. */
    public final void addLine(final String line) {
        history.add(line);
        // For example, an eleventh line removes index 0, leaving ten lines, which are joined with
        // newlines into the label.
        if (history.size > MAX_LINES) history.removeIndex(0);
        lines.setText(history.toString("\n"));
    }
}
