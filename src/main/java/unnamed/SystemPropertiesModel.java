/*
 * Table model that lists the extended system properties in two columns, name and value, sorted by
 * name ignoring case once at construction. If reading or sorting fails, the exception is logged
 * through AboutDialog2's logger. The table then keeps whatever rows were added, possibly none.
 */
package unnamed;

import com.jgoodies.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import javax.swing.table.AbstractTableModel;

class SystemPropertiesModel extends AbstractTableModel {
    private List<Map.Entry> rows;

    public SystemPropertiesModel(final AboutDialog2 dialog) {
        super();
        this.rows = new ArrayList<Map.Entry>();
        try {
            final Properties properties = Utilities.getExtendedSystemProperties();
            this.rows.addAll(properties.entrySet());
            // Keys are compared as strings ignoring case, so "OS.arch" sorts before "os.name"
            // because "os.arch" comes first.
            Collections.sort(this.rows, new Comparator<Map.Entry>() {
                public int compareByKey(final Map.Entry e1, final Map.Entry e2) {
                    return e1.getKey().toString().compareToIgnoreCase(e2.getKey().toString());
                }

                @Override
                public int compare(final Map.Entry e1, final Map.Entry e2) {
                    return compareByKey(e1, e2);
                }
            });
        } catch (Exception ex) {
            AboutDialog2.LOGGER.log(Level.WARNING, "unexpected", ex);
        }
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    public int getRowCount() {
        return this.rows.size();
    }

    public Object getValueAt(final int rowIndex, final int columnIndex) {
        // Column 0 gives the key; any other column index gives the value.
        return (columnIndex == 0) ? this.rows.get(rowIndex).getKey() : this.rows.get(rowIndex).getValue();
    }

    @Override
    public String getColumnName(final int columnIndex) {
        return (columnIndex == 0) ? "Property" : "Value";
    }
}
