package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The nodes of a formula in the formula viewer, one row each: the node as text and its current
 * value. The two lists are filled in step, so row i shows entry i of both.
 */
public class ExpressionTableModel extends AbstractTableModel {

    private static final String[] COLUMN_NAMES = { "Expression", "Value" };

    private List nodes = new ArrayList();
    private List values = new ArrayList();

    /**
     * Replaces the rows and tells the table.
     * @param nodes the node texts
     * @param values the node values, in the same order
     */
    public void setData(final List nodes, final List values) {
        this.nodes = nodes;
        this.values = values;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return nodes.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMN_NAMES.length;
    }

    @Override
    public String getColumnName(final int column) {
        return COLUMN_NAMES[column];
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        if (columnIndex == 0) {
            return nodes.get(rowIndex);
        }
        return values.get(rowIndex);
    }
}
