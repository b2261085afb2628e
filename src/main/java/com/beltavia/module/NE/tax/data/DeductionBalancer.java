/*
 * Keeps the two deduction fields of an annex 5 entry in step. It listens to both rate options,
 * gross income and effective costs, and it recomputes on every change and once on construction.
 * Each time it fills either the lump-sum or the effective deduction and resets the other.
 */
package com.beltavia.module.NE.tax.data;

import static com.beltavia.module.NE.tax.data.Annexe5Fields.*;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.Constants;

class DeductionBalancer implements PropertyChangeListener {

    final Annexe5Neuchatel form;

    public DeductionBalancer(final Annexe5Neuchatel form) {

        this.form = form;

        form.getField(HIGHER_RATE_OPTION).addLegacyUpdateListener(this);
        form.getField(LOWER_RATE_OPTION).addLegacyUpdateListener(this);

        form.getField(GROSS_INCOME).addUpdateListener(this);
        form.getField(EFFECTIVE_COSTS).addUpdateListener(this);
        refreshBalance();
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        refreshBalance();
    }

    private void refreshBalance() {
        final double net = form.getField(EFFECTIVE_COSTS).getAmount();
        double lump = 0.0d;

        if (form.getField(HIGHER_RATE_OPTION).isSet()) {
            // With the higher option set, the lump sum is 20% of gross income capped at
            // upperLimit; otherwise it is 10% capped at mediumLimit. For example, income of 10000
            // gives 2000 or 1000 while below the caps.
            lump = Math.min(form.getField(GROSS_INCOME).getAmount() * 0.2, Constants.upperLimit); // 20%
        } else {
            lump = Math.min(form.getField(GROSS_INCOME).getAmount() * 0.1, Constants.mediumLimit); // 10%
        }

        // if the lump sum deduction is higher than the real net, we replace the real net with the lump
        // sum
        if (lump > net) {
            // Equal amounts take the else branch and keep the effective costs.
            form.getField(LUMP_SUM_DEDUCTION).setValue(lump);
            form.getField(EFFECTIVE_DEDUCTION).reset();
        } else {
            form.getField(LUMP_SUM_DEDUCTION).reset();
            form.getField(EFFECTIVE_DEDUCTION).setValue(net);
        }
    }
}
