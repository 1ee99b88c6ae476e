package app.lobby.base;

import app.ScreenSize;
import app.core.GameApp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * A screen is a stage of the virtual screen size. The game's shared dialogs, keyboard and toast
 * move to whichever screen is showing.
 */
public abstract class BaseScreen extends Stage implements Screen {

    public final GameApp game;

    /** Hands every input on to this stage, with Escape as the back key. */
    private final InputMultiplexer input = new InputMultiplexer(this) {
        @Override
        public boolean keyDown(int keycode) {
            return super.keyDown(keycode == Keys.ESCAPE ? Keys.BACK : keycode);
        }
    };

    public BaseScreen(GameApp game) {
        super(new FitViewport(ScreenSize.WIDTH, ScreenSize.HEIGHT), game.batch);
        this.game = game;
    }

    @Override
    public final void show() {
        onShow();
    }

    /**
     * Takes the input, and brings the open dialogs, keyboard and toast over to this stage.
     */
    public void onShow() {
        Gdx.input.setInputProcessor(input);
        for (Actor overlay : game.overlays) {
            if (overlay.hasParent()) {
                addActor(overlay);
            }
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        act(delta);
        draw();
    }

    @Override
    public void resize(int width, int height) {
        getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }
}
