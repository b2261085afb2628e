package com.beltavia.module.NE.tax.data;

import unnamed.AbstractTaxDataNP;
import unnamed.DefaultViewAccess;
import unnamed.FractionValue;

class CantonalTaxFields extends DefaultViewAccess
{
    final TaxData taxData;

    public CantonalTaxFields(TaxData taxData, AbstractTaxDataNP dataNp)
    {
        super(taxData, dataNp);

        this.taxData = taxData;
    }

    @Override
    public FractionValue getSlotF()
    {
        return this.taxData.getIncome().getField(TaxDataFields.slotFAmount);
    }

    @Override
    public FractionValue getSlotG()
    {
        return this.taxData.getIncome().getField(TaxDataFields.slotGAmount);
    }

    @Override
    public FractionValue getSlotH()
    {
        return this.taxData.getIncome().getField(TaxDataFields.slotHAmount);
    }

    @Override
    public FractionValue getSlotI()
    {
        return this.taxData.getIncome().getField(TaxDataFields.slotIAmount);
    }

    @Override
    public FractionValue getSlotJ()
    {
        return this.taxData.getIncome().getField(TaxDataFields.slotJAmount);
    }

    @Override
    public FractionValue getSlotK()
    {
        return this.taxData.getIncome().getField(TaxDataFields.slotKAmount);
    }

    @Override
    public FractionValue getSlotL()
    {
        return this.taxData.getIncome().getField(TaxDataFields.slotLAmount);
    }

    @Override
    public FractionValue getSlotM()
    {
        if (this.taxData.getSalary() != null)
        {
            return this.taxData.getSalary().getField(TaxBaFields.pillar2St);
        }

        return null;
    }

    @Override
    public FractionValue getSlotN()
    {
        if (this.taxData.getSalary() != null)
        {
            return this.taxData.getSalary().getField(TaxBaFields.pillar2Eg);
        }

        return null;
    }

    @Override
    public FractionValue getSlotO()
    {
        if (this.taxData.getSalary() != null)
        {
            return this.taxData.getSalary().getField(TaxBaFields.pillar3aSt);
        }

        return null;
    }

    @Override
    public FractionValue getSlotP()
    {
        if (this.taxData.getSalary() != null)
        {
            return this.taxData.getSalary().getField(TaxBaFields.pillar3aEg);
        }

        return null;
    }

    @Override
    public boolean hasExtendedSlots()
    {
        return true;
    }

    @Override
    public FractionValue getSlotR()
    {
        return this.taxData.getIncome().getField(TaxDataFields.slotRAmount);
    }

    @Override
    public FractionValue getSlotS()
    {
        return this.taxData.getIncome().getField(TaxDataFields.slotSAmount);
    }
}
