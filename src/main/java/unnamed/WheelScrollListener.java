/*
 * Turns mouse wheel rotation into scrolling of the owning panel's scroll model.
 */
package unnamed;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelScrollListener implements MouseWheelListener {
    final FieldGroupPanel owner;

    WheelScrollListener(FieldGroupPanel fieldGroupPanel) {
        owner = fieldGroupPanel;
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        if (!e.isConsumed()) {
            // Each notch moves one step; for example, a value of 10 with rotation -2 becomes 8.
            // The event is then consumed, which this method checks on entry.
            owner.scrollModel.setValue(owner.getScrollValue() + e.getWheelRotation());
            e.consume();
        }
    }
}
