/*
 * Passes a left-button double click on either table of the owning panel to the handler's reset.
 * dispose drops the handler reference.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class InstrumentDoubleClickListener extends MouseAdapter implements Disposable {

    /**
     * Not final because dispose clears it; mouseClicked reads it on each click.
     */
    private Lifecycle3 handler;

    final private InstrumentSelectionPanel owner;

    public InstrumentDoubleClickListener(InstrumentSelectionPanel owner, Lifecycle3 handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void dispose() {
        handler = null;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // A double click also fires a single click first; only the event with click count 2 calls
        // reset.
        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
            handler.reset();
        }
    }
}
