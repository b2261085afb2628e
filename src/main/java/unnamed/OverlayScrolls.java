/*
 * Factory helpers. One builds an ordinary borderless JScrollPane. The others build an
 * OverlayScrollPane with a transparent pane and viewport, an empty border and unit increments of
 * 50, wrapped in an OverlayScrollContainer.
 */
package unnamed;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class OverlayScrolls {

    private static final Logger log = Logger.getLogger(OverlayScrolls.class.getName());

    public static JScrollPane createPlainScrollPane(Component component) {
        JScrollPane pane = new JScrollPane(component);
        pane.setBorder(BorderFactory.createEmptyBorder());
        return pane;
    }

    public static OverlayScrollContainer createOverlayScrollPane(JComponent component) {
        return createConfiguredOverlayScrollPane(component, false, null);
    }

    public static OverlayScrollContainer createConfiguredOverlayScrollPane(JComponent component, boolean cornerEnabled, Component corner) {
        OverlayScrollPane scrollPane = new OverlayScrollPane(component);
        scrollPane.setOverlayEnabled(true);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.getHorizontalScrollBar().setUnitIncrement(50);
        scrollPane.getVerticalScrollBar().setUnitIncrement(50);
        // This runs after setOverlayEnabled(true), so asking for a corner turns overlay mode back
        // off and the bars stay drawn.
        scrollPane.setCornerEnabled(cornerEnabled);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        // The corner component is installed only when corners are enabled and it is non-null.
        if (cornerEnabled && corner != null) {
            scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, corner);
        }
        OverlayScrollContainer container = new OverlayScrollContainer(scrollPane);
        return container;
    }

}
