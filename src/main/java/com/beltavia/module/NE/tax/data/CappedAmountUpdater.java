/*
 * Chooses between a flat maintenance deduction and the actual costs on an OutsideCantonAnnex5Page,
 * recomputing whenever either building-age box, the gross rent or the actual costs change, and
 * once at construction so the two deduction fields start consistent.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.Constants;

class CappedAmountUpdater implements PropertyChangeListener {
    final OutsideCantonAnnex5Page owner;

    public CappedAmountUpdater(OutsideCantonAnnex5Page owner) {
        this.owner = owner;
        // The building-age boxes are watched through status listeners, while rent and costs use
        // value listeners.
        owner.field(PrivatePropertyKeys2.OLD_BUILDING).addStatusListener(this);
        owner.field(PrivatePropertyKeys2.NEW_BUILDING).addStatusListener(this);
        owner.field(PrivatePropertyKeys2.GROSS_RENT).addListener(this);
        owner.field(PrivatePropertyKeys2.ACTUAL_COSTS).addListener(this);
        updateAmounts();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        updateAmounts();
    }

    /** Uses the capped flat amount (20% or 10% of the rent) when it exceeds the actual costs. */
    private void updateAmounts() {
        double total = this.owner.field(PrivatePropertyKeys2.ACTUAL_COSTS).getDouble();
        // Old buildings get 20% of the gross rent capped at Constants.upperLimit, others 10%
        // capped at Constants.mediumLimit; a rent of 30,000 gives 6,000 or 3,000 before the caps.
        double cap = this.owner.field(PrivatePropertyKeys2.OLD_BUILDING).isChecked() ? Math.min(this.owner.field(PrivatePropertyKeys2.GROSS_RENT).getDouble() * 0.2d, Constants.upperLimit) : Math.min(this.owner.field(PrivatePropertyKeys2.GROSS_RENT).getDouble() * 0.1d, Constants.mediumLimit);
        // Exactly one of the two deduction fields is filled: a tie goes to the actual costs.
        if (cap > total) {
            this.owner.field(PrivatePropertyKeys2.FLAT_DEDUCTION).setDouble(cap);
            this.owner.field(PrivatePropertyKeys2.ACTUAL_DEDUCTION).clear();
            return;
        }
        this.owner.field(PrivatePropertyKeys2.FLAT_DEDUCTION).clear();
        this.owner.field(PrivatePropertyKeys2.ACTUAL_DEDUCTION).setDouble(total);
    }
}
