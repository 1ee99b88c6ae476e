package app.lobby;

import app.ui.ActionButton;

/**
 * Fills a slot in the tab row. Clicking it does nothing.
 */
final class PlaceholderButton extends ActionButton
{
    final SettingsScreen screen;
    
    PlaceholderButton(final SettingsScreen screen, final String s) {
        this.screen = screen;
        super(s);
    }
    
    @Override
    public final void onClick() {
    }
}
