/*
 * Sidebar panel fixed to the secondary style, which gives its header row 32px.
 */
package unnamed;

import java.util.logging.Logger;

public class SecondarySidebarPanel extends SidebarPanel {
    private static final Logger LOG = Logger.getLogger(SecondarySidebarPanel.class.getName());

    @Override
    protected final SidebarStyle getStyle() {
        return SidebarStyle.SECONDARY;
    }
}
