/*
 * Produces the Annexe 1 report section, whose primary units are the reference parts gathered from
 * the shared TaxReferenceForm. In non-canton builds it swaps the stored deduction table for a
 * rebuilt copy. addTable drops table001, and preProcess adds a clone of it. The clone is filled
 * either row by row from table001Pro or with one flat-rate row, depending on the administration
 * cost type.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAnnexReport;
import unnamed.AppConfig;
import unnamed.FormModule;
import unnamed.Table;

class Annexe1Section extends AbstractAnnexReport {
	private TaxReferenceForm settings;
	final NumberNrz500 dataSource;

	public Annexe1Section(
		final NumberNrz500 annexeDataSet,
		final FormModule parent,
		final TaxReferenceForm settings) {
		super(parent);
		this.dataSource = annexeDataSet;
		this.settings = settings;
	}

	@Override
	public String getName() {
		// Yields the fixed header "100;1;1;ANNEXE 1 2014;", four semicolon-ended fields.
		final StringBuffer result = new StringBuffer();
		result.append("100;");
		result.append("1;");
		result.append("1;");
		result.append("ANNEXE 1");
		result.append(" ");
		result.append(2014);
		result.append(";");
		return result.toString();
	}

	protected ArrayList collectRows() {
		final ArrayList rows = new ArrayList();
		settings.collectReferenceParts(rows);
		return rows;
	}

	@Override
	protected void addTable(final Table table) {
		// In non-canton builds table001 is not added here, because preProcess adds a
		// rebuilt copy of it instead.
		if (AppConfig.getInstance().isNotKantonVersion() == true
			&& table.containsValue(ColumnIds.table001) == true) {
			return;
		}
		super.addTable(table);
	}

	@Override
	protected void preProcess() {
		super.preProcess();

		// This branch runs only in non-canton builds. Canton builds keep the plain
		// super.preProcess result.
		if (AppConfig.getInstance().isNotKantonVersion() == true) {
			final Table proTable =
				dataSource.bindTableValue(ColumnIds.table001Pro);
			final Table annexTable =
				(Table) dataSource
					.bindTableValue(ColumnIds.table001).clone();
			annexTable.refreshState();

			// The comparison ignores case, so "Effective" also takes this branch; any other text,
			// empty included, takes the flat-rate branch.
			if ("effective".equalsIgnoreCase(dataSource.bindTextValue(
				ColumnIds.liAdminCostType).getText())) {
				// Example: with three rows in table001Pro, rows 0 to 2 of the copy get the label
				// tx016Pro and the amount nr022Pro of the same row.
				annexTable.ensureRowCount(proTable.getMaxLength());
				for (int i = 0; i < proTable.getMaxLength(); i++) {
					annexTable.getCell(i, ColumnIds.tx016).assignValue(
						proTable.getCell(i, ColumnIds.tx016Pro).getValue());
					annexTable.getCell(i, ColumnIds.nr022).assignValue(
						proTable.getCell(i, ColumnIds.nr022Pro).getValue());
				}
			} else {
				// Flat-rate case: only row 0 is filled, with a fixed label and the total read from
				// nr022TPro.
				annexTable.ensureRowCount(1);
				annexTable.getTypedCell(0, ColumnIds.tx016)
					.setText("D\u00E9duction forfaitaire");
				annexTable.getCell(0, ColumnIds.nr022).assignValue(
					dataSource.bindFractionValue(ColumnIds.nr022TPro).getValue());
			}

			// Goes straight to super.addTable, bypassing the table001 filter in this class's
			// addTable.
			super.addTable(annexTable);
		}
	}

	@Override
	protected List getPrimaryUnits() {
		return collectRows();
	}
}
