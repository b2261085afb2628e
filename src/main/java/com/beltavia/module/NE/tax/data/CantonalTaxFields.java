/*
 * Supplies the tax view's slot amounts from this canton's data. Slots F to L, R and S come from
 * fields of the income section. Slots M to P come from the salary section's pillar 2 and pillar 3a
 * fields, or are null when there is no salary section. It also reports extended slots as
 * available.
 */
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
        // Casts getTaxData() to this package's TaxData to reach its income section. The income
        // slots below do the same.
        return ((TaxData) getTaxData()).getIncome().getField(TaxDataFields.slotFAmount);
    }

    @Override
    public FractionValue getSlotG()
    {
        return ((TaxData) getTaxData()).getIncome().getField(TaxDataFields.slotGAmount);
    }

    @Override
    public FractionValue getSlotH()
    {
        return ((TaxData) getTaxData()).getIncome().getField(TaxDataFields.slotHAmount);
    }

    @Override
    public FractionValue getSlotI()
    {
        return ((TaxData) getTaxData()).getIncome().getField(TaxDataFields.slotIAmount);
    }

    @Override
    public FractionValue getSlotJ()
    {
        return ((TaxData) getTaxData()).getIncome().getField(TaxDataFields.slotJAmount);
    }

    @Override
    public FractionValue getSlotK()
    {
        return ((TaxData) getTaxData()).getIncome().getField(TaxDataFields.slotKAmount);
    }

    @Override
    public FractionValue getSlotL()
    {
        return ((TaxData) getTaxData()).getIncome().getField(TaxDataFields.slotLAmount);
    }

    @Override
    public FractionValue getSlotM()
    {
        // Without a salary section this and the next three slots return null, so callers must
        // accept a missing value.
        if (((TaxData) getTaxData()).getSalary() != null)
        {
            return ((TaxData) getTaxData()).getSalary().getField(TaxBaFields.pillar2St);
        }

        return null;
    }

    @Override
    public FractionValue getSlotN()
    {
        if (((TaxData) getTaxData()).getSalary() != null)
        {
            return ((TaxData) getTaxData()).getSalary().getField(TaxBaFields.pillar2Eg);
        }

        return null;
    }

    @Override
    public FractionValue getSlotO()
    {
        if (((TaxData) getTaxData()).getSalary() != null)
        {
            return ((TaxData) getTaxData()).getSalary().getField(TaxBaFields.pillar3aSt);
        }

        return null;
    }

    @Override
    public FractionValue getSlotP()
    {
        if (((TaxData) getTaxData()).getSalary() != null)
        {
            return ((TaxData) getTaxData()).getSalary().getField(TaxBaFields.pillar3aEg);
        }

        return null;
    }

    @Override
    public boolean hasExtendedSlots()
    {
        // Always true, with no dependence on the data.
        return true;
    }

    @Override
    public FractionValue getSlotR()
    {
        return ((TaxData) getTaxData()).getIncome().getField(TaxDataFields.slotRAmount);
    }

    @Override
    public FractionValue getSlotS()
    {
        return ((TaxData) getTaxData()).getIncome().getField(TaxDataFields.slotSAmount);
    }
}
