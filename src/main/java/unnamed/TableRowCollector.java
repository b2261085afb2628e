/*
 * Fills table cells from an ItemGroup row by row. Each logical column maps to an array of
 * DataKeys, one per row, and the current row index selects which key is used. Callers register
 * mappings with mapColumns, then call nextRow before each createCell, because the index starts at
 * -1. collectRows walks the remaining rows up to rowCount and assigns null to every mapped cell.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class TableRowCollector {
    private static final Logger logger = Logger.getLogger(TableRowCollector.class.getName());

    private final ItemGroup dataSource;

    private Map<DataKey, DataKey[]> columnMapping = new HashMap<DataKey, DataKey[]>();

    /**
     * Starts before the first row, so nextRow must run once before any cell is made.
     */
    private int rowIndex = -1;

    private final int rowCount;


    public TableRowCollector(ItemGroup dataSource, int rowCount) {
        this.dataSource = dataSource;
        this.rowCount = rowCount;
    }

    public void mapColumns(DataKey column, DataKey[] mappings) {
        columnMapping.put(column, mappings);
    }

    public void nextRow() {
        rowIndex++;
    }

    public AbstractValue createCell(DataKey column, Object value) {
        DataKey[] map = columnMapping.get(column);
        if (map != null) {
            // Columns whose mapping has fewer entries than the current row give null instead of a
            // cell.
            if (map.length > rowIndex) {
                AbstractValue ret = dataSource.getColumn(map[rowIndex]);
                ret.assignValue(value);
                return ret;
            }
        }
        return null;
    }

    public List<AbstractValue> collectRows() {
        List<AbstractValue> cells = new ArrayList<AbstractValue>();
        // Advances first, so collection starts at the row after the current one, or at row 0 on a
        // fresh collector.
        nextRow();
        while (rowIndex < rowCount) {
            for (DataKey column : columnMapping.keySet()) {
                // A null value is assigned to each mapped cell, and the touched cells are
                // returned.
                AbstractValue cell = createCell(column, null);
                if (cell != null) {
                    cells.add(cell);
                }
            }
            nextRow();
        }
        return cells;
    }


    public DisplayField createResult(LabelField column, TextFormatter formatter, Object... value) {
        // The formatted text fills the cell of the current row; with no mapping for that row the
        // result is null.
        return (DisplayField) createCell(column, formatter.format(value));

    }

}
