package app.lobby;

import app.core.GameApp;
import app.ui.ActionButton;

/**
 * Opens the mail dialog.
 */
final class RewardButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp app;
    
    RewardButton(final SettingsScreen screen, final com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion region, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(region);
    }
    
    @Override
    public final void onClick() {
        this.app.mailDialog().showDialog();
    }
}
