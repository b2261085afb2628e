package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * BasePanel which has only one component, an OverlayScrollPane.
 */
public class OverlayScrollContainer extends BasePanel implements OverlayScrollHost {

    /**
     * Holds the scroll pane as component 0, which getOverlayScrollPane relies on.
     */
    public OverlayScrollContainer(OverlayScrollPane scrollPane) {
        super(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * Returns the OverlayScrollPane only if component 0 is one, otherwise null.
     */
    @Override
    public OverlayScrollPane getOverlayScrollPane() {
        if (getComponentCount() > 0) {
            Component c = getComponent(0);
            if (c instanceof OverlayScrollPane) {
                return (OverlayScrollPane)c;
            }
        }
        return null;
    }

}
