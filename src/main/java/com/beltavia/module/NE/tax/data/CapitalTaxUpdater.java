/*
 * Keeps the computed-tax field of an OutsideCantonAnnex5Page in step with its tax-base field. The
 * constructor listens on the base and computes once, and each change event recomputes a bracketed
 * tariff and writes it through DataTools.updateOrResetDouble.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.DataTools;

class CapitalTaxUpdater implements PropertyChangeListener {
    final OutsideCantonAnnex5Page owner;

    public CapitalTaxUpdater(OutsideCantonAnnex5Page owner) {
        this.owner = owner;
        owner.field(PrivatePropertyKeys2.TAX_BASE).addListener(this);
        update();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        update();
    }

    private void update() {
        DataTools.updateOrResetDouble(this.owner.field(PrivatePropertyKeys2.COMPUTED_TAX), computeTax());
    }

    /** Progressive tariff: each bracket of the amount is taxed at its own rate. */
    private double computeTax() {
        double amount = this.owner.field(PrivatePropertyKeys2.TAX_BASE).getDouble();
        double supra1 = 1500000.0d;
        double supra2 = 2000000.0d;
        double tarif = 0.0d;
        // Each pass taxes the slice above the highest bracket the amount exceeds, then lowers the
        // amount to that bound, so 1,200,000 gives 200,000×0.027 + 500,000×0.036 + 500,000×0.045 =
        // 45,900; a negative base goes straight to the last branch and yields a negative tariff.
        while (true) {
            if (amount == 0.0d) {
                break;
            } else if (amount > supra2) {
                tarif += (amount - supra2) * 0.008d;
                amount = supra2;
            } else if (amount > supra1) {
                tarif += (amount - supra1) * 0.018d;
                amount = supra1;
            } else if (amount > 1000000.0d) {
                tarif += (amount - 1000000.0d) * 0.027d;
                amount = 1000000.0d;
            } else if (amount > 500000.0d) {
                tarif += (amount - 500000.0d) * 0.036d;
                amount = 500000.0d;
            } else {
                tarif += amount * 0.045d;
                amount = 0.0d;
            }
        }
        return tarif;
    }
}
