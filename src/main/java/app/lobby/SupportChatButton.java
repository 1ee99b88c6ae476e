/*
 * On click, passes the account's support URL to the session's phone openUrl, and uses
 * Config.supportUrl instead whenever the account returns an empty string.
 */
package app.lobby;

import app.config.Config;
import app.core.GameApp;
import app.ui.ActionButton;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

final class SupportChatButton extends ActionButton
{
    final SettingsScreen screen;
    final GameApp game;
    
    SupportChatButton(final SettingsScreen screen, final AtlasRegion region, final GameApp game) {
        this.screen = screen;
        this.game = game;
        super(region);
    }
    
    @Override
    public final void onClick() {
        this.game.session.phone.openUrl(this.game.session.account.supportUrl().equals("") ? Config.supportUrl : this.game.session.account.supportUrl());
    }
}
