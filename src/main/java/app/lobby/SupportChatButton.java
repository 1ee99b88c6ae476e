package app.lobby;

import app.config.Config;
import app.core.GameApp;
import app.ui.ActionButton;

final class SupportChatButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp app;
    
    SupportChatButton(final SettingsScreen screen, final com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion region, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(region);
    }
    
    @Override
    public final void onClick() {
        // An empty remote support URL falls back to Config.supportUrl.
        this.app.session.phone.openUrl(this.app.session.account.supportUrl().equals("") ? Config.supportUrl : this.app.session.account.supportUrl());
    }
}
