/*
 * Builds, for one row of an out-of-canton entry's maintenance-expense table, the check that the
 * amount cells nr025, nr026 and nr027 are filled once the row has other content.
 * OutOfCantonProperty.onFinish registers this factory with a RowCaseManager and the shared
 * IndexHolder, and each case carries its row number.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AbstractValue;
import unnamed.AnyNonZeroCase;
import unnamed.RequiredFieldsRule;
import unnamed.RowCase;
import unnamed.IndexedItem;
import unnamed.RowCaseFactory;
import unnamed.IndexHolder;
import unnamed.ValidatingCase;

class OutOfCantonRowCase3 implements RowCaseFactory {

  final OutOfCantonProperty owner;
  final IndexHolder table;

  OutOfCantonRowCase3(OutOfCantonProperty outOfCantonProperty, IndexHolder table) {
    this.owner = outOfCantonProperty;
    this.table = table;
  }

  @Override
  public RowCase createRowCase(int row) {
    ValidatingCase vc = new ValidatingCase();
    // Only the date, tx004, tx005 and nr023 cells trigger the check; the company and detail cells
    // are not part of this condition.
    vc.setCondition(new AnyNonZeroCase(owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.dt000),
                            owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.tx004),
                            owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.tx005),
                            owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.nr023)
                            ));
    // RequiredFieldsRule receives the three amount cells of the row together, where the other
    // factories check a single cell with ConditionalGroupCase.
    vc.setRule(new RequiredFieldsRule(new AbstractValue[] {
    owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.nr025),
    owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.nr026),
    owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.nr027)
  }));
    vc.setIndex((IndexedItem)table);
    vc.setRow(row);
    vc.setMessage(owner.newRowMessage(
        "Annexe 5.1, Epouse, Hors Canton, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 6, 7 ou 8 - \"D\u00e9penses d''am\u00e9lioration\", \"\u00e9conomie d''\u00e9nergie\" ou \"entretien\" non remplies", owner.getIndex(), row));
    return vc;
  }

}
