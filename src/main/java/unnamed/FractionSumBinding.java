package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps a fraction equal to the sum of the fractions of a table over a range of rows, in lowest
 * terms (1/2 and 1/4 give 3/4): each change of a cell, a row or a value of the table adds them up
 * again. Rows with an empty or zero denominator count as nothing; with none left the result is
 * emptied.
 */
public class FractionSumBinding implements Disposable, PropertyChangeListener {

	private Table table;
	private final KeyPair columns;
	private CellPair result;

	/** First row added up. */
	private int startRow;

	/** Row after the last one added up; -1 for up to the end of the table. */
	private int endRow = -1;

	public FractionSumBinding(Table table, KeyPair columns, CellPair result) {
		this.table = table;
		this.columns = columns;
		this.result = result;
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

	public void update() {
		if (table == null || result == null) {
			return;
		}
		int numColumn = table.indexOfColumn(columns.getNumerator());
		int denColumn = table.indexOfColumn(columns.getDenominator());
		if (numColumn < 0 || denColumn < 0) {
			return;
		}
		int end = endRow < 0 ? table.getMaxLength() : Math.min(endRow, table.getMaxLength());
		long num = 0;
		long den = 1;
		int count = 0;
		for (int row = Math.max(0, startRow); row < end; row++) {
			AbstractValue n = table.getCellAt(row, numColumn);
			AbstractValue d = table.getCellAt(row, denColumn);
			if (n == null || d == null || n.isEmpty() || d.isEmpty()) {
				continue;
			}
			long rowDen = DataTools.getIntValue(d);
			if (rowDen == 0) {
				continue;
			}
			num = num * rowDen + DataTools.getIntValue(n) * den;
			den = den * rowDen;
			long gcd = gcd(Math.abs(num), Math.abs(den));
			if (gcd > 1) {
				num /= gcd;
				den /= gcd;
			}
			count++;
		}
		if (count == 0) {
			result.getNumerator().reset();
			result.getDenominator().reset();
		} else {
			if (den < 0) {
				num = -num;
				den = -den;
			}
			result.getNumerator().setValue(Integer.valueOf((int) num));
			result.getDenominator().setValue(Integer.valueOf((int) den));
		}
	}

	private static long gcd(long a, long b) {
		while (b != 0) {
			long t = a % b;
			a = b;
			b = t;
		}
		return a == 0 ? 1 : a;
	}

	@Override
	public void dispose() {
		if (table != null) {
			table.removeRowListener(this);
			table.removeCellListener(this);
			table.removeChangeListener(this);
		}
		table = null;
		result = null;
	}
}
