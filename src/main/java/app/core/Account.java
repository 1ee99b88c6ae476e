package app.core;

import com.badlogic.gdx.Preferences;

/**
 * The account this device remembers, in the game's preferences. Unset values are "" or 0.
 */
public final class Account {

    public final Preferences prefs;

    Account(Preferences prefs) {
        this.prefs = prefs;
    }

    public String username() {
        return prefs.getString("username", "");
    }

    public String password() {
        return prefs.getString("password", "");
    }

    public String hotline() {
        return prefs.getString("hotline", "");
    }

    /** The mode of the last login: 10 hides the hotline, support, fanpage, event and reward buttons. */
    public int mode() {
        return prefs.getInteger("mode", 0);
    }

    public String supportId() {
        return prefs.getString("supportId", "");
    }

    public String supportUrl() {
        return prefs.getString("supportUrl", "");
    }

    public String fanpageId() {
        return prefs.getString("fanpageId", "");
    }
}
