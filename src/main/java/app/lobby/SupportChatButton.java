package app.lobby;

import app.config.Config;
import app.core.GameApp;
import app.ui.ActionButton;

final class SupportChatButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp app;
    
    SupportChatButton(final SettingsScreen screen, final com.badlogic.gdx.graphics.g2d.ai region, final GameApp app) {
        this.screen = screen;
        this.app = app;
        super(region);
    }
    
    @Override
    public final void onClick() {
        // An empty remote support URL falls back to Config.supportUrl.
        this.app.platform.browser.openUrl(this.app.platform.remoteConfig.getSupportUrl().equals("") ? Config.supportUrl : this.app.platform.remoteConfig.getSupportUrl());
    }
}
