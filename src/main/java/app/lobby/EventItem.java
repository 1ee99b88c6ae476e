/*
 * Labelled button built from text, atlas region, font and colour. A click opens the event dialog,
 * reaching the game through the owning MainScreen rather than through a field of its own.
 */
package app.lobby;

import app.ui.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Opens the event dialog.
 */
final class EventItem extends ActionButton
{
    final MainScreen screen;
    
    EventItem(final MainScreen screen, final String text, final AtlasRegion region, final BitmapFont font, final Color color) {
        this.screen = screen;
        super(text, region, font, color);
    }
    
    @Override
    public final void onClick() {
        this.screen.game.eventDialog().showDialog();
    }
}
