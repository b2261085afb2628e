/*
 * Handles the dependents page's children table before its rows change. It rejects an out-of-range
 * birth year, marks whether the row holds anything, and sets which cells are required. The base
 * handler gets the table and the social deduction data from the page; refreshView does nothing
 * here.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.app.tool.MessageBox;

import unnamed.AbstractChildTableHandler;
import unnamed.AbstractValue;
import unnamed.AppConfig;
import unnamed.BooleanValue;
import unnamed.DataTools;

class DateColumnValidator extends AbstractChildTableHandler {
    final DependentsPage owner;

    public DateColumnValidator(DependentsPage dependentsPage10) {
        super(dependentsPage10.getField(TaxDataFields.childrenTable), ((TaxData) dependentsPage10.getData()).getSozialabzugData());
        owner = dependentsPage10;
    }

    @Override
    protected void beforeRowsChanged(int row, int rows) {
        AbstractValue dateCell = table.getCell(row, TaxDataFields.birthYear);
        if (!dateCell.isEmpty()) {
            int year = DataTools.getIntValue(dateCell);
            // Accepted years run from 1800 up to and including the tax year; with tax year 2014,
            // an entry of 2015 shows the message and is cleared.
            if (year < 1800 || year > (AppConfig.getInstance().getTaxYear())) {
                MessageBox.showMessage("Le format de date est erroné ! (AAAA)");
                dateCell.clear();
            }           
        }
        // This is evaluated after the year check, so a cleared year no longer counts; any one of
        // the five cells being non-empty marks the row filled.
        table.getBooleanCell(row, TaxDataFields.rowFilled)
                .setChecked(
                        !table.getCell(row, TaxDataFields.lastName).isEmpty() ||
                        !table.getCell(row, TaxDataFields.birthYear).isEmpty()
                        || !table.getCell(row, TaxDataFields.firstName).isEmpty() ||
                        !table.getBooleanCell(row, TaxDataFields.inHousehold).isEmpty() ||
                        !table.getBooleanCell(row, TaxDataFields.outsideHousehold).isEmpty()
                );

        // The three text cells and both household boxes are required only when rowMatches(row,
        // false) is false.
        boolean tableRowMatches =
                !table.rowMatches(row, false);
        table.getCell(row, TaxDataFields.lastName).setRequired(tableRowMatches, false);
        table.getCell(row, TaxDataFields.birthYear).setRequired(tableRowMatches, false);
        table.getCell(row, TaxDataFields.firstName).setRequired(tableRowMatches, false);
        BooleanValue primaryCell = table.getBooleanCell(row, TaxDataFields.inHousehold);
        BooleanValue secondaryCell = table.getBooleanCell(row, TaxDataFields.outsideHousehold);
        // Ticking either household box lifts the requirement from both boxes, while the name and
        // year cells keep the requirement set above.
        if (primaryCell.isChecked() || secondaryCell.isChecked()) {
            tableRowMatches = false;
        }
        primaryCell.setRequired(tableRowMatches, false);
        secondaryCell.setRequired(tableRowMatches, false);
    }

    @Override
    protected void refreshView() {

    }
}
