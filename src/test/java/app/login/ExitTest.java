/*
 * Starts a game on the login screen, presses back, confirms the exit popup with its OK button,
 * then waits up to five seconds for the application to dispose. dispose on the lifecycle listener
 * marks the exit, and the server is stopped by hand because TestGame.stop is not used.
 */
package app.login;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static app.TestGame.*;
import static org.junit.Assert.*;

public class ExitTest {

    @Test
    public void backKeyAsksThenExits() throws Exception {
        start(0);
        CountDownLatch exited = new CountDownLatch(1);
        Gdx.app.addLifecycleListener(new LifecycleListener() {
            public void pause() { }
            public void resume() { }
            public void dispose() {
                exited.countDown();
            }
        });
        press(Keys.ESCAPE);
        assertTrue(game.popups().isShowing);
        // The OK button is found by its label text among the popup's direct children.
        Actor ok = call(() -> game.popups().getChildren().select(actor -> actor instanceof app.ui.ActionButton button
                && button.label != null && button.label.getText().toString().equals("OK")).iterator().next());
        click(ok);
        assertTrue(exited.await(5, TimeUnit.SECONDS));
        server.stop();
    }
}
