package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * A read-only table over a list of Kursliste entries. While notify on select is on, a settled
 * change of the selected row is reported to the owning dialog through onSelect.
 */
abstract class KurslisteEntryTable<T> extends JTable {

    private final Component owner;

    private final String[] columns;

    private List<T> rows = new ArrayList<T>();

    private boolean notifyOnSelect = true;

    private boolean pendingSelection;

    KurslisteEntryTable(Component owner, String... columnKeys) {
        this.owner = owner;
        this.columns = new String[columnKeys.length];
        for (int i = 0; i < columnKeys.length; i++) {
            columns[i] = Messages.getMessage("Framework", "dlgKursliste." + columnKeys[i] + ".text");
        }
        setModel(new EntryModel());
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getTableHeader().setReorderingAllowed(false);
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                if (!e.getValueIsAdjusting() && notifyOnSelect && KurslisteEntryTable.this.owner != null) {
                    onSelect(KurslisteEntryTable.this.owner);
                }
            }
        });
    }

    /**
     * The value shown in the column for the entry.
     */
    abstract Object valueAt(T entry, int column);

    /**
     * Tells the owner that another row was selected.
     */
    abstract void onSelect(Component owner);

    public void setData(List<T> data) {
        pendingSelection = true;
        rows = data == null ? new ArrayList<T>() : data;
        ((AbstractTableModel) getModel()).fireTableDataChanged();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                pendingSelection = false;
            }
        });
    }

    /**
     * True from a change of the data until the event queue has delivered the selection events
     * that came with it.
     */
    public boolean hasPendingSelection() {
        return pendingSelection;
    }

    public boolean isNotifyOnSelect() {
        return notifyOnSelect;
    }

    public void setNotifyOnSelect(boolean notifyOnSelect) {
        this.notifyOnSelect = notifyOnSelect;
    }

    /**
     * The entry of the selected row, or null.
     */
    T getSelectedEntry() {
        int row = getSelectedRow();
        return row >= 0 && row < rows.size() ? rows.get(row) : null;
    }

    private final class EntryModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return columns[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            return valueAt(rows.get(row), column);
        }
    }
}
