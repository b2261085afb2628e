package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.beltavia.app.tool.Disposable;

/**
 * Keeps a total model equal to the sum of one column of a table over a range of rows: each change
 * of a cell, a row or a value of the table adds the column up again. Empty cells and cells not in
 * use count as nothing.
 */
public class ColumnTotalBinding implements Disposable, PropertyChangeListener {

	private Table table;

	private final String columnName;

	private FractionValue total;

	/** First row added up. */
	private int startRow;

	/** Row after the last one added up; -1 for up to the end of the table. */
	private int endRow;

	public ColumnTotalBinding(Table table, String columnName, FractionValue total) {
		this(table, columnName, total, 0, -1);
	}

	public ColumnTotalBinding(Table table, String columnName, FractionValue total, int startRow, int endRow) {
		this.table = table;
		this.columnName = columnName;
		this.total = total;
		this.startRow = startRow;
		this.endRow = endRow;
		table.addRowListener(this);
		table.addCellListener(this);
		table.addChangeListener(this);
		update();
	}

	/**
	 * Changes the rows that are added up.
	 * @param startRow First row.
	 * @param endRow Row after the last one, or -1 for up to the end of the table.
	 */
	public void setRange(int startRow, int endRow) {
		this.startRow = startRow;
		this.endRow = endRow;
		update();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		update();
	}

	/**
	 * Adds the column up and puts the sum into the total model.
	 */
	public void update() {
		if (table == null || total == null) {
			return;
		}
		total.setDouble(computeTotal());
	}

	double computeTotal() {
		int column = table.indexOf(columnName);
		if (column < 0) {
			return 0;
		}
		int end = endRow < 0 ? table.getMaxLength() : Math.min(endRow, table.getMaxLength());
		double sum = 0;
		for (int row = Math.max(0, startRow); row < end; row++) {
			AbstractValue cell = table.getCellAt(row, column);
			if (cell == null || cell.isEmpty() || !cell.isInUse()) {
				continue;
			}
			sum += DataTools.getDoubleOf(cell);
		}
		return sum;
	}

	@Override
	public void dispose() {
		if (table != null) {
			table.removeRowListener(this);
			table.removeCellListener(this);
			table.removeChangeListener(this);
		}
		table = null;
		total = null;
	}
}
