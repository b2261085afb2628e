/*
 * Builds, for one row of an out-of-canton entry's maintenance-expense table, the check that the
 * company cell is filled once the row has other content. OutOfCantonProperty.onFinish registers
 * this factory with a RowCaseManager and the shared IndexHolder; every cell is read through
 * owner.field, so each case is tied to that owner's table and that row.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AnyNonZeroCase;
import unnamed.ConditionalGroupCase;
import unnamed.RowCase;
import unnamed.IndexedItem;
import unnamed.RowCaseFactory;
import unnamed.IndexHolder;
import unnamed.ValidatingCase;

class OutOfCantonRowCase1 implements RowCaseFactory {

  final OutOfCantonProperty owner;
  final IndexHolder table;

  OutOfCantonRowCase1(OutOfCantonProperty outOfCantonProperty, IndexHolder table) {
    this.owner = outOfCantonProperty;
    this.table = table;
  }

  @Override
  public RowCase createRowCase(int row) {
    ValidatingCase vc = new ValidatingCase();
    // The company cell is left out of the condition and checked by the rule, so a row holding only
    // a company name raises nothing.
    vc.setCondition(new AnyNonZeroCase(owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.dt000),
                            owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.colImprovement),
                            owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.colEnergySaving),
                            owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.colMaintenance),
                            owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.nr023),
                            owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.colDetail)
                            ));
    vc.setRule(new ConditionalGroupCase(
        owner.field(NeTaxForm51EH.table000).getCell(row, NeTaxForm51EH.colCompany),false,false
        ));
    vc.setIndex((IndexedItem)table);
    vc.setRow(row);
    vc.setMessage(owner.newRowMessage(
        "Annexe 5.1, Epouse, Hors Canton, Immeuble {0}, page 2, Frais d''entretien d''immeuble, en ligne {1}, Colonne 3 - \"Entreprise\" non remplie", owner.getIndex(), row));
    return vc;
  }

}
