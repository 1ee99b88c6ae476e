/*
 * Desktop entry point: builds an LWJGL3 window configuration sized to the virtual screen with
 * audio turned off, then hands it and a new GameApp to the LWJGL3 backend to run.
 */
package app;

import app.core.GameApp;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a 1280x720 desktop window.
 */
public final class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Game bài");
        config.setWindowedMode(ScreenSize.WIDTH, ScreenSize.HEIGHT);
        config.disableAudio(true);
        new Lwjgl3Application(new GameApp(), config);
    }
}
