package app.lobby;

import b.a.a.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ai;

/**
 * Opens the events view through the owning screen's game.
 */
final class EventButton extends ActionButton {
	final LobbyScreen owner;

	EventButton(LobbyScreen owner, String text, ai image,
			BitmapFont font, Color color) {
		super(text, image, font, color);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		owner.game.events().show();
	}
}
