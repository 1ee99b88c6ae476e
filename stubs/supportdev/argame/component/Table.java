package supportdev.argame.component;

/**
 * Stand-in for the supportdev UI kit, which is not available: a plain scene2d table.
 */
public class Table extends com.badlogic.gdx.scenes.scene2d.ui.Table {
}
