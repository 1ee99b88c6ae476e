/*
 * Labelled button on the lobby screen whose click opens the shared support dialog, found through
 * the owner's game field at click time.
 */
package app.lobby;

import app.ui.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Opens the support dialog through the owning screen's game.
 */
final class HelpButton extends ActionButton {
	final LobbyScreen owner;

	HelpButton(LobbyScreen owner, String text, AtlasRegion image,
			BitmapFont font, Color color) {
		super(text, image, font, color);
		this.owner = owner;
	}

	@Override
	public final void onClick() {
		owner.game.supportDialog().showDialog();
	}
}
