/*
 * Watches every cell and row change of the KiHTaxForm child table. On each change it walks all
 * rows to reject birth dates after 2014, update the required flags of the name and birth date
 * cells, and set the row-filled box. The constructor registers the listener and runs one pass with
 * a null event, so the rows are consistent before any edit.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.beltavia.app.tool.MessageBox;

import unnamed.DataTools;
import unnamed.DateValue;
import unnamed.Table;

class ChildTableAgeListener implements PropertyChangeListener {
	private Table table;
	final KiHTaxForm owner;

	public ChildTableAgeListener(KiHTaxForm kihtaxform) {
		owner = kihtaxform;
		table = owner.getField(ChildFormHeaderFields.childTable);
		registerListeners();
		propertyChange(null);
	}

	private void registerListeners() {
		table.addCellListener(this);
		table.addRowListener(this);
	}

	private void unregisterListeners() {
		table.removeCellListener(this);
		table.removeRowListener(this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent propertychangeevent) {
		// The pass clears dates and sets flags in the table itself. Removing the listeners first
		// keeps those writes from calling propertyChange again; the listeners are registered again
		// at the end.
		unregisterListeners();
		for (int i = 0; i < table.getMaxLength(); i++) {
			DateValue kinddatefield = (DateValue) table.getCellAt(i,
					table.indexOfColumn(ChildFormHeaderFields.birthDate));
			// A null cell skips the row entirely.
			if (kinddatefield != null) {
				if (!kinddatefield.isEmpty() && DataTools.getYear(kinddatefield) > 2014) {
					MessageBox.showMessage(owner.getTaxText("TaxData", "ChildAgeTooYoung"));
					kinddatefield.clear();
				}
				// Name and birth date are required only when rowMatches is false, that is once the
				// row holds a value; rows with an empty date are recomputed too.
				boolean flag = table.rowMatches(i, true);
				table.getCell(i, ChildFormHeaderFields.fullName).setRequired(
						!flag, false);
				table.getCell(i, ChildFormHeaderFields.birthDate).setRequired(
						!flag, false);
				// This runs after a too-young date is cleared, so a rejected date does not mark
				// the row as filled; either a name or a date is enough.
				table.getBooleanCell(i, ChildFormHeaderFields.rowFilled).setChecked(
						!table.getCell(i,
								ChildFormHeaderFields.fullName).isEmpty()
								|| !table.getCell(i,
										ChildFormHeaderFields.birthDate).isEmpty());
			}
		}

		registerListeners();
	}
}
