/*
 * Button on SettingsScreen drawn from a region name whose click does nothing.
 */
package app.lobby;

import app.ui.ActionButton;

final class PlaceholderButton extends ActionButton
{
    final SettingsScreen screen;
    
    PlaceholderButton(final SettingsScreen screen, final String regionName) {
        this.screen = screen;
        super(regionName);
    }
    
    @Override
    public final void onClick() {
    }
}
