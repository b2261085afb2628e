/*
 * Holds the three counters that CantonalTaxCalc fills with child, supported and outside-household
 * counts. These counters act as the defaults of the page's count fields, and provideBindings
 * writes them into the data model. It also copies the tariff options into the owner's computed
 * tariff lists and sets those as the tariff defaults. Any change to a holder or to the partner
 * flag reselects the tariff index.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.Counter;
import unnamed.DataTools;

class TariffTypeTracker implements PropertyChangeListener
{
    private TaxReferenceForm taxData;
    private Counter childTariffHolder;
    private Counter supportedTariffHolder;
    private Counter atHomeTariffHolder;
    final CantonalTaxCalc owner;

    public TariffTypeTracker(CantonalTaxCalc owner)
    {
        this.owner = owner;
        
        this.childTariffHolder = new Counter();
        this.supportedTariffHolder = new Counter();
        this.atHomeTariffHolder = new Counter();

        owner.childCount.connectAsDefault(this.childTariffHolder);
        owner.supportedPersonCount.connectAsDefault(this.supportedTariffHolder);
        owner.supportedAtHomeCount.connectAsDefault(this.atHomeTariffHolder);

        // Copies the options quietly, so index 1 and 2 name the same choices as in the base lists.
        owner.tariffGsCalc.setOptionsQuiet(owner.incomeTaxBase.getItems(), owner.incomeTaxBase.getLabels());
        owner.tariffBsCalc.setOptionsQuiet(owner.wealthTaxBase.getItems(), owner.wealthTaxBase.getLabels());

        owner.incomeTaxBase.connectAsDefault(owner.tariffGsCalc);
        owner.wealthTaxBase.connectAsDefault(owner.tariffBsCalc);
        
        this.taxData = owner.taxData.linkCommonFields();

        this.childTariffHolder.addUpdateListener(this);
        this.supportedTariffHolder.addUpdateListener(this);
        this.atHomeTariffHolder.addUpdateListener(this);
        this.taxData.getHasPartner().addUpdateListener(this);

        updateTariffType();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        updateTariffType();
    }

    private void updateTariffType()
    {
        // Reads the owner's count fields rather than the holders, so typed-over counts take
        // effect.
        int total = DataTools.getIntegerValue(this.owner.childCount)
                + DataTools.getIntegerValue(this.owner.supportedPersonCount);

        // Partnered or one or more counted persons selects index 2 in both lists, otherwise index
        // 1.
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

    public Counter getChildTariffHolder()
    {
        return this.childTariffHolder;
    }

    public Counter getSupportedTariffHolder()
    {
        return this.supportedTariffHolder;
    }

    public Counter getAtHomeTariffHolder()
    {
        return this.atHomeTariffHolder;
    }
}
