package supportdev.argame.component;

/**
 * Stand-in for the supportdev UI kit, which is not available: the scene2d actions, as libGDX
 * offers them.
 */
public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
