package app.lobby;

import app.core.Screens;
import app.ui.ActionButton;
import app.net.SessionManager;
import app.net.Packet;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import java.io.IOException;

/**
 * One tile of the lobby grid. All tiles share gameIds, and index picks this tile's entry.
 */
final class GameItemButton extends ActionButton {
	final LobbyScreen owner;
	final int[] gameIds;
	final int index;

	GameItemButton(LobbyScreen owner, AtlasRegion image, int gameIds[], int i) {
		super(image);
		this.owner = owner;
		this.gameIds = gameIds;
		index = i;
	}

	@Override
	public final void onClick() {
		// An id of -1 shows a toast. An id of 10 logs out to the login view. Any other id shows
		// the table list and asks the server for that game's tables.
		if (gameIds[index] == -1) {
			owner.game.toasts().show("Game đang phát triển!");
		} else if (gameIds[index] == 10) {
			owner.game.showScreen(Screens.LOGIN);
			SessionManager.logout();
		} else {
			owner.game.showScreen(Screens.TABLES);
			// writeByte keeps only the low 8 bits, so ids must fit in -128..127 to arrive
			// unchanged.
			Packet packet = new Packet(SessionManager.TABLE_LIST);
			try {
				packet.out.writeByte(gameIds[index]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			SessionManager.send(packet);
		}
	}
}
