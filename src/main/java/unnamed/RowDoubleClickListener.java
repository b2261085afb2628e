/*
 * Listens for mouse clicks on the manager's table and opens the attachment on a double click over
 * a row, through the details panel when isKantonVersion holds and through the buttons otherwise.
 * It adds itself to the table on construction; detach removes it.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RowDoubleClickListener extends MouseAdapter {

    // Fields *****************************************************************

    final AttachmentsManager manager;

    // Instance Creation ******************************************************

    /**
     * Creates a new RowDoubleClickListener.
     *
     * @param manager the attachment manager
     */
    public RowDoubleClickListener(AttachmentsManager manager) {
        super();
        this.manager = manager;
        // manager.table must already be set when this listener is created.
        manager.table.addMouseListener(this);
    }

    // Operations *************************************************************

    public void detach() {
        if (manager.table != null)
            manager.table.removeMouseListener(this);
    }

    // Handling Mouse Events **************************************************

    /** {@inheritDoc}
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        // Only a click count of exactly 2 acts; a third rapid click reports 3 and is ignored.
        if (e.getClickCount() == 2) {
            int rowIndex = manager.table.rowAtPoint(e.getPoint());
            // Clicks below the last row give -1. The row index is not passed on; the attachment
            // opened is the one set by the last selection change.
            if (rowIndex != -1) {
                if (AppConfig.getInstance().isKantonVersion())
                    manager.detailsPanel.viewAttachment();
                else
                    manager.buttons.viewAttachment();
            }
        }
    }
}
