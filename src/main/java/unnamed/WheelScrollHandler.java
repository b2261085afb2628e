/*
 * Listens for wheel events on one component from construction until detach(). With Ctrl held,
 * rotation changes the context's zoom in a task queued on the event thread. Otherwise unit scrolls
 * move the scroll bar, or turn pages when the bar cannot scroll or the target is not a JScrollBar.
 * Block scroll events match neither branch and are ignored.
 */
package unnamed;

import java.awt.Adjustable;
import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * Mouse wheel support: zooming with the control key, otherwise scrolling or paging.
 */
class WheelScrollHandler implements MouseWheelListener {

    /** The component that is observed for mouse wheel interaction. */
    private Component component;
    private Adjustable scrollable;
    /**
     * Sum of Ctrl-wheel notches not yet applied to the zoom. The queued task consumes it and
     * resets it to zero.
     */
    int pendingRotation;
    boolean scheduled;
    final EditorSwitcher owner;

    public WheelScrollHandler(EditorSwitcher inOwner, Component component, Adjustable scrollable) {
        owner = inOwner;
        pendingRotation = 0;
        scheduled = false;
        this.component = component;
        this.scrollable = scrollable;
        this.component.addMouseWheelListener(this);
    }

    public void detach() {
        if (component != null) {
            component.removeMouseWheelListener(this);
            component = null;
        }
        scrollable = null;
    }

    /**
     * Invoked when the mouse wheel has been rotated. Zoom changes are collected and
     * applied asynchronously.
     */
    @Override
	public void mouseWheelMoved(MouseWheelEvent event) {
        if (event.isControlDown()) {
            int rotation = event.getWheelRotation();
            if (rotation != 0) {
                pendingRotation += rotation;

                if (scheduled) {
                    return;
                }

                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        scheduled = true;
                        ZoomState zoom = owner.getContext().getZoom();
                        zoom.setMode((byte) 0);
                        // Each notch changes the zoom by ten percent, with positive rotation
                        // zooming out, clamped to 25..300. At 100 with three notches pending it
                        // becomes 70. At 40 with three it becomes 10 and is raised to 25.
                        zoom.setZoomPercent(Math.min(300, Math.max(25, zoom.getZoomPercent() - pendingRotation * 10)));
                        pendingRotation = 0;
                        scheduled = false;
                    }
                });
            }
        } else if (event.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
            // When the extent is not below the maximum the whole range is already visible, so each
            // event turns one page in the direction of its sign.
            if (!(scrollable instanceof JScrollBar) || !canScroll()) {
                if (event.getUnitsToScroll() > 0) {
                    owner.getContext().getPageNumbers().nextPage();
                }
                if (event.getUnitsToScroll() < 0) {
                    owner.getContext().getPageNumbers().previousPage();
                }
                return;
            }

            int units = event.getUnitsToScroll();

            // getUnitsToScroll() already multiplies notches by the platform scroll amount. For
            // example, 3 units with the increment of 50 set by EditorSwitcher move the bar by 150.
            int increment = units * scrollable.getUnitIncrement();
            scrollable.setValue(scrollable.getValue() + increment);
        }
    }

    private boolean canScroll() {
        BoundedRangeModel model = ((JScrollBar)scrollable).getModel();
        return (model.getExtent() < model.getMaximum());
    }
}
