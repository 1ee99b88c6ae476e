/*
 * Icon-only button that asks the session's phone object to open a link, passing the account's
 * fanpage id together with Config.FANPAGE_URL. Its owner may be any BaseScreen, not only the
 * lobby.
 */
package app.lobby;

import app.ui.ActionButton;
import app.core.GameApp;
import app.lobby.base.BaseScreen;
import app.config.Config;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

final class FanpageButton extends ActionButton {
	final BaseScreen owner;
	final GameApp context;

	FanpageButton(BaseScreen owner, AtlasRegion icon, GameApp game) {
		super(icon);
		this.owner = owner;
		context = game;
	}

	@Override
	public final void onClick() {
		context.session.phone.openLink(context.session.account.fanpageId(),
							Config.FANPAGE_URL);
	}
}
