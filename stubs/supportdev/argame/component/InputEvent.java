package supportdev.argame.component;

/**
 * Stand-in for the supportdev UI kit, which is not available: the scene2d input event that a
 * click came with.
 */
public class InputEvent {

    public final com.badlogic.gdx.scenes.scene2d.InputEvent event;

    public InputEvent(com.badlogic.gdx.scenes.scene2d.InputEvent event) {
        this.event = event;
    }
}
