/*
 * Offers static helpers that scroll a component vertically, so only as much scrolling happens as
 * is needed to bring a vertical range into view.
 */
package unnamed;

import java.awt.Insets;
import java.awt.Rectangle;
import java.util.logging.Logger;

import javax.swing.JComponent;

public abstract class ComponentScroller {

    private final static Logger logger = Logger.getLogger(ComponentScroller.class.getName());

    private final static Insets emptyInsets = new Insets(0, 0, 0, 0);

    private ComponentScroller() {
        super();
    }

    public static void scrollIntoView(JComponent component, Rectangle area) {
        scrollVertically(component, area.y, area.y + area.height);
    }

    public static void scrollVertically(JComponent component, int y1, int y2) {
        Rectangle visible = component.getVisibleRect();
        if ((visible.y <= y1) && (visible.y + visible.height >= y2)) {
            // range y1..y2 is already fully visible
            return;
        }
        // Only y and height are replaced, so x and width stay as they were and there is no
        // horizontal scrolling; e.g. visible y=0,h=100 with range 150..170 requests y=150,h=20.
        visible.y = y1;
        visible.height = y2 - y1;
        component.scrollRectToVisible(visible);
    }

}
