/*
 * Rebuilds the owner FormBlock's repeatable entries from the rows of the given tables, and
 * rebuilds again whenever any table fires a row event. Each refresh disables and resets the owner,
 * adds one repeatable per row index for the subclass to fill in processItem, and then, in a
 * finally block, re-enables the owner and fires an entry-count change even if processing throws.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public abstract class AbstractUpdater {

    private final static Logger logger = Logger.getLogger(AbstractUpdater.class.getName());
    
    private FormBlock owner = null;
    private Table[] children = null;
    private SyncBinder binder = new SyncBinder();

    public AbstractUpdater(FormBlock owner, Table... children) {
        this.owner = owner;
        this.children = children;

        for (Table child : this.children) {
            child.addRowListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent ev) {
                    refresh();
                }
            });
        }
        // Runs during construction, before a subclass's own field initializers, so processItem
        // must not rely on subclass fields on this first pass.
        refresh();
    }

    protected abstract void processItem(Table table, int maxRowIndex, IndexedTreeNode targetFormData);

    protected void bindValue(AbstractValue source, ValueUnit dest) {
        binder.bindValueToUnit(source, dest);
    }

    final void refresh() {
        try {        
            owner.setEnabled(false);

            owner.reset();

            for (Table table : children) {
                for (int i=0; i < table.getMaxLength(); i++) {
                    processItem(table, i, owner.addRepeatable());
                }
            }
       
        } finally {
            owner.setEnabled(true);
            owner.notifyChange(new EntryCountChangeEvent(true));
        }
    }

}
