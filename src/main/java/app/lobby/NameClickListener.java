package app.lobby;

import b.a.h.GameApp;

import supportdev.argame.component.ClickListener;
import supportdev.argame.component.InputEvent;

final class NameClickListener extends ClickListener {
	final LobbyScreen owner;
	final GameApp context;

	NameClickListener(LobbyScreen owner, GameApp context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Runs the base click handling first, then shows the profile view.
		super.clicked(event, x, y);
		context.profile().show();
	}
}
