/*
 * Keeps three meal deduction ceilings in step with the shift work amount, the two meal totals and
 * the two two-meals flags. The constructor takes either the full field set with tables 004 and 005
 * or the Eg set with tables 006 and 007. It then sets the enabled ceilings to the full meal
 * maximum, attaches itself to its five inputs and runs update once. update detaches those
 * listeners while it writes, so changes it causes do not start it again midway.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.BooleanValue;
import unnamed.FractionValue;
import unnamed.NpConstants;
import unnamed.Table;

class MaxAllowanceUpdater implements PropertyChangeListener {

    private IModuleConstantsNp constants;

    private BooleanValue hasTwoMeals;

    private BooleanValue hasTwoMealsEg;

    private FractionValue schichtArbeitPre;

    private FractionValue foodExp1Calc;

    private FractionValue foodExp2Calc;

    private Table table004;

    private Table table005;

    private FractionValue maxVerpflAbzug0;

    private FractionValue maxVerpflAbzug1;

    private FractionValue maxVerpflAbzug2;

    final Annexe020Data owner;

    /**
     * fullVersion chooses which of the owner's two field sets this updater serves. The Eg set is
     * stored in the same fields, so table004 and table005 then hold tables 006 and 007.
     */
    public MaxAllowanceUpdater(Annexe020Data owner, boolean fullVersion) {
        this.owner = owner;
        this.constants = NpConstants.getCurrentConstants();

        if (fullVersion) {
            hasTwoMeals = owner.hasTwoMeals1;
            hasTwoMealsEg = owner.hasTwoMeals2;
            schichtArbeitPre = owner.schichtArbeitPre;
            table004 = owner.getField(TaxBaFields.table004);
            table005 = owner.getField(TaxBaFields.table005);

            foodExp1Calc = owner.foodExp1Calc;
            foodExp2Calc = owner.foodExp2Calc;
            maxVerpflAbzug0 = owner.maxVerpflAbzug0;
            maxVerpflAbzug1 = owner.maxVerpflAbzug1;
            maxVerpflAbzug2 = owner.maxVerpflAbzug2;
        } else {
            hasTwoMeals = owner.hasTwoMealsEg1;
            hasTwoMealsEg = owner.hasTwoMealsEg2;
            schichtArbeitPre = owner.schichtArbeitEg;
            table004 = owner.getField(TaxBaFields.table006);
            table005 = owner.getField(TaxBaFields.table007);

            foodExp1Calc = owner.foodExpEg1Calc;
            foodExp2Calc = owner.foodExpEg2Calc;
            maxVerpflAbzug0 = owner.maxVerpflAbzugEg0;
            maxVerpflAbzug1 = owner.maxVerpflAbzugEg1;
            maxVerpflAbzug2 = owner.maxVerpflAbzugEg2;
        }

        clampMaxValues();
        attachListeners();

        update();
    }

    /**
     * Sets each enabled ceiling to the full meal maximum; update, run by the constructor right
     * after, overwrites all three.
     */
    private void clampMaxValues() {
        if (maxVerpflAbzug0.isEnabled())
            maxVerpflAbzug0.assignValue(constants.get_BA_Max_Verpflegung_Full());

        if ((maxVerpflAbzug1).isEnabled())
            maxVerpflAbzug1.assignValue(constants.get_BA_Max_Verpflegung_Full());

        if ((maxVerpflAbzug2).isEnabled())
            maxVerpflAbzug2.assignValue(constants.get_BA_Max_Verpflegung_Full());

    }

    /**
     * The ceilings follow the shift work, the totals and the "two meals" flags, which the meal
     * tables set as they compute their rows, before the row's amount is limited.
     */
    private void attachListeners() {
        (schichtArbeitPre).addUpdateListener(this);
        (foodExp1Calc).addUpdateListener(this);
        (foodExp2Calc).addUpdateListener(this);
        hasTwoMeals.addUpdateListener(this);
        hasTwoMealsEg.addUpdateListener(this);
    }

    private void detachListeners() {
        (schichtArbeitPre).removeUpdateListener(this);
        (foodExp1Calc).removeUpdateListener(this);
        (foodExp2Calc).removeUpdateListener(this);
        hasTwoMeals.removeUpdateListener(this);
        hasTwoMealsEg.removeUpdateListener(this);
    }

    /**
     * True only when shift work and both meal totals are all enabled.
     */
    private boolean allFilled() {
        if (!(schichtArbeitPre).isEnabled()) return false;
        if (!(foodExp1Calc).isEnabled()) return false;
        if (!(foodExp2Calc).isEnabled()) return false;
        return true;
    }

    /**
     * Fires a row-changed event for row 0 only, so the table's row listeners recompute; no cell is
     * cleared here.
     */
    private void clearTable(Table table) {
        table.fireRowChanged(0, 0);
    }

    void update() {
        detachListeners();
        boolean twoMeals = false;
        double rate = 0.0D;

        // Either flag switches the base rate from the full meal maximum to the full weekly stay
        // maximum.
        if (hasTwoMeals.isTrue() || hasTwoMealsEg.isTrue()) {
            twoMeals = true;
        }

        if (twoMeals) {
            rate = constants.get_BA_Max_Wochenaufenthalt_Full();
        } else {
            rate = constants.get_BA_Max_Verpflegung_Full();

        }

        // If the three inputs are all enabled, each ceiling is the rate less the amounts entered
        // before it.
        if (allFilled()) {
            maxVerpflAbzug0.assignValue(rate);
            // Example: a rate of 3200, shift work of 1000 and a first meal total of 1500 give
            // ceilings of 3200, 2200 and 700. Shift work of 4000 would give 3200, 0 and 0.
            maxVerpflAbzug1.assignValue(Math.max(0.0D, rate - (schichtArbeitPre).getDoubleValue()));
            maxVerpflAbzug2.assignValue(Math.max(0.0D,
                    rate - (schichtArbeitPre).getDoubleValue() - (foodExp1Calc).getDoubleValue()));
            clearTable(table004);
            clearTable(table005);
        } else {
            maxVerpflAbzug0.assignValue(Math.max(0.0D, rate));
            double remaining = rate - (schichtArbeitPre).getDoubleValue();
            maxVerpflAbzug1.assignValue(Math.max(0.0D, remaining));
            // table004's event fires before the third ceiling reads the first meal total, so any
            // change a row listener makes to that total from this event is included.
            clearTable(table004);
            remaining = rate - (schichtArbeitPre).getDoubleValue() - (foodExp1Calc).getDoubleValue();

            maxVerpflAbzug2.assignValue(Math.max(0.0D, remaining));
            clearTable(table005);
        }

        attachListeners();
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Any change on the five inputs recomputes all three ceilings.
        update();
    }
}
