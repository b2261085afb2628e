/*
 * Looks up the tax rate for the canton named in the location field and writes it to the rate field
 * of an OutsideCantonAnnex5Page. Changes to the location or to either region box trigger the
 * lookup, as does construction.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.TaxCategory;
import unnamed.TaxRules;
import unnamed.TaxUtils;

class MunicipalityRateUpdater implements PropertyChangeListener {
    final OutsideCantonAnnex5Page owner;

    public MunicipalityRateUpdater(OutsideCantonAnnex5Page owner) {
        this.owner = owner;
        owner.field(PrivatePropertyKeys2.LOCATION).addListener(this);
        owner.field(PrivatePropertyKeys2.OTHER_CANTON).addListener(this);
        owner.field(PrivatePropertyKeys2.FOREIGN_COUNTRY).addListener(this);
        update();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        update();
    }

    private void update() {
        String cantonCode = TaxUtils.getCantons().codeFromName(this.owner.field(PrivatePropertyKeys2.LOCATION).getText());
        // A location whose name has no canton code leaves the current rate untouched.
        if (cantonCode != null) {
            double rate = TaxRules.getTaxRate(resolveRegion(), cantonCode);
            this.owner.field(PrivatePropertyKeys2.TAX_RATE).setDouble(rate);
        }
    }

    /**
     * The other-canton box wins when both are checked; with neither checked, null is what reaches
     * TaxRules.getTaxRate.
     */
    private TaxCategory resolveRegion() {
        if (this.owner.field(PrivatePropertyKeys2.OTHER_CANTON).isChecked()) {
            return TaxCategory.Cantonal;
        }
        if (this.owner.field(PrivatePropertyKeys2.FOREIGN_COUNTRY).isChecked()) {
            return TaxCategory.ForeignCountry;
        }
        return null;
    }
}
