/*
 * Runs when the player confirms the exit prompt that the login screen opens on the back key.
 */
package app.login;

import app.core.Callback;
import app.audio.MusicManager;
import app.config.Config;

import com.badlogic.gdx.Gdx;

final class ExitConfirmListener implements Callback {

    final LoginScreen screen;

    ExitConfirmListener(LoginScreen screen){
        this.screen = screen;
    }

    @Override
    public void onConfirm() {
        // Without Config.exitAllowed nothing happens; otherwise music stops and any session's
        // assets are disposed before the app exits.
        if (Config.exitAllowed) {
            MusicManager.getInstance().stop();
            if (screen.game.session != null)
                screen.game.session.assets.dispose();
            Gdx.app.exit();
        }
    }
}
