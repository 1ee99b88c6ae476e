/*
 * Button that dials the account's hotline, or Config.defaultHotline when the account's value is an
 * empty string.
 */
package app.login;

import app.ui.ActionButton;
import app.core.GameApp;
import app.config.Config;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

final class HotlineButton extends ActionButton {

    @Override
    public void onClick() {
        game.session.phone.call(game.session.account.hotline().equals("")?Config.defaultHotline:game.session.account.hotline());
    }

    final LoginScreen screen;
    final GameApp game;

    HotlineButton(LoginScreen screen, AtlasRegion region, GameApp game){
        super(region);
        this.screen = screen;
        this.game = game;
    }
}
