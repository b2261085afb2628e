/*
 * Builds, for each row of the KiHTaxForm child table, a validating case tied to that row. The case
 * joins the birth-date age trigger with conditions on the row's school name and training end date
 * cells.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.ConditionalGroupCase;
import unnamed.IndexHolder;
import unnamed.IndexedItem;
import unnamed.RowCase;
import unnamed.RowCaseFactory;
import unnamed.ValidatingCase;

class ChildChecks implements RowCaseFactory {
	final KiHTaxForm owner;

	ChildChecks(KiHTaxForm kihvarialiable3) {
		owner = kihvarialiable3;
	}

	@Override
	public RowCase createRowCase(int i) {
		ValidatingCase subentrylistcase = new ValidatingCase();
		// The age check is added first and reads the birth date cell of the same row.
		subentrylistcase.add(new ChildAgeCheck(this, owner
						.getField(ChildFormHeaderFields.childTable).getCell(i,
								ChildFormHeaderFields.birthDate)));
		subentrylistcase.add(new ConditionalGroupCase(owner.getField(ChildFormHeaderFields.childTable)
				.getCell(i, ChildFormHeaderFields.schoolName), false));
		subentrylistcase.add(new ConditionalGroupCase(owner.getField(ChildFormHeaderFields.childTable)
				.getCell(i, ChildFormHeaderFields.trainingEndDate), false));
		// Row index i is stored both as the indexed item and as the row, so the case stays bound
		// to that row.
		subentrylistcase.setIndexedItem((IndexedItem) new IndexHolder(i));
		subentrylistcase.setRow(i);
		subentrylistcase
				.setMessage(owner
						.findMainModule(
								"Déclaration page 1, enfants à charge, en ligne {0}. - Ecole et/ou date de fin de formation non remplis.",
								i));
		return subentrylistcase;
	}
}
