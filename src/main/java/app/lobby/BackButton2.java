package app.lobby;

import b.a.a.ActionButton;
import b.a.h.GameApp;
import b.a.h.Screens;

/**
 * Closes any open popup before switching to the main menu.
 */
final class BackButton2 extends ActionButton {
	final LobbyScreen owner;
	final GameApp context;

	BackButton2(LobbyScreen owner, String iconFilename, GameApp e) {
		super(iconFilename);
		this.owner = owner;
		context = e;
	}

	@Override
	public final void onClick() {
		context.dismissPopup();
		context.setScreen(Screens.MAIN_MENU);
	}
}
