package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.FractionValue;

class IncomeTaxUpdater implements PropertyChangeListener
{
    private FractionValue incomeField;
    private FractionValue wealthField;
    private FractionValue incomeTaxField;
    private FractionValue wealthTaxField;
    private FractionValue incomeSourceField;
    private FractionValue wealthSourceField;
    private FractionValue childTaxField;
    private FractionValue supportTaxField;
    private FractionValue personCountField;
    private FractionValue deductionField;
    private FractionValue minimumTaxField;
    private FractionValue maximumTaxField;
    final CantonalTaxCalc owner;

    public IncomeTaxUpdater(CantonalTaxCalc owner)
    {
        this.owner = owner;

        this.incomeField = owner.taxData.getIncome().income;
        this.wealthField = owner.taxData.getIncome().wealth;

        this.incomeTaxField = owner.bindFractionValue(PanelFactory.NR005_C);
        this.wealthTaxField = owner.bindFractionValue(PanelFactory.NR006_C);

        this.incomeSourceField = owner.taxData.getIncome().incomeSource;
        this.wealthSourceField = owner.taxData.getIncome().wealthSource;

        this.childTaxField = owner.bindFractionValue(PanelFactory.NR009_C);
        this.supportTaxField = owner.bindFractionValue(PanelFactory.NR010_C);

        this.personCountField = owner.taxData.getTaxDeductions().getField(HeaderFormFields.personCount);

        this.deductionField = owner.taxData.getIncome().deduction;
        this.minimumTaxField = owner.bindFractionValue(PanelFactory.NR042_C);
        this.maximumTaxField = owner.bindFractionValue(PanelFactory.NR043_C);

        this.incomeField.addUpdateListener(this);
        this.wealthField.addUpdateListener(this);

        this.incomeSourceField.addUpdateListener(this);
        this.wealthSourceField.addUpdateListener(this);
        this.personCountField.addUpdateListener(this);

        this.deductionField.addUpdateListener(this);

        recalculate();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        recalculate();
    }

    private void recalculate()
    {
        this.incomeTaxField.setValue(CantonalTaxCalc.floorToHundred(this.incomeField));
        this.wealthTaxField.setValue(CantonalTaxCalc.floorToHundred(this.wealthField));

        this.childTaxField.setValue(CantonalTaxCalc.floorToThousand(this.incomeSourceField));
        this.supportTaxField.setValue(CantonalTaxCalc.floorToThousand(this.wealthSourceField));

        this.minimumTaxField.setValue(CantonalTaxCalc.floorToHundred(this.personCountField));
        this.maximumTaxField.setValue(CantonalTaxCalc.floorToHundred(this.personCountField));
    }
}
