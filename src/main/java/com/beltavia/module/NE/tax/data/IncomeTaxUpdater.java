/*
 * Keeps the calculation's amount fields and the tax-day count in step with their inputs. It
 * listens to six amounts and the two period dates, and any change recomputes every output. Amounts
 * are truncated to whole hundreds or thousands into computed fields, which then act as defaults of
 * the editable page fields. The tax-day counter becomes the default of the owner's incomeStateTax,
 * so the owner must have bound that field first.
 */
package com.beltavia.module.NE.tax.data;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.Counter;
import unnamed.DateValue;
import unnamed.TaxDateUtils;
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
    private DateValue periodStart;
    private DateValue periodEnd;
    /**
     * Own counter that holds the computed tax days. It only feeds the default of incomeStateTax.
     */
    private Counter taxDaysField = new Counter();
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

        this.personCountField = owner.taxData.getTaxDeductions().getField(HeaderFormFields.NumberRevenuImposable);

        this.deductionField = owner.taxData.getIncome().deduction;
        this.minimumTaxField = owner.bindFractionValue(PanelFactory.NR042_C);
        this.maximumTaxField = owner.bindFractionValue(PanelFactory.NR043_C);

        // Every input below, and both dates, notify this same listener, which recomputes
        // everything.
        this.incomeField.addUpdateListener(this);
        this.wealthField.addUpdateListener(this);

        this.incomeSourceField.addUpdateListener(this);
        this.wealthSourceField.addUpdateListener(this);
        this.personCountField.addUpdateListener(this);

        this.deductionField.addUpdateListener(this);

        // the calculation's inputs follow these amounts until typed over
        owner.bindFractionValue(PanelFactory.NR005).connectAsDefault(this.incomeTaxField);
        owner.bindFractionValue(PanelFactory.NR006).connectAsDefault(this.wealthTaxField);
        owner.bindFractionValue(PanelFactory.NR009).connectAsDefault(this.childTaxField);
        owner.bindFractionValue(PanelFactory.NR010).connectAsDefault(this.supportTaxField);
        owner.bindFractionValue(PanelFactory.NR042).connectAsDefault(this.minimumTaxField);
        owner.bindFractionValue(PanelFactory.NR043).connectAsDefault(this.maximumTaxField);
        // Chains defaults: NR037 follows NR042, which itself follows the computed minimumTaxField.
        owner.bindFractionValue(PanelFactory.NR037).connectAsDefault(owner.bindFractionValue(PanelFactory.NR042));

        // the days of the tax period (Nr002), which the cantonal and communal taxes are prorated by
        this.periodStart = owner.taxData.linkCommonFields().getStartDate();
        this.periodEnd = owner.taxData.linkCommonFields().getEndDate();
        this.periodStart.addUpdateListener(this);
        this.periodEnd.addUpdateListener(this);
        owner.incomeStateTax.connectAsDefault(this.taxDaysField);

        // Computes once at construction so the fields hold values before any input changes.
        recalculate();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        recalculate();
    }

    private void recalculate()
    {
        // Example: an income of 12,345 gives 12,300 here, and a wealth of 45,999 gives 45,000 in
        // childTaxField below.
        this.incomeTaxField.setValue(CantonalTaxCalc.floorToHundred(this.incomeField));
        this.wealthTaxField.setValue(CantonalTaxCalc.floorToHundred(this.incomeSourceField));

        this.childTaxField.setValue(CantonalTaxCalc.floorToThousand(this.wealthField));
        this.supportTaxField.setValue(CantonalTaxCalc.floorToThousand(this.wealthSourceField));

        this.minimumTaxField.setValue(CantonalTaxCalc.floorToHundred(this.personCountField));
        this.maximumTaxField.setValue(CantonalTaxCalc.floorToHundred(this.deductionField));

        // Needs both dates. If either is missing the previous day count stays unchanged.
        if ((this.periodStart.getDate() != null) && (this.periodEnd.getDate() != null))
        {
            this.taxDaysField.setInt(TaxDateUtils.countTaxDays(this.periodStart.getDate(), this.periodEnd.getDate()));
        }
    }
}
