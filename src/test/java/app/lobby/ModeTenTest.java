/*
 * Checks that server mode 10 hides the support, fan page, event and reward controls on the home,
 * lobby and tables screens, keeps top-up visible but makes the gold label open nothing, and hides
 * the login hotline. The test starts and stops its own game, because the mode must be set before
 * the server is built.
 */
package app.lobby;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import static app.TestGame.*;
import static org.junit.Assert.*;

public class ModeTenTest {

    private static boolean visible(Object screen, String name) {
        return ((Actor) field(screen, name)).isVisible();
    }

    @Test
    public void modeTenHidesSupportFanpageEventAndRewards() throws Exception {
        start(10);
        // The mode arrives in the server's login reply, so the checks follow registration.
        register("boss");
        for (String hidden : new String[] {"rewardItem", "fanpageButton", "supportButton", "eventItem"}) {
            assertFalse(hidden, visible(game.mainScreen, hidden));
        }
        for (String hidden : new String[] {"giftButton", "fanpageButton", "supportButton", "eventButton"}) {
            assertFalse(hidden, visible(game.lobbyScreen, hidden));
        }
        assertFalse(visible(game.tablesScreen, "rewardItem"));
        assertFalse(visible(game.tablesScreen, "supportButton"));
        assertTrue(visible(game.mainScreen, "topUpButton"));
        click(find(GoldClickListener.class));
        assertFalse(game.topUpDialog().isShowing);
        press(Keys.ESCAPE);
        assertFalse(game.loginScreen.hotlineLabel.isVisible());
        stop();
    }
}
