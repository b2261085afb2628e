/*
 * Turns a day count into a shift work amount. The count is capped at the working-day limit and
 * written back, and the amount is days times the shift rate, capped at the shift maximum and
 * stored in the shift field. That amount is then capped again by the first ceiling to give the
 * total. The constructor picks the full or Eg fields, listens to the day count and computes once.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.Counter;
import unnamed.DataTools;
import unnamed.FractionValue;
import unnamed.NpConstants;

class ShiftWorkUpdater implements PropertyChangeListener {

    private IModuleConstantsNp constants;

    private Counter days;

    private FractionValue shiftTotal;

    private FractionValue limitField;

    private FractionValue shiftField;

    final Annexe020Data owner;

    public ShiftWorkUpdater(Annexe020Data owner, boolean fullVersion) {
        this.owner = owner;
        this.constants = NpConstants.getCurrentConstants();

        if (fullVersion) {
            this.days = owner.getField(TaxBaFields.number015);
            this.shiftTotal = owner.getField(TaxBaFields.shiftWorkStCalc);
            this.limitField = owner.maxVerpflAbzug0;
            this.shiftField = owner.schichtArbeitPre;
        } else {
            this.days = owner.getField(TaxBaFields.number039);
            this.shiftTotal = owner.getField(TaxBaFields.shiftWorkEgCalc);
            this.limitField = owner.maxVerpflAbzugEg0;
            this.shiftField = owner.schichtArbeitEg;
        }

        this.days.addLegacyUpdateListener(this);

        update();
    }


    @Override
    public void propertyChange(PropertyChangeEvent event) {
        update();
    }

    private void update() {
        int i = 0;
        i = DataTools.getIntegerValue(days);

        if (i > constants.get_BA_Max_Working_Days()) {
            i = constants.get_BA_Max_Working_Days();
            days.assignValue(i);
        }
        // Example: 250 days with a limit of 220, a rate of 5 and a maximum of 1000 give 1100,
        // capped to 1000; with a ceiling of 800, the total is 800.
        double amount = i * constants.get_BA_Schichtarbeit();
        amount = Math.min(amount, constants.get_BA_Max_Schichtarbeit());

        DataTools.setDoubleValue(shiftField, amount);

        amount = Math.min(amount, DataTools.getDoubleValue(limitField));

        DataTools.setDoubleValue(shiftTotal, amount);

    }
}
