package app.lobby;

import supportdev.argame.component.Group;

/**
 * A tab of the table list screen.
 */
public final class TabPanel extends Group
{
}
