/*
 * Guards the nrPercent column of the participations table: an edit below 0 or above 100 shows an
 * error and resets the cell, while 0 and 100 themselves pass.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.app.tool.MessageBox;

import unnamed.RowChangeListener;
import unnamed.Table;

class PercentRangeValidator extends RowChangeListener {
	private Table table;
	final NumberNrz500 dataSource;

	public PercentRangeValidator(final NumberNrz500 annexeDataSet) {
		super();
		this.dataSource = annexeDataSet;
		this.table = dataSource
			.bindTableValue(ColumnIds.tbParticipations);
		this.table.addCellListener(this);
	}

	@Override
	protected void onRowChanged(final int rowNum, final int columnNum) {
		// Edits in other columns are ignored; for example, 150 in nrPercent gives the maximum
		// message and a reset.
		if (columnNum == table.indexOfColumn(ColumnIds.nrPercent)) {
			final double value = table.getCell(rowNum, ColumnIds.nrPercent)
				.getDoubleValue();
			if (value < 0.0D) {
				MessageBox.showError("Le minimum autoris\u00E9 est de 0%.");
				resetValue(rowNum);
			} else if (value > 100.0D) {
				MessageBox.showError("Le maximum autoris\u00E9 est de 100%.");
				resetValue(rowNum);
			}
		}
	}

	private void resetValue(final int rowNum) {
		// The listener is detached around the reset so that the reset's own cell change does not
		// run onRowChanged again.
		table.removeCellListener(this);
		table.getCell(rowNum, ColumnIds.nrPercent).reset();
		table.addCellListener(this);
	}
}
