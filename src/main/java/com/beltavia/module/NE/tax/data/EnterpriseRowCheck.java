/*
 * Supplies one validation case for each row of the annex table. A RowCaseManager on table000 asks
 * for these cases, and they all share the annex and the entry-level index holder passed in.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AnyNonZeroCase;
import unnamed.ConditionalGroupCase;
import unnamed.IndexHolder;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.ValidatingCase;

/**
 * Row check that requires the Entreprise column (text004) once any other cost column in the row is
 * filled.
 */
class EnterpriseRowCheck implements RowCaseFactory {
	
	final IndexHolder rowGroup;
	final OutOfCantonAnnex annex;

	
	EnterpriseRowCheck(OutOfCantonAnnex annex, IndexHolder rowGroup) {
		this.annex = annex;
		this.rowGroup = rowGroup;
	}


	@Override
	public RowCase createRowCase(int row) {
		ValidatingCase pCase = new ValidatingCase();
		// The triggers are every other cost column, date included, but not text004 itself, so an
		// entirely empty row raises nothing.
		pCase.addCase(new AnyNonZeroCase(
			annex.getField(NumberNrz875R.table000).getCell(row, NumberNrz875R.date000), 
			annex.getField(NumberNrz875R.table000).getCell(row, NumberNrz875R.number025),
			annex.getField(NumberNrz875R.table000).getCell(row, NumberNrz875R.number026),
			annex.getField(NumberNrz875R.table000).getCell(row, NumberNrz875R.number027),
			annex.getField(NumberNrz875R.table000).getCell(row, NumberNrz875R.number023),
			annex.getField(NumberNrz875R.table000).getCell(row, NumberNrz875R.text005)
		));
		pCase.addCase(new ConditionalGroupCase(annex.getField(NumberNrz875R.table000).getCell(row, NumberNrz875R.text004), false, false));

		pCase.setIndexProvider(rowGroup);
		pCase.setRow(row);
		pCase.setMessageSource(annex.createRowPage("Annexe 5.1, Contribuable, Hors Canton, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 3 - \"Entreprise\" non remplie", annex.getIndex(), row));

		return pCase;
	}

}
