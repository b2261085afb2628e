package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.FractionValue;
import unnamed.ItemGroup;
import unnamed.Table;

/**
 * Records whether any row of table000 holds a positive nr006, nr007 or nr009. Zero or negative
 * amounts do not count. Once the flag is true, no later scan sets it back to false.
 */
class AmountChangeListener implements PropertyChangeListener {
	private Table rows;
	private boolean amountFound;
	final NumberNrz500 dataSource;

	public AmountChangeListener(final NumberNrz500 annexeDataSet) {
		this.dataSource = annexeDataSet;
		amountFound = false;
		rows = dataSource.bindTableValue(ColumnIds.table000);
		rows.addCellListener(this);
		rows.addCellListener(this);
		// Runs an initial scan with a null event so data already present is counted before any
		// edit. The event is never read.
		propertyChange(null);
	}

	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		for (int i = 0; i < rows.getMaxLength(); i++) {
			final ItemGroup row = rows.getRow(i);
			final FractionValue amount1 = row
				.getDoubleColumn(ColumnIds.nr006);
			final FractionValue amount2 = row
				.getDoubleColumn(ColumnIds.nr007);
			final FractionValue amount3 = row
				.getDoubleColumn(ColumnIds.nr009);

			if (amount1.getDoubleValue() > 0 || amount2.getDoubleValue() > 0
				|| amount3.getDoubleValue() > 0) {
				amountFound = true;
			}
		}
	}

	/**
	 * True if any scan so far has seen a positive amount. The rows are scanned again when asked: the
	 * rows of a declaration read back (read after this listener is made) fire no cell event.
	 */
	public boolean hasAmount() {
		propertyChange(null);
		return amountFound;
	}
}
