/*
 * Row case factory attached to the KiHTaxForm child table in onFinish. For each row, it creates a
 * hint that lists the row's full name and birth date cells under one message.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.Table;
import unnamed.ValueListCase;

class NameErrorSupplier implements RowCaseFactory {
	final Table rows;
	final KiHTaxForm owner;

	NameErrorSupplier(KiHTaxForm kihvarialiable4, Table abstracttable1) {
		owner = kihvarialiable4;
		rows = abstracttable1;
	}

	@Override
	public RowCase createRowCase(int rowindex) {
		ValueListCase hinweisCase = new ValueListCase(
				"Le nom, le prénom ou la date de naissance des enfants n'est pas rempli(e).",
				false);
		hinweisCase.addValue(rows.getCell(rowindex, ChildFormHeaderFields.fullName));
		hinweisCase.addValue(rows.getCell(rowindex, ChildFormHeaderFields.birthDate));
		// Binds the hint to the same row index whose cells it watches.
		hinweisCase.setRow(rowindex);
		return hinweisCase;
	}
}
