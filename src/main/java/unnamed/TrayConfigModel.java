package unnamed;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The forms of the print settings, one row each: the form name, whether it is printed on the
 * original and the paper tray it is printed from (-1: the printer's own choice). The last two
 * columns are edited in place and kept in the print settings, which the dialog saves.
 */
public class TrayConfigModel extends AbstractTableModel {

    private static final String[] COLUMN_KEYS = { "colForm", "colOriginal", "colTray" };

    private final List<FormPrintSetting> items;

    public TrayConfigModel(PrintSettings printSettings) {
        this.items = printSettings.getPrinterItems();
    }

    @Override
    public int getRowCount() {
        return items.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_KEYS.length;
    }

    @Override
    public String getColumnName(int column) {
        return Messages.getString("Framework", "DlgConfigureDuplexA3." + COLUMN_KEYS[column] + ".text");
    }

    @Override
    public Class<?> getColumnClass(int column) {
        switch (column) {
        case 1:
            return Boolean.class;
        case 2:
            return Integer.class;
        default:
            return String.class;
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column > 0;
    }

    @Override
    public Object getValueAt(int row, int column) {
        FormPrintSetting setting = items.get(row);
        switch (column) {
        case 1:
            return Boolean.valueOf(setting.isPrintOnOriginal());
        case 2:
            return Integer.valueOf(setting.getTrayIndex());
        default:
            return setting.getFormName();
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        FormPrintSetting setting = items.get(row);
        if (column == 1 && value instanceof Boolean) {
            setting.setPrintOnOriginal(((Boolean) value).booleanValue());
        } else if (column == 2 && value instanceof Integer) {
            setting.setTrayIndex(((Integer) value).intValue());
        } else {
            return;
        }
        fireTableCellUpdated(row, column);
    }
}
