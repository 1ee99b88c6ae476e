package app.lobby;

import b.a.a.ActionButton;
import b.a.h.GameApp;
import b.a.m.Config;

import com.badlogic.gdx.graphics.g2d.ai;

final class SupportButton extends ActionButton {
	final LobbyScreen owner;
	final GameApp context;

	SupportButton(LobbyScreen owner, ai icon, GameApp e) {
		super(icon);
		this.owner = owner;
		context = e;
	}

	@Override
	public final void onClick() {
		// If the account's support id is empty, Config.DEFAULT_SUPPORT is used as the chat target
		// instead.
		context.core.platform.startChat(context.core.account.getSupportId().equals("") ? 
								Config.DEFAULT_SUPPORT
								: context.core.account.getSupportId());
	}
}
