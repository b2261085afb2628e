/*
 * Rescales the dialog's page zoom on each resize, with 115 percent as the floor.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DialogResizeListener extends ComponentAdapter {
    final AssistantDialog2 owner;

    DialogResizeListener(AssistantDialog2 inner) {
        owner = inner;
    }

    public void componentResized(ComponentEvent e) {
        if (owner.getSize().width > owner.initialSize.width) {
            // The zoom grows with width past the initial size: going from 800 to 1000 px gives 115
            // × 1.25, which is 143.
            owner.widthController.setZoomPercent((int) (115 * (owner.getSize().getWidth() / owner.initialSize.getWidth())));
        } else {
            owner.widthController.setZoomPercent(115);
        }
    }
}
