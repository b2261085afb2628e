/*
 * Sidebar panel fixed to the primary style, which gives its header row 40px.
 */
package unnamed;

import java.util.logging.Logger;

public class PrimarySidebarPanel extends SidebarPanel {
    private static final Logger LOG = Logger.getLogger(PrimarySidebarPanel.class.getName());

    @Override
    protected final SidebarStyle getStyle() {
        return SidebarStyle.PRIMARY;
    }
}
