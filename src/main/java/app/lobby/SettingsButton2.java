package app.lobby;

import app.ui.ActionButton;
import app.core.GameApp;

/**
 * Top-right button that shows the settings view.
 */
final class SettingsButton2 extends ActionButton {
	final LobbyScreen owner;
	final GameApp context;

	SettingsButton2(LobbyScreen owner, String iconFilename, GameApp e) {
		super(iconFilename);
		this.owner = owner;
		context = e;
	}

	@Override
	public final void onClick() {
		context.settingsDialog().showDialog();
	}
}
