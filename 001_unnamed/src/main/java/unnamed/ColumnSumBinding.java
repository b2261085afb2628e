package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps an amount the sum of a table column over a range of rows: from the first row of the range
 * up to (not including) the last, or to the end of the table where the last is -1. It sums again
 * whenever a row or a cell of the column changes.
 */
public class ColumnSumBinding implements PropertyChangeListener {

    private final Table table;
    private final String columnName;
    private final FractionValue target;
    private int from;
    private int to;

    public ColumnSumBinding(Table table, String columnName, FractionValue target) {
        this(table, columnName, target, 0, -1);
    }

    public ColumnSumBinding(Table table, String columnName, FractionValue target, int from, int to) {
        this.table = table;
        this.columnName = columnName;
        this.target = target;
        this.from = from;
        this.to = to;
        table.addRowListener(this);
        table.addRowListenerByName(columnName, this);
        update();
    }

    public void setRange(int from, int to) {
        this.from = from;
        this.to = to;
        update();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        update();
    }

    private void update() {
        int column = table.indexOf(columnName);
        if (column < 0) {
            return;
        }
        int end = to < 0 ? table.getMaxLength() : Math.min(to, table.getMaxLength());
        double sum = 0.0;
        for (int row = Math.max(0, from); row < end; row++) {
            AbstractValue cell = table.getCellAt(row, column);
            if (cell instanceof FractionValue) {
                sum += ((FractionValue) cell).getValueOrZero();
            }
        }
        target.setDouble(sum);
    }

    public void dispose() {
        table.removeRowListener(this);
        table.removeRowListenerByName(columnName, this);
    }
}
