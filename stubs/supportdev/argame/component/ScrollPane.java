package supportdev.argame.component;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for the supportdev UI kit, which is not available: a scene2d scroll pane with no
 * scroll bars drawn.
 */
public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {

    public ScrollPane(Actor widget) {
        super(widget);
    }
}
