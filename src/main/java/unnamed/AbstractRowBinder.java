/*
 * Mirrors the rows of a table submodule into repeatable nodes under a destination tree root, and
 * rebuilds them whenever the table reports a change. The constructor hooks the table's change
 * listener and then syncs once. Each sync resets the root, adds one repeatable node per submodule
 * and passes each pair to the subclass's processRow, which links units and values through the
 * shared SyncBinder by way of bindUnit and bindValue.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public abstract class AbstractRowBinder {

    private static final Logger logger = Logger.getLogger(AbstractRowBinder.class.getName());

    private TableSubmoduleHolder table = null;
    private UnitTreeNode root = null;

    private SyncBinder binder = new SyncBinder();

    public AbstractRowBinder(TableSubmoduleHolder table, UnitTreeNode destinationDataRoot) {
        this.table = table;
        this.root = destinationDataRoot;

        this.table.getTable().addChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                syncRows();
            }
        });
        // The first sync runs inside this constructor, so processRow is called before any subclass
        // field initializers have run.
        syncRows();
    }

    protected abstract void processRow(FormModule sourceRow, IndexedTreeNode destinationRow);

    protected final void bindUnit(ValueUnit2 destination, AbstractValue source) {
        binder.bindUnitToValue(destination, source);
    }

    protected final void bindValue(AbstractValue destination, ValueUnit2 source) {
        binder.bindValueToUnit(destination, source);
    }

    /**
     * Starts from reset() on every call instead of updating rows in place, so the row nodes always
     * reflect the table's current count and order.
     */
    final void syncRows() {
        try {
            root.setEnabled(false);
            root.reset();

            for (int i = 0; i < table.getCount(); i++) {
                final FormModule row = table.getSubmoduleAt(i);
                final IndexedTreeNode rowNode = root.addRepeatable();
                try {
                    rowNode.setEnabled(false);
                    processRow(row, rowNode);
                } finally {
                    rowNode.setEnabled(true);
                    // Each row node reports EntryCountChangeEvent(false); only the root's closing
                    // notification carries true.
                    rowNode.notifyChange(new EntryCountChangeEvent(false));
                }
            }
        } finally {
            // The finally blocks re-enable and notify even when processRow throws, so an exception
            // from a row does not leave the root or the row node disabled.
            root.setEnabled(true);
            root.notifyChange(new EntryCountChangeEvent(true));
        }
    }

}
