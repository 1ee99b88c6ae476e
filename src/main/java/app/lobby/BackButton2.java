/*
 * Lobby back button: a click calls dismissPopup on the app, then switches to Screens.MAIN, the
 * same pair that LobbyScreen.keyDown runs for the back key.
 */
package app.lobby;

import app.ui.ActionButton;
import app.core.GameApp;
import app.core.Screens;

final class BackButton2 extends ActionButton {
	final LobbyScreen owner;
	final GameApp context;

	BackButton2(LobbyScreen owner, String regionName, GameApp game) {
		super(regionName);
		this.owner = owner;
		context = game;
	}

	@Override
	public final void onClick() {
		context.dismissPopup();
		context.showScreen(Screens.MAIN);
	}
}
