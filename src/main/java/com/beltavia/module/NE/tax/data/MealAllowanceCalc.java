/*
 * Recomputes the amounts of one meal table from its days and type columns and writes their sum to
 * the total field. It listens to the table's cell and row events and removes itself while
 * recalculating, so its own writes to the days and amount cells do not start another pass. Each
 * pass first lets the owner's two ceiling updaters run, then walks every row. Days beyond the
 * working-day limit are cut, type 1 clears the amount, type 2 earns the meal rate and type 3 earns
 * the weekly stay rate, each capped by a cumulative maximum.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.tax.data.IModuleConstantsNp;

import unnamed.BooleanValue;
import unnamed.ComboValue;
import unnamed.Counter;
import unnamed.DataKey;
import unnamed.DataTools;
import unnamed.FractionValue;
import unnamed.NpConstants;
import unnamed.RowChangeListener;
import unnamed.Table;
import unnamed.ValueAdjuster;

class MealAllowanceCalc extends RowChangeListener {

    private IModuleConstantsNp constants;

    private Table table;

    private FractionValue total;

    /**
     * Set when any row has type 3, and cleared at the start of each pass.
     */
    private BooleanValue sheet;

    private double mealRate;

    private double stayRate;

    private double maxMealRate;

    private double maxStayRate;

    private DataKey dayColumn;

    private DataKey typeColumn;

    private DataKey amountColumn;

    final Annexe020Data owner;

    /**
     * fullVersion chooses the full or half constants for all four rates once; the first
     * recalculation runs right after registration.
     */
    public MealAllowanceCalc(Annexe020Data owner, Table table, DataKey dayColumn, DataKey typeColumn, DataKey amountColumn, boolean fullVersion, BooleanValue booleanValue, FractionValue fractionValue) {
        super();
        this.owner = owner;
        this.constants = NpConstants.getCurrentConstants();

        this.table = table;
        this.dayColumn = dayColumn;
        this.typeColumn = typeColumn;
        this.amountColumn = amountColumn;
        this.sheet = booleanValue;
        this.total = fractionValue;

        if (fullVersion) {
            mealRate = constants.get_BA_Verpflegung_Full();
            stayRate = constants.get_BA_Wochenaufenthalt_Full();
            maxMealRate = constants.get_BA_Max_Verpflegung_Full();
            maxStayRate = constants.get_BA_Max_Wochenaufenthalt_Full();
        } else {
            mealRate = constants.get_BA_Verpflegung_Half();
            stayRate = constants.get_BA_Wochenaufenthalt_Half();
            maxMealRate = constants.get_BA_Max_Verpflegung_Half();
            maxStayRate = constants.get_BA_Max_Wochenaufenthalt_Half();
        }

        register();
        recalculate();
    }

    private void register() {
        table.addCellListener(this);
        table.addRowListener(this);
    }

    private void unregister() {
        table.removeRowListener(this);
        table.removeCellListener(this);
    }

    @Override
    protected void onRefresh() {
        recalculate();
    }

    @Override
    protected void onRowChanged(int fromRow, int toRow) {
        recalculate();
    }

    public void recalculate() {
        unregister();

        // Both ceiling updaters are updated before the rows are read; either of them may be null.
        if (owner.maxAllowanceSt != null) owner.maxAllowanceSt.update();
        if (owner.maxAllowanceEg != null) owner.maxAllowanceEg.update();

        ComboValue typeField = null;
        FractionValue amountField = null;
        ValueAdjuster adjuster = null;
        int dayTotal = 0;
        double cumulativeStayRate = 0.0D;
        double cumulativeMealRate = 0.0D;
        double perDayRate = 0.0D;
        boolean mealsTotal = true;
        double stayTotal = 0.0D;
        Counter dayField = null;

        adjuster = table.getColumnModel(amountColumn);

        sheet.setChecked(false);

        for (int i = 0; i < table.getMaxLength(); i++) {
            dayField = (Counter) table.getCell(i, dayColumn);
            typeField = (ComboValue) table.getCell(i, typeColumn);
            // A type read back with its declaration has no list (none is stored, and no set-up gives a
            // reopened declaration's values one); its key is the position the list wrote, so its index.
            if (!typeField.hasValueList() && typeField.getText().trim().matches("\\d+"))
                typeField.setItemIndex(Integer.parseInt(typeField.getText().trim()));
            amountField = (FractionValue) table.getCell(i, amountColumn);

            int daysThisRow = 0;

            // dayTotal adds each row's entered days before any cut, so once the limit is passed
            // every later row is cut to 0. Example: with a limit of 220 and rows of 200, 50 and 10
            // days, the second row keeps 20 and the third keeps 0.
            daysThisRow = DataTools.getIntegerValue(dayField);
            dayTotal += daysThisRow;

            if (dayTotal > constants.get_BA_Max_Working_Days()) {
                daysThisRow = daysThisRow - (dayTotal - constants.get_BA_Max_Working_Days());
                if (daysThisRow < 0) daysThisRow = 0;
            }

            // The cut day count is stored back into the days cell through updateOrResetDouble.
            DataTools.updateOrResetDouble(dayField, daysThisRow);
            // A row with no counted days has its amount reset, whatever its type.
            if (daysThisRow == 0) {
                amountField.reset();
            } else {
                if (typeField.getItemIndex() == 1) {
                    amountField.reset();
                } else if (typeField.getItemIndex() == 2) {
                    perDayRate = (double) daysThisRow * mealRate;

                    // cumulativeMealRate adds the uncapped amounts, so once the cap is reached,
                    // later meal rows get 0. Example: with a rate of 10, a cap of 100 and rows of
                    // 8 and 5 days, the first row gets 80 and the second gets 50 less 30, so 20.
                    cumulativeMealRate += perDayRate;

                    // once a weekly stay row was seen, meals are capped by the weekly stay maximum
                    if (mealsTotal) {
                        if (cumulativeMealRate > maxMealRate) {
                            perDayRate = perDayRate - (cumulativeMealRate - maxMealRate);

                            if (perDayRate < 0) {
                                perDayRate = 0;
                            }
                        }
                    } else if (cumulativeMealRate > maxStayRate) {
                        perDayRate = perDayRate - (cumulativeMealRate - maxStayRate);

                        if (perDayRate < 0) {
                            perDayRate = 0;
                        }
                    }

                    // The column's adjuster is applied only when the table has exactly one row.
                    if (table.getMaxLength() == 1 && adjuster != null) {
                        perDayRate = adjuster.adjust(perDayRate);
                    }

                    DataTools.setDoubleValue(amountField, perDayRate);

                    stayTotal += perDayRate;

                } else if (typeField.getItemIndex() == 3) {

                    sheet.setChecked(true);
                    // Meal rows before this one keep the amounts already written.
                    mealsTotal = false;

                    perDayRate = (double) daysThisRow * stayRate;

                    // Stay amounts have their own cumulative sum and cap, separate from the meal
                    // sum.
                    cumulativeStayRate += perDayRate;

                    if (cumulativeStayRate > maxStayRate) {
                        perDayRate = perDayRate - (cumulativeStayRate - maxStayRate);

                        if (perDayRate < 0) {
                            perDayRate = 0;
                        }
                    }

                    if (table.getMaxLength() == 1 && adjuster != null) {
                        perDayRate = adjuster.adjust(perDayRate);
                    }

                    DataTools.setDoubleValue(amountField, perDayRate);

                    stayTotal += perDayRate;
                }

            }
        }

        register();

        // The total is written after re-registering and holds the sum of both meal and stay
        // amounts.
        DataTools.setDoubleValue(total, stayTotal);
    }

}
