/*
 * Recalculates the second-earner deduction on the dependents page from both partners' earned
 * income less their deductions. The constructor registers on the partner flag and ten income and
 * deduction fields and computes once. Each change reruns the whole computation.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.BasicTools;
import unnamed.DataTools;
import unnamed.NpConstants;

class ZvaAmountUpdater implements PropertyChangeListener {
    final DependentsPage owner;

    public ZvaAmountUpdater(DependentsPage dependentsPage3) {
        owner = dependentsPage3;
        owner.taxData.linkCommonFields().getHasPartner().addListener(this);
        owner.getField(TaxDataFields.firstEarnedIncome).addListener(this);
        owner.getField(TaxDataFields.secondEarnedIncome).addListener(this);
        owner.taxData.getSalary().getField(TaxBaFields.totalSt).addListener(this);
        owner.taxData.getSalary().getField(TaxBaFields.totalEg).addListener(this);
        owner.taxData.getSalary().getField(TaxBaFields.pillar2St).addListener(this);
        owner.taxData.getSalary().getField(TaxBaFields.pillar2Eg).addListener(this);
        owner.getField(TaxDataFields.firstPensionDeduction).addListener(this);
        owner.getField(TaxDataFields.secondPensionDeduction).addListener(this);
        owner.getField(TaxDataFields.firstOtherDeduction).addListener(this);
        owner.getField(TaxDataFields.secondOtherDeduction).addListener(this);
        recalculate();
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        recalculate();
    }

    private void recalculate() {
        // The field is cleared first, so without a partner it stays empty.
        owner.getField(TaxDataFields.secondEarnerDeduction).clear();
        if (owner.taxData.linkCommonFields().getHasPartner().isChecked()) {
            // The first person's net is earned income minus totalSt, pillar2St, the pension
            // deduction and the other deduction; the second uses totalEg and pillar2Eg with the
            // second person's fields.
            double einkaufA = owner.getField(TaxDataFields.firstEarnedIncome).getDouble() - owner.taxData.getSalary().getField(TaxBaFields.totalSt).getDouble() -
                    owner.taxData.getSalary().getField(TaxBaFields.pillar2St).getDouble() - owner.getField(TaxDataFields.firstPensionDeduction).getDouble()
                    - owner.getField(TaxDataFields.firstOtherDeduction).getDouble();
            double einkaufB = owner.getField(TaxDataFields.secondEarnedIncome).getDouble() - owner.taxData.getSalary().getField(TaxBaFields.totalEg).getDouble() -
                    owner.taxData.getSalary().getField(TaxBaFields.pillar2Eg).getDouble() - owner.getField(TaxDataFields.secondPensionDeduction).getDouble()
                    - owner.getField(TaxDataFields.secondOtherDeduction).getDouble();
            // Negative results count as zero.
            einkaufA = Math.max(0.0D, einkaufA);
            einkaufB = Math.max(0.0D, einkaufB);
            // Rate and cap are read from the current constants on every recalculation.
            double satz_ZVA = NpConstants.getCurrentConstants().get_GH_Prozent_ZVA();
            double limit_ZVA = NpConstants.getCurrentConstants().get_GH_MaxBetrag_ZVA();
            double fehlendeZVA = 0.0D;
            // The deduction is computed only when both nets are positive: the ZVA percentage of
            // the smaller net, capped at the maximum amount. With nets 80000 and 30000 the base is
            // 30000; if either net is zero, the deduction stays 0.
            if (einkaufA > 0.0 && einkaufB > 0.0)
                fehlendeZVA = Math.min(BasicTools.percentOf(Math.min(einkaufA, einkaufB), satz_ZVA), limit_ZVA);
            DataTools.updateOrResetDouble(owner.getField(TaxDataFields.secondEarnerDeduction), fehlendeZVA);
        }
    }
}
