/*
 * Keeps configured columns of a Table in step, so that a change in one synchronized cell is copied
 * to the other synchronized columns of the same row. The constructor reads the column indexes and
 * the copy-when-empty flag from a SyncInfo and registers the instance as a cell listener, and
 * dispose unregisters it. propertyChange accepts only "row_changed" events from a Table and passes
 * the row and column to onRowChanged. While onRowChanged copies, it takes itself off the table's
 * listeners, so its own writes are not handled again. The static helpers find TableControl columns
 * whose text is a sync-with formula and work out their source and target indexes.
 */
package unnamed;

import com.beltavia.app.tool.AppState;
import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ColumnSynchronizer implements Disposable, PropertyChangeListener {

	/**
	 * Package-visible because SyncInfo logs its decode failures through this logger.
	 */
	static final Logger LOGGER = Logger.getLogger(ColumnSynchronizer.class.getName());

    private Table table;
    private int[] syncColumns;
    private boolean copyWhenEmpty;

	public ColumnSynchronizer(Table table, SyncInfo syncInfo) {
		// On a null argument the constructor logs and returns with every field unset, so no
		// listener is registered.
		if (table == null) {
			LOGGER.log(Level.WARNING, "ColumnSynchronizer: Argument 'table' is null");
			return;
		}

        if (syncInfo == null) {
			LOGGER.log(Level.WARNING, "ColumnSynchronizer: Argument 'syncInfo' is null");
			return;
		}

        this.table = table;
        this.syncColumns = syncInfo.getColumns();
        this.copyWhenEmpty = syncInfo.isCopyWhenEmpty();
        this.table.addCellListener(this);
	}

    // --------------------------------------------------------------------------
    // Disposable
    // --------------------------------------------------------------------------

    @Override
    public void dispose() {
        // The null check lets dispose run more than once, and also run after a constructor that
        // returned early.
        if (table != null) {
            table.removeCellListener(this);
            table = null;
        }
    }

    // --------------------------------------------------------------------------
    // PropertyChangeListener
    // --------------------------------------------------------------------------

	@Override
    public void propertyChange(PropertyChangeEvent evt) {
		// No copying happens while the application state reports loading or closing, so restored
		// values are left as they are.
		if (AppState.isLoading() || AppState.isClosing()) {
			return;
		}

		if ((evt.getSource() instanceof Table) && "row_changed".equalsIgnoreCase(evt.getPropertyName())) {
			// Both stay -1 when the event value is missing or not a Number; column -1 then fails
			// isSyncColumn unless -1 is one of the configured columns.
			int row = -1, col = -1;
			if ((evt.getOldValue() != null) && (evt.getOldValue() instanceof Number)) {
				row = ((Number) evt.getOldValue()).intValue();
			}
			if ((evt.getNewValue() != null) && (evt.getNewValue() instanceof Number)) {
				col = ((Number) evt.getNewValue()).intValue();
			}
            onRowChanged(row, col);
		}
    }

    // --------------------------------------------------------------------------
    // Implementation
    // --------------------------------------------------------------------------

    /**
     * Copies the changed cell's value to the other synchronized columns of the same row.
     */
    protected void onRowChanged(int row, int col) {

        // Only changes in a configured column are copied: with syncColumns {2, 5}, a change in
        // column 3 returns here.
        if (!isSyncColumn(col)) {
            return;
        }

        try {
            // The listener is removed during the writes so that cell events they raise don't reach
            // it; the finally block adds it back even when copying throws.
            table.removeCellListener(this);

            AbstractValue src = table.getCellAt(row, col);
            AbstractValue dst = null;

            // Each configured column except the source one is a destination: with {2, 5} and col
            // 5, only column 2 is written.
            for (int i = 0; i < syncColumns.length; i++) {
    			if (col == syncColumns[i]) {
                    // Source-Column
                    continue;
    			}

    			dst = table.getCellAt(row, syncColumns[i]);
                if (dst == null) {
                    continue;
                }

                // With copyWhenEmpty false every existing destination is overwritten; with it
                // true, only indexed combo destinations are copied here, and the rest go through
                // the enabled check below.
                if (isLinkedCell(dst) || !copyWhenEmpty) {
                    // Always synchronize changes to key-values; otherwise depends on configuration
                    copyValue(src, dst);
                    continue;
                }

                // If neither branch applies, the destination keeps its value.
                if (dst.isEnabled() && !src.isEnabled()) {
                    // Copy only when the destination is flagged and the source is not
                    copyValue(src, dst);
                }
    		}
		}
        catch (Throwable ex) {
            // Any failure is logged with its row and column and is not passed back to whoever
            // fired the event.
            LOGGER.log(Level.WARNING, "ColumnSynchronizer.processRowChange. Row: " + row + "; Col: " + col + ". Error: " + ex);
        }
        finally {
            table.addCellListener(this);
        }
    }

    private boolean isSyncColumn(int col) {
        for (int i = 0; i < syncColumns.length; i++) {
            if (col == syncColumns[i]) {
                return true;
            }
        }
        return false;
    }

    private void copyValue(AbstractValue src, AbstractValue dst) {
        // Only when both cells are indexed combos is the selected index copied; a mixed pair falls
        // back to copying the source's value.
        if (isLinkedCell(src) && isLinkedCell(dst)) {
            ((ComboValue) dst).selectIndex(((ComboValue) src).getSelectedIndex());
        }
        else {
            dst.assignValue(src.getValue());
        }
    }

    private boolean isLinkedCell(AbstractValue value) {
        // A cell counts as linked only if it is a ComboValue whose isIndexed is true.
        return (value instanceof ComboValue) && ((ComboValue) value).isIndexed();
    }

    // --------------------------------------------------------------------------
    // Static methods
    // --------------------------------------------------------------------------

    public static boolean hasSyncableColumns(TableControl tableControl) {
        // Returns true at the first control whose text is a sync-with formula, and false for an
        // empty list.
        List<AbstractControl> columns = tableControl.getOrderedControls();
        for (int i=0; i < columns.size(); i++) {
            if (FormulaFunction.isSyncWith(columns.get(i).getText())) {
                return true;
            }
        }
        return false;
    }

    public static List<AbstractControl> getSyncableColumns(TableControl tableControl) {
        // A fresh list, kept in getOrderedControls order and empty when no column matches.
        List<AbstractControl> syncers = new ArrayList<AbstractControl>();

        List<AbstractControl> columns = tableControl.getOrderedControls();
        for (int i=0; i < columns.size(); i++) {
            if (FormulaFunction.isSyncWith(columns.get(i).getText())) {
                syncers.add(columns.get(i));
            }
        }
        return syncers;
    }

    /**
     * @return A two elements array containing indexes of source and target control column.
     */
    public static int[] getSyncIndexes(TableControl tableControl, AbstractControl column) {
        int[] info = new int[2];
        // Slot 0 is the index of the control named in the column's sync-with formula, after
        // prepareValueName; slot 1 is the column's own index, looked up by its path.
        info[0] = tableControl.indexOfChild(AbstractControl.prepareValueName(FormulaFunction.extractSyncWith(column.getText())));
        info[1] = tableControl.indexOfChild(column.getPath());
        return info;
    }
}
