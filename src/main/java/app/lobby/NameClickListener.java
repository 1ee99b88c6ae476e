/*
 * Listener on the lobby's name button; after the base ClickListener handling, it opens the user
 * info dialog for the GameSettings user as it stands at click time.
 */
package app.lobby;

import app.core.GameApp;
import app.data.GameSettings;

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
		super.clicked(event, x, y);
		context.userInfoDialog().showUser(GameSettings.getInstance().user);
	}
}
