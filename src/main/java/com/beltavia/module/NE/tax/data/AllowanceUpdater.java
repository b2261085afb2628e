/*
 * Keeps the allowance amount field of a dependents page in step with a boolean source and the
 * page's net income, pension and annuity fields. The constructor looks up those fields, registers
 * itself on all four values and computes once, so the target is current before any change arrives.
 * Each later change reruns the same full computation. An empty net income clears the target;
 * otherwise one of two reducing schedules is chosen, and the result is written with
 * updateOrResetDouble.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.BooleanValue;
import unnamed.Constants;
import unnamed.DataTools;
import unnamed.FractionValue;
import unnamed.ObjectCollections;

class AllowanceUpdater implements PropertyChangeListener {
    private BooleanValue source;
    private FractionValue primaryValue;
    private FractionValue balanceValue;
    private FractionValue otherValue;
    private ObjectCollections target;
    private FractionValue targetValue;
    final DependentsPage owner;

    public AllowanceUpdater(DependentsPage dependentsPage6, BooleanValue booleanvalue, ObjectCollections object) {
        owner = dependentsPage6;
        source = booleanvalue;
        balanceValue = dependentsPage6.getField(TaxDataFields.pensionAmount);
        otherValue = dependentsPage6.getField(TaxDataFields.annuityAmount);
        primaryValue = dependentsPage6.getField(TaxDataFields.netIncome);
        target = object;
        targetValue = dependentsPage6.getField(TaxDataFields.allowanceAmount);
        source.addListener(this);
        primaryValue.addListener(this);
        balanceValue.addListener(this);
        otherValue.addListener(this);
        updateAmount();
    }

    @Override
    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        updateAmount();
    }

    private void updateAmount() {
        if (primaryValue.isEmpty()) {
            targetValue.clear();
            return;
        }
        double primaryNumber = DataTools.getDoubleValue(primaryValue);
        double baseValue = 0.0;
        boolean flag = false;
        boolean hasBalance = false;
        // The first schedule applies when the source is set or when either the pension or the
        // annuity amount is positive; zero or negative amounts alone do not select it.
        if (DataTools.getBooleanValue(source) || balanceValue.getDouble() > 0.0 || otherValue.getDouble() > 0.0){
            hasBalance = true;
        }
        double amount;
        if (hasBalance) {
            // The income above the ceiling is floored at zero and truncated to int before the
            // integer division. So a difference of 2.9 steps of smallAmount gives tier 2, and
            // income at or below the ceiling gives tier 0.
            int tier = (int) Math.max(0, primaryNumber - Constants.incomeCeiling) / Constants.smallAmount;
            // Each tier lowers the maximum by one step, and the result never goes below zero.
            amount = Math.max(0, Constants.maxPensionDeduction - tier * Constants.minimumAmount);
        } else {
            int tier = (int) Math.max(0, primaryNumber - Constants.wealthThreshold) / Constants.smallAmount;
            amount = Math.max(0, Constants.childAllowance - tier * Constants.tinyAmount);
        }
        DataTools.updateOrResetDouble(targetValue, amount);
    }
}
