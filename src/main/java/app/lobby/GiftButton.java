package app.lobby;

import b.a.a.ActionButton;
import b.a.b.GameSettings;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ai;

/**
 * Opens the gifts view at whichever gift GameSettings has selected at click time.
 */
final class GiftButton extends ActionButton {
	final LobbyScreen owner;

	GiftButton(LobbyScreen owner, String text, ai image,
			BitmapFont font, Color color) {
		super(text, image, font, color);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		owner.game.gifts().open(GameSettings.get().selectedGift);
	}
}
