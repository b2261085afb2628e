/*
 * Listens directly to the owner's child and supported-person count fields and applies the same
 * tariff choice as TariffTypeTracker: index 2 when getEntry accepts the total, otherwise index 1.
 * It runs once at construction as well.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.DataTools;

class TariffTypeUpdater implements PropertyChangeListener
{
    final CantonalTaxCalc owner;

    public TariffTypeUpdater(CantonalTaxCalc owner)
    {
        this.owner = owner;
        owner.childCount.addUpdateListener(this);
        owner.supportedPersonCount.addUpdateListener(this);

        updateTariffType();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        updateTariffType();
    }

    public void updateTariffType()
    {
        int total = DataTools.getIntegerValue(this.owner.childCount)
                + DataTools.getIntegerValue(this.owner.supportedPersonCount);

        if (this.owner.getEntry(total))
        {
            this.owner.tariffGsCalc.selectIndex(2);
            this.owner.tariffBsCalc.selectIndex(2);
        }
        else
        {
            this.owner.tariffGsCalc.selectIndex(1);
            this.owner.tariffBsCalc.selectIndex(1);
        }
    }
}
