package app.lobby;

import b.a.a.ActionButton;
import b.a.h.GameApp;
import b.a.m.Config;

import com.badlogic.gdx.graphics.g2d.ai;

/**
 * Opens the fanpage using both the account's fanpage id and Config.FANPAGE_URL.
 */
final class FanpageButton extends ActionButton {
	final LobbyScreen owner;
	final GameApp context;

	FanpageButton(LobbyScreen owner, ai icon, GameApp e) {
		super(icon);
		this.owner = owner;
		context = e;
	}

	@Override
	public final void onClick() {
		context.core.platform.openLink(context.core.account.getFanpageId(),
							Config.FANPAGE_URL);
	}
}
