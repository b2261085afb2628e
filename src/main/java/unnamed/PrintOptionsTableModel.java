package unnamed;

import com.beltavia.app.tool.MainModule;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * The forms that can be printed, one row each: the form's name, whether it is printed and whether
 * it is printed as an original. Builds the print section of the chosen forms.
 */
public class PrintOptionsTableModel extends AbstractTableModel {

    private static final Logger LOG = Logger.getLogger(PrintOptionsTableModel.class.getName());

    /** Index of the first column after the name, print and original columns. */
    private static final int FIXED_COLUMNS = 3;

    private final MainModule module;
    /** Prefix of the column header keys in the Framework bundle; empty for no headers. */
    private final String textPrefix;
    private final List<Row> rows = new ArrayList<Row>();
    private boolean duplexEnabled;
    private final TableCellRenderer checkBoxes = new JTable().getDefaultRenderer(Boolean.class);

    private static final class Row {
        final FormItem form;
        boolean selected;
        boolean original;

        Row(FormItem form, boolean selected) {
            this.form = form;
            this.selected = selected;
        }
    }

    public PrintOptionsTableModel(MainModule module, String textPrefix) {
        this(module, textPrefix, false);
    }

    /**
     * @param selectAll true to start with every form chosen, false to start with the forms not
     *            printed yet
     */
    public PrintOptionsTableModel(MainModule module, String textPrefix, boolean selectAll) {
        this.module = module;
        this.textPrefix = textPrefix;
        loadRows();
        if (selectAll) {
            setAllSelected(true);
        }
    }

    /**
     * Every form with entered data; those already printed start unchosen.
     */
    private void loadRows() {
        rows.clear();
        for (FormItem item : module.getContext().getFormListHolder().getFormList().getFlatList()) {
            if (item.isComplete()) {
                rows.add(new Row(item, !item.isHighlighted()));
            }
        }
    }

    /**
     * Reloads the forms, keeping the choice of those still listed; returns the index of the first
     * column after the fixed ones.
     */
    public int rebuild() {
        List<Row> old = new ArrayList<Row>(rows);
        loadRows();
        for (Row row : rows) {
            for (Row before : old) {
                if (before.form == row.form) {
                    row.selected = before.selected;
                    row.original = before.original;
                }
            }
        }
        fireTableDataChanged();
        return FIXED_COLUMNS;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return FIXED_COLUMNS;
    }

    @Override
    public String getColumnName(int column) {
        if (textPrefix == null || textPrefix.length() == 0) {
            return "";
        }
        switch (column) {
        case 0:
            return Messages.getString("Framework", textPrefix + ".Column.FormName.text");
        case 1:
            return Messages.getString("Framework", textPrefix + ".Column.Print.text");
        case 2:
            return Messages.getString("Framework", textPrefix + ".Column.Original.text");
        default:
            return "";
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == 0 ? String.class : Boolean.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == 1 || (column == 2 && duplexEnabled);
    }

    @Override
    public Object getValueAt(int row, int column) {
        Row r = rows.get(row);
        switch (column) {
        case 0:
            return r.form.getTitle();
        case 1:
            return Boolean.valueOf(r.selected);
        case 2:
            return Boolean.valueOf(r.original);
        default:
            return null;
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        Row r = rows.get(row);
        if (column == 1) {
            r.selected = ((Boolean) value).booleanValue();
        } else if (column == 2) {
            r.original = ((Boolean) value).booleanValue();
        }
        fireTableCellUpdated(row, column);
    }

    /**
     * The table's own editors serve every cell.
     */
    public TableCellEditor getCellEditor(int row, int column) {
        return null;
    }

    /**
     * The print and original columns show check boxes; the table's own renderers serve the names.
     */
    public TableCellRenderer getCellRenderer(int row, int column) {
        return column == 0 ? null : checkBoxes;
    }

    /**
     * Chooses exactly the forms not printed yet.
     */
    public void collectRows() {
        for (Row row : rows) {
            row.selected = !row.form.isHighlighted();
        }
        fireTableDataChanged();
    }

    /**
     * Turns the choice of one form over; a row outside the table is ignored.
     */
    public void toggleRow(int row) {
        if (row >= 0 && row < rows.size()) {
            rows.get(row).selected = !rows.get(row).selected;
            fireTableCellUpdated(row, 1);
        }
    }

    public void selectAllRows() {
        setAllSelected(true);
    }

    public void setAllSelected(boolean selected) {
        for (Row row : rows) {
            row.selected = selected;
        }
        fireTableDataChanged();
    }

    /**
     * Marks every form to be printed as an original, or none.
     */
    public void selectOriginals(boolean originals) {
        for (Row row : rows) {
            row.original = originals;
        }
        fireTableDataChanged();
    }

    /**
     * Whether the original column can be changed.
     */
    public void setDuplexEnabled(boolean enabled) {
        this.duplexEnabled = enabled;
        fireTableDataChanged();
    }

    /**
     * Drops the printing marks of the pages of every form; tells whether any form is chosen.
     */
    public boolean resetSubItemFlags() {
        boolean any = false;
        for (Row row : rows) {
            row.form.unmarkAllPrinting();
            any |= row.selected;
        }
        return any;
    }

    /**
     * Adds every page of the chosen forms to the section.
     */
    public void printAll(PrintSection section) {
        printSelected(section, false);
    }

    /**
     * Adds every page of the chosen forms to the section, or only of those chosen as originals.
     */
    public void printSelected(PrintSection section, boolean originalsOnly) {
        for (Row row : rows) {
            if (!row.selected || (originalsOnly && !row.original)) {
                continue;
            }
            FormItem form = row.form;
            DocumentHandle document = module.findForm(form.getEffectiveName(), form.getFullName(), null);
            if (document == null) {
                LOG.warning("No document for form " + form.getFullName());
                continue;
            }
            for (int page = 0; page < form.getItemCount(); page++) {
                section.addPage(document, form, page);
            }
            if (form.isReadyToPrint()) {
                section.setExtraPages(form.getItemCount() - 1);
            }
        }
    }
}
