package supportdev.argame.component;

/**
 * Stand-in for the supportdev UI kit, which is not available: a scene2d click listener that hands
 * each click on as the kit's InputEvent.
 */
public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    @Override
    public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
        clicked(new InputEvent(event), x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
