package app.lobby;

import app.ui.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Opens the support dialog.
 */
final class SupportItem extends ActionButton
{
    final MainScreen screen;
    
    SupportItem(final MainScreen screen, final String s, final com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion region, final BitmapFont bitmapFont, final Color color) {
        this.screen = screen;
        super(s, region, bitmapFont, color);
    }
    
    @Override
    public final void onClick() {
        this.screen.game.supportDialog().showDialog();
    }
}
