/*
 * LobbyScreen builds this button at 120 by 80 with a text label, and adds the looping mail
 * animation and the unread-mail badge as its children; act shows or hides that badge.
 */
package app.lobby;

import app.ui.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Opens the gift dialog.
 */
final class GiftButton extends ActionButton {
	final LobbyScreen owner;

	GiftButton(LobbyScreen owner, String text, AtlasRegion image,
			BitmapFont font, Color color) {
		super(text, image, font, color);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		owner.game.giftDialog().showDialog();
	}
}
