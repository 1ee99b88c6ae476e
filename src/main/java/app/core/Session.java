package app.core;

import app.assets.Assets;

import com.badlogic.gdx.Gdx;

/**
 * The remembered account, the device's services and the loaded art.
 */
public final class Session {

    public final Account account;
    public final Phone phone;
    public final Assets assets;

    Session(GameApp game, Assets assets) {
        this.account = new Account(Gdx.app.getPreferences("card-client"));
        this.phone = new Phone(game);
        this.assets = assets;
    }
}
