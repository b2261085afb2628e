/*
 * Registers on six values across the salary, lottery and page data. It recomputes the deduction
 * limit once at construction and again on each change, always from all current values.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.DataTools;

/**
 * Keeps the deduction limit current with salary revenue, lottery gross yield, other income and the
 * two interest deductions.
 */
class ReductionAmountUpdater implements PropertyChangeListener {
    final DependentsPage owner;

    public ReductionAmountUpdater(DependentsPage dependentsPage2) {
        owner = dependentsPage2;
        owner.taxData.getSalary().getField(TaxBaFields.to760RevenueB).addListener(this);
        owner.taxData.getSalary().getField(TaxBaFields.to760Revenue).addListener(this);
        owner.taxData.getLotteryWinnings().getField(ColumnIds.bruttoertrag).addListener(this);
        owner.getField(TaxDataFields.firstInterestDeduction).addListener(this);
        owner.getField(TaxDataFields.secondInterestDeduction).addListener(this);
        owner.getField(TaxDataFields.otherIncome).addListener(this);
        recalculate();
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        recalculate();
    }

    private void recalculate() {
        double loserin_nettoertrag = owner.taxData.getLotteryWinnings().getField(ColumnIds.bruttoertrag).getDouble();
        double LibG_ZFAbzugI = owner.getField(TaxDataFields.firstInterestDeduction).getDouble() + owner.getField(TaxDataFields.secondInterestDeduction).getDouble();
        // The cap is a fixed 50000 plus the lottery gross yield, other income and both interest
        // deductions.
        double IE_da_NettoertraegeI = 50000.0D + loserin_nettoertrag + owner.getField(TaxDataFields.otherIncome).getDouble() + LibG_ZFAbzugI;
        // A negative revenue B is treated as zero.
        double Rec = Math.max(0.0D, owner.taxData.getSalary().getField(TaxBaFields.to760RevenueB).getDouble());
        // Together with the next line, the result equals min(revenue, Rec + cap). With Rec 10000,
        // revenue 80000 and cap 60000, tmp is 60000 and the limit is 70000. With revenue 5000, tmp
        // is -5000 and the limit is 5000.
        double tmp = Math.min(owner.taxData.getSalary().getField(TaxBaFields.to760Revenue).getDouble() - Rec, IE_da_NettoertraegeI);
        double res = Rec + tmp;
        DataTools.updateOrResetDouble(owner.getField(TaxDataFields.deductionLimit), res);
    }
}
