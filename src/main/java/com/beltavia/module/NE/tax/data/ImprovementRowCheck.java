/*
 * Supplies, for each row of the annex table, a case that applies the required rule to the expense
 * columns. The annex registers it through a RowCaseManager on table000 alongside the other row
 * checks, all sharing one index holder.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.IndexHolder;
import unnamed.RequiredFieldsRule;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.ValidatingCase;

/**
 * Row check used when the date, company, number023 or text005 column is filled. It then applies
 * the required rule to the three expense columns 025, 026 and 027.
 */
class ImprovementRowCheck implements RowCaseFactory {
	final IndexHolder rowGroup;
	final OutOfCantonAnnex annex;
	
	
	ImprovementRowCheck(OutOfCantonAnnex annex, IndexHolder rowGroup) {
		this.annex = annex;
		this.rowGroup = rowGroup;
	}


	@Override
	public RowCase createRowCase(int row) {
		ValidatingCase pCase = new ValidatingCase();
		// The three expense columns are left out of the triggers, so a row holding only expense
		// amounts is never flagged by this case.
		pCase.addCase(new AnyNonZeroCase(
			annex.getControl(NumberNrz875R.table000).getCell(row, NumberNrz875R.date000), 
			annex.getControl(NumberNrz875R.table000).getCell(row, NumberNrz875R.text004),
			annex.getControl(NumberNrz875R.table000).getCell(row, NumberNrz875R.number023),
			annex.getControl(NumberNrz875R.table000).getCell(row, NumberNrz875R.text005)
		));
		// Unlike the sibling row checks, this requirement covers three columns at once through a
		// RequiredFieldsRule rather than one column through a ConditionalGroupCase.
		pCase.addRule(new RequiredFieldsRule(new AbstractValue[] {
				annex.getControl(NumberNrz875R.table000).getCell(row, NumberNrz875R.number025),
				annex.getControl(NumberNrz875R.table000).getCell(row, NumberNrz875R.number026),
				annex.getControl(NumberNrz875R.table000).getCell(row, NumberNrz875R.number027)
		}));

		pCase.setIndexProvider(rowGroup);
		pCase.setRow(row);
		pCase.setMessageSource(annex.createRowPage("Annexe 5.1, Contribuable, Hors Canton, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 6, 7 ou 8 - \"D\u00e9penses d''am\u00e9lioration\", \"\u00e9conomie d''\u00e9nergie\" ou \"entretien\" non remplies", annex.getEntryIndex(), row));

		
		
		return pCase;
	}
}
