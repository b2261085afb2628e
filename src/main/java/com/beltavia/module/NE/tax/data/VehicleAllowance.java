/*
 * Recomputes a vehicle allowance total from a table on refresh or when a watched column changes.
 * For each row with type, price and distance filled, the product of price and distance goes to the
 * row's result cell; "moto" rows add that product times the moto rate, and "auto" rows add the
 * tiered allowance for what they add to the running auto sum. The grand total goes to the cell
 * given at construction.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.ComboValue;
import unnamed.DataTools;
import unnamed.FractionValue;
import unnamed.PriceCalculatorBase;
import unnamed.Table;

class VehicleAllowance extends PriceCalculatorBase
{
    private VehicleColumns columns;
    private Table table;
    private FractionValue totalCell;
    final Annexe020Data owner;

    public VehicleAllowance(Annexe020Data data, VehicleColumns cols, FractionValue result)
    {
        this.owner = data;
        columns = cols;
        table = columns.getTable();
        totalCell = result;
        // Without a table nothing is attached or computed.
        if(table != null)
        {
            attachListeners();
            recalculate();
        }
    }

    @Override
    protected void onRefresh()
    {
        recalculate();
    }

    @Override
    protected void onRowChanged(int row, int column)
    {
        if(column == 0 || column == 3 || column == 4)
            recalculate();
    }

    private void attachListeners()
    {
        table.addCellListener(this);
        table.addRowListener(this);
    }

    private void detachListeners()
    {
        table.removeCellListener(this);
        table.removeRowListener(this);
    }

    private void recalculate()
    {
        // Listeners are removed while cells are written so the resets and row results below do not
        // call back into recalculate; they are added again at the end.
        detachListeners();
        double non = 0.0D;
        double mah = 0.0D;
        double mah_total = 0.0D;
        for(int row = 0; row < table.getMaxLength(); row++)
        {
            ComboValue type = table.getTypedCell(row, columns.getTypeColumn());
            FractionValue price = table.getIntCell(row, columns.getPriceColumn());
            FractionValue total = table.getIntCell(row, columns.getDistanceColumn());
            FractionValue rowAllowance = table.getIntCell(row, columns.getResultColumn());
            // Reset first, so a row that is incomplete, has a non-positive product or has a type
            // other than moto or auto ends with an empty result.
            rowAllowance.reset();
            if(price.isEmpty() || total.isEmpty() || type.isEmpty())
                continue;
            double distance = DataTools.getDoubleValue(price) * DataTools.getDoubleValue(total);
            if(distance > 0.0D)
                if(type.getDisplayText().equalsIgnoreCase("moto"))
                {
                    double moto = getMotoPrice() * distance;
                    non += moto;
                    mah += distance;
                    rowAllowance.setValue(distance);
                } else
                if(type.getDisplayText().equalsIgnoreCase("auto"))
                {
                    // Charges only the part of the tiered allowance added by this row
                    non = non + bracketedAllowance(distance + mah_total) - bracketedAllowance(mah_total);
                    // Example: with 6000 already counted, a row of 6000 adds
                    // bracketedAllowance(12000) minus bracketedAllowance(6000), that is 4000 at
                    // rate 0 and 2000 at rate 1.
                    mah_total += distance;
                    rowAllowance.setValue(distance);
                }
        }

        DataTools.updateOrResetDouble(totalCell, non);
        attachListeners();
    }

    private double bracketedAllowance(double distance)
    {
        // Tiered rates: the first 10000 at getAutoPrice(0), the next 5000 at getAutoPrice(1), the
        // rest at getAutoPrice(2); e.g. 12000 gives 10000 at rate 0 plus 2000 at rate 1.
        return Math.min(0x2710, distance) * getAutoPrice(0) + Math.max(0.0D, Math.min(0x1388, distance - 10000D)) * getAutoPrice(1) + Math.max(0.0D, distance - 15000D) * getAutoPrice(2);
    }
}
