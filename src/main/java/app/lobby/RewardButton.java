/*
 * Button made from an atlas region whose click opens the shared mail dialog.
 */
package app.lobby;

import app.core.GameApp;
import app.ui.ActionButton;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Opens the mail dialog.
 */
final class RewardButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp game;
    
    RewardButton(final SettingsScreen screen, final AtlasRegion region, final GameApp game) {
        this.screen = screen;
        this.game = game;
        // This button passes a region object rather than a region name to ActionButton.
        super(region);
    }
    
    @Override
    public final void onClick() {
        this.game.mailDialog().showDialog();
    }
}
