/*
 * Icon button that starts a support chat through the session's phone object. The target is the
 * account's supportId, or Config.DEFAULT_SUPPORT when that id equals the empty string.
 */
package app.lobby;

import app.ui.ActionButton;
import app.core.GameApp;
import app.lobby.base.BaseScreen;
import app.config.Config;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

final class SupportButton extends ActionButton {
	final BaseScreen owner;
	final GameApp context;

	SupportButton(BaseScreen owner, AtlasRegion icon, GameApp game) {
		super(icon);
		this.owner = owner;
		context = game;
	}

	@Override
	public final void onClick() {
		context.session.phone.startChat(context.session.account.supportId().equals("") ? 
								Config.DEFAULT_SUPPORT
								: context.session.account.supportId());
	}
}
