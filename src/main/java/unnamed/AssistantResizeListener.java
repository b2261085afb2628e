/*
 * Re-applies an AssistantView's zoom whenever its canvas is resized or moved.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AssistantResizeListener extends ComponentAdapter {
    final AssistantView owner;


    public AssistantResizeListener(AssistantView view) {
        owner = view;
    }


    @Override
    public void componentResized(ComponentEvent event) {
        // Events arriving before initialization finishes, or after dispose has dropped the canvas,
        // are ignored.
        if (!owner.ready)
            return;
        if (owner.canvas == null)
            return;
        else
            owner.updateZoom();
    }


    @Override
    public void componentMoved(ComponentEvent event) {
        if (!owner.ready)
            return;
        if (owner.canvas == null)
            return;
        else
            owner.updateZoom();
    }


}
