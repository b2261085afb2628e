/*
 * Base for editors that react to cell edits in a SubmoduleDirectory's table. The constructor
 * checks that the table exists, writes pending changes of an already initialized view, and puts
 * this listener at the head of the table's cell listeners. Each edit then reaches onRowChanged. It
 * hands the row's submodule to the subclass's onCellChanged and restores the listener order.
 * Outside loading, it also writes the directory and may switch the edited entry's state.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public abstract class AbstractDirectoryEditor extends RowChangeListener {
    private static final Logger LOGGER = Logger.getLogger(AbstractDirectoryEditor.class.getName());
    
    private SubmoduleDirectory directoryView;

    public AbstractDirectoryEditor(SubmoduleDirectory directoryView) {
        this.directoryView = directoryView;
        // getTable can be overridden, and it runs here before the subclass's own fields are
        // initialized.
        Table directoryTable = getTable();

        if (directoryTable == null) {
            throw new IllegalArgumentException("directory table was not initialized, did you call super.prepareValues() in your local overwrite?");
        }
        if (this.directoryView.isInitialized()) {
            this.directoryView.writeChanges();
        }

        replaceListeners(directoryTable);
    }

    /**
     * Adding the other listeners back after this one keeps their relative order and makes this
     * editor hear each cell change first.
     */
    private void replaceListeners(Table table) {
        PropertyChangeListener[] listeners = table.getCellListeners();
        for (PropertyChangeListener listener : listeners) {
            table.removeCellListener(listener);
        }
        // себя регистрируем первым, остальные слушатели — после
        table.addCellListener(this);
        for (PropertyChangeListener listener : listeners) {
            table.addCellListener(listener);
        }
    }

    protected abstract void onCellChanged(FormModule parent, int rowIndex, int columnIndex);

    protected Table getTable() {
        return directoryView.getTable();
    }

    @Override
    public final void onRowChanged(int rowIndex, int columnIndex) {
        FormModule selectedEntry = directoryView.getSubmoduleAt(rowIndex);
        // на время обработки снимаем себя с таблицы
        getTable().removeCellListener(this);
        // This listener is off the table while onCellChanged runs, so cell changes the subclass
        // makes there do not call onRowChanged again.
        onCellChanged(selectedEntry, rowIndex, columnIndex);
        // возвращаем слушателей, себя первым
        replaceListeners(getTable());

        directoryView.updateCounter();

        if (!directoryView.isLoading()) {
            directoryView.writeChanges();
            if (!directoryView.getTable().isReadable(columnIndex)) {
                // The entry is switched on only for a column that is not readable and a row the
                // table does not allow; a subclass returning false from isSelectable skips this
                // and the printing change of the matching child item.
                if (isSelectable() && selectedEntry != null && !directoryView.getTable().isAllowed(rowIndex)) {
                    selectedEntry.onStateChanged(true);
                    FormItem parent = directoryView.getFormListItem();
                    if (parent == null) {
                        return;
                    }
                    FormItem child = parent.getChild(rowIndex);
                    if (child != null) {
                        child.setItemPrinting(0, false);
                    }
                }
            }
        }
    }

    protected boolean isSelectable() {
        return true;
    }
}
