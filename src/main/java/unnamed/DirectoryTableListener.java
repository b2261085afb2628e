/*
 * Keeps a submodule directory in step with the row events of its table. Each row event is first
 * applied to the directory's entries. Then the exported row count, the entry indices, the
 * counters, the stored values and the table view are refreshed, and only after that does the
 * subclass's handleEvent see the event. The constructor runs the same refresh once and registers
 * this listener ahead of the row listeners the table already had. When the table's H flag is set,
 * entries prepared for the clipboard are serialized into a queue and consumed, oldest first, by
 * the next inserted rows.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.StringUtils;

public abstract class DirectoryTableListener implements PropertyChangeListener {
   
    private static final Logger logger = Logger.getLogger(DirectoryTableListener.class.getName());

   
    /**
     * The directory whose entries follow the table's rows; subclasses reach its table through
     * getDirectory().
     */
    protected SubmoduleDirectory table;

    /**
     *  serialized entries copied to the clipboard, applied to the next inserted rows
     */
    private List<String> pendingNames = new ArrayList<>();

    public DirectoryTableListener(SubmoduleDirectory table) {
        this.table = table; 
        Table directoryTable = getDirectory();
        // Fails early because the refresh steps and the listener registration below all work on
        // this table.
        if (directoryTable == null) throw new IllegalArgumentException("directory table was not initialized, did you call super.prepareValues() in your local overwrite?");
        // Exports the maximum length and numbers the entries before the counters are updated, in
        // the same order propertyChange uses after each event.
        refreshTable ();
        syncRows ();
        /**
         *  update counters and write values
         */
        table.updateCounter();
        // Counters are updated in every case, but changes are written only once the directory
        // reports itself initialized.
        if (table.isInitialized()) {
            table.writeChanges();
        }
        registerListeners(directoryTable);
    }

    /**
     *  registers this listener and re-registers the existing listeners after it
     */
    private void registerListeners(Table directoryTable) { 
       // Takes every existing row listener off the table, adds this one, then adds the old ones
       // back in their former order, so this listener is registered before all of them.
       final java.beans.PropertyChangeListener[] list = directoryTable.getRowListeners();
       for (java.beans.PropertyChangeListener p : list) {
				directoryTable.removeRowListener(p);
		}
       directoryTable.addRowListener(this);
       for (java.beans.PropertyChangeListener p : list) {
				directoryTable.addRowListener(p);
		} 
    }

    protected abstract void handleEvent(PropertyChangeEvent event);

    protected Table getDirectory() {
        return table.getTable();
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        
        // The busy cursor is hidden in the finally block, so it is removed even when one of the
        // steps throws.
        BusyCursor.showBusyCursorOnMainFrame();        
        try {
            // The row change must be applied first, because the steps below read the count and the
            // order of the entries it adds, inserts or deletes.
            processRowEvent(event);
            refreshTable ();
            syncRows ();
            table.updateCounter();
            table.writeChanges();
            table.updateTable();
            handleEvent(event);
        } finally {
            BusyCursor.hideBusyCursorOnMainFrame();
        }
    }

    private void processRowEvent(PropertyChangeEvent event) {
        // A row stays -1 when the event carries no Integer; for deletions and clipboard copies, -1
        // means nothing is done.
        int newRow = -1;
        int oldRow = -1;
        if (event.getNewValue() instanceof Integer) 
            newRow = (Integer) event.getNewValue();
        if (event.getOldValue() instanceof Integer) 
            oldRow = (Integer) event.getOldValue(); 
        
        Table directoryTable = getDirectory();
        if (event.getPropertyName().equalsIgnoreCase("row_added")) {
            // An added row gets a fresh entry only while the table allows more rows than the
            // directory holds; otherwise the entry already at newRow is initialized.
            if (directoryTable.getMaxLength() > table.getCount()) table.addEntry(table.getEntry()); 
            FormModule module = table.getSubmoduleAt(newRow);
            table.initializeEntry(module, newRow, true);
            table.fireDirectoryChanged(module.getUniqueId(), DirectoryEvent.ADDED_AND_INITIALIZED);
        }
        else if (event.getPropertyName().equalsIgnoreCase("row_inserted")) {           
            FormModule module = table.getEntry();
            // With the H flag set, the inserted entry takes the oldest pending copy, if there is
            // one. A non-blank copy fills it and makes it read-only, and initializeEntry below
            // receives that read-only state; in either case its id is checked against existing
            // entries.
            if (directoryTable.isFlagH()) {
                if (pendingNames.size() > 0) {
                    String pendingName = pendingNames.remove(0);
                    if (StringUtils.isNotBlank(pendingName)) {
                        module.deserializeFromString(pendingName);
                        module.setReadOnly(true);
                    }
                }
                applyUniqueName(module);
            }
            table.insertEntry(newRow, module);           
            table.initializeEntry(module, newRow, module.isReadOnly());
            table.fireDirectoryChanged(module.getUniqueId(), DirectoryEvent.INSERTED_AND_INITIALIZED);
        }
        else if (event.getPropertyName().equalsIgnoreCase("row_deleted")) {
            if (oldRow != -1) table.deleteEntry(oldRow);
        }
        else if (event.getPropertyName().equalsIgnoreCase("row_prepare_to_clipboard")) {
            // Serializes the entry at the old row so that a later insert can recreate it; copies
            // queue up in the order they are prepared.
            if (oldRow != -1 && table.getSubmoduleAt(oldRow) != null) pendingNames.add(table.getSubmoduleAt(oldRow).serializeToString());
        }
    }

    /**
     * Compares the new module's id, ignoring case, with every existing entry and regenerates it
     * once at the first match.
     */
    private void applyUniqueName(FormModule module) {
        Iterator iterator = table.iterator();
        while (iterator.hasNext()) {
            TableEntry entry = (TableEntry) iterator.next();
            if (module.getUniqueId().equalsIgnoreCase(entry.getUniqueId())) {
                module.regenerateUniqueId();
                break;
            }
        }
    }

    private void refreshTable() {
        // Writes the table's maximum row count into the directory's exported values.
        DataTools.setIntegerValue(table.getExportedValues(), table.getTable().getMaxLength());
    }

    private void syncRows() {
        // Each entry's stored index becomes its current position. For example, after row 1 of
        // three is deleted, the former row 2 gets index 1.
        for (int i = 0; i < table.getCount(); i++) {
            ToggleableSubmodule submodule = (ToggleableSubmodule) table.getSubmoduleAt(i);
            table.setEntryIndex((AbstractTaxInputRow) submodule, i);
        } 
    }
}
