/*
 * Captioned button on the login menu that opens the game's shared support dialog when clicked. It
 * reaches the game through the login screen passed in.
 */
package app.login;

import app.ui.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * A forgotten password is a matter for support: opens the support dialog.
 */
final class ForgotButton extends ActionButton {

    final LoginMenu menu;
    final LoginScreen screen;

    /**
     * The caption arguments go straight to the captioned ActionButton constructor, so the text is
     * centred on the icon by default.
     */
    ForgotButton(LoginMenu menu, String text, AtlasRegion region, BitmapFont font, Color color, LoginScreen screen) {
        super(text, region, font, color);
        this.menu = menu;
        this.screen = screen;
    }

    @Override
    public void onClick() {
        screen.game.supportDialog().showDialog();
    }
}
