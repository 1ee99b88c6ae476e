package app.lobby;

import app.assets.Assets;
import app.data.GameSettings;
import app.model.TableInfo;
import app.net.SessionManager;
import app.ui.ActionButton;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import supportdev.argame.component.Label;

/**
 * One row of the table list: table, bet and players, under the tabs of the same columns. A click
 * asks for a seat at that table.
 */
final class ListItem extends ActionButton
{
    final SettingsScreen screen;
    final TableInfo table;
    
    ListItem(final SettingsScreen screen, final TableInfo table) {
        this.screen = screen;
        this.table = table;
        super("bg_dongban");
        addColumn("Bàn " + table.id, 0, 210);
        addColumn(GameSettings.formatGold(table.bet), 220, 175);
        addColumn(table.players + "/" + table.maxPlayers, 400, 340);
    }
    
    private void addColumn(final String text, final float x, final float width) {
        Label column = new Label(text, Assets.getInstance().labelFont);
        column.setAlignment(Align.center);
        column.setTouchable(Touchable.disabled);
        column.setBounds(x, 0, width, getHeight());
        addActor(column);
    }
    
    @Override
    public final void onClick() {
        SessionManager.requestSeat(this.table.id);
    }
}
