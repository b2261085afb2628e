/*
 * Passes completed title-table selection changes to the owner panel so it reloads the valor table.
 * While the table reports a pending selection, the call is deferred with invokeLater to a later
 * event-dispatch turn.
 */
package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.beltavia.app.tool.Disposable;

class SelectionListener implements Disposable, ListSelectionListener {

    private TitelTable titelTable;

    final private InstrumentSelectionPanel owner;

    public SelectionListener(InstrumentSelectionPanel owner, TitelTable titelTable) {
        this.owner = owner;
        this.titelTable = titelTable;
    }

    @Override
    public void dispose() {
        this.titelTable = null;
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
        // Intermediate events of a multi-step change are skipped; only the final one triggers a
        // reload.
        if (event.getValueIsAdjusting()) {
            return;
        }
        if (titelTable.hasPendingSelection()) {
            // The deferred task captures the owner rather than the table, so it still runs after
            // dispose has cleared the table reference.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    owner.onValorSelectionChanged();
                }
            });
        } else {
            this.owner.onValorSelectionChanged();
        }
    }
}
