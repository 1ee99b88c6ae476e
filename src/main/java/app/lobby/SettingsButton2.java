/*
 * Top-right lobby button built from a named atlas region; a click opens the app's settings dialog.
 */
package app.lobby;

import app.ui.ActionButton;
import app.core.GameApp;

final class SettingsButton2 extends ActionButton {
	final LobbyScreen owner;
	final GameApp context;

	SettingsButton2(LobbyScreen owner, String regionName, GameApp game) {
		super(regionName);
		this.owner = owner;
		context = game;
	}

	@Override
	public final void onClick() {
		context.settingsDialog().showDialog();
	}
}
