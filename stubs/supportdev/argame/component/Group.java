package supportdev.argame.component;

/**
 * Stand-in for the supportdev UI kit, which is not available: a plain scene2d group.
 */
public class Group extends com.badlogic.gdx.scenes.scene2d.Group {
}
