/*
 * Recomputes a chain of cantonal, communal, contribution and federal tax amounts for one panel
 * whenever one of its inputs changes. The constructor binds the owner's FractionValue fields by
 * PanelFactory key, registers itself as a listener on the owner's combos and on six input fields,
 * wires two clones as defaults, and then runs recalculate once. recalculate clamps the inputs,
 * then runs its steps in a fixed order, because each later step reads fields that an earlier step
 * writes. The tariff steps fill rates and tax amounts, the share steps scale these by a Steuerfuss
 * and a day count, and the last step sums the results into the payable field. Every result is
 * written back into fields owned by the owner.
 */
package com.beltavia.module.NE.tax.data;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.INEParameters;
import com.beltavia.tax.data.IVGemeinde;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;

import unnamed.ComboValue;
import unnamed.DataTools;
import unnamed.FractionValue;
import unnamed.MunicipalityRegistry;
import unnamed.TaxRatesFactory;
import unnamed.TaxUtils;

/**
 * Keeps no results of its own: all inputs and outputs are the owner's bound fields, so any panel
 * that shows them sees each recomputation.
 */
class CantonalTaxCalculator implements PropertyChangeListener
{
    private FractionValue incomeTaxAmount;
    private FractionValue incomeBaseAmount;
    private FractionValue incomeRateField;
    private FractionValue familyIncome;
    private FractionValue familyTaxBase;
    private FractionValue familyTaxRate;
    private FractionValue wealthAmount;
    private FractionValue wealthBaseAmount;
    private FractionValue wealthRateField;
    private FractionValue incomeDeductionField;
    private FractionValue childDeductionField;
    private FractionValue supportDeductionField;
    private FractionValue stateIncomeShareField;
    private FractionValue stateWealthShareField;
    private FractionValue kinderAbzugBase;
    private FractionValue kinderAbzugResult;
    private FractionValue municipalIncomeField;
    private FractionValue municipalWealthField;
    private FractionValue stateSteuerfussField;
    private FractionValue municipalSteuerfussField;
    private FractionValue municipalIncomeTaxField;
    private FractionValue municipalWealthTaxField;
    private FractionValue totalIncomeShareField;
    private FractionValue totalMunicipalShareField;
    private FractionValue minimumTaxBase;
    private FractionValue minimumTaxAmount;
    private FractionValue minimumTaxRate;
    private FractionValue minimumTaxResult;
    private FractionValue familyDeductionField;
    private FractionValue taxPayableResult;
    private final IModuleData moduleData;
    private final INEParameters neParameters;
    /**
     * Supplies the bound values and combos, the roundDown helper and the logger used below.
     */
    final CantonalTaxCalc owner;

    public CantonalTaxCalculator(CantonalTaxCalc owner)
    {
        this.owner = owner;

        // Each bindFractionValue call attaches one field of the owner's panel by its PanelFactory
        // key. The same instances are read by some steps and overwritten by others.
        this.incomeTaxAmount = owner.bindFractionValue(PanelFactory.NR005);
        this.incomeBaseAmount = owner.bindFractionValue(PanelFactory.NR006);
        this.incomeRateField = owner.bindFractionValue(PanelFactory.NR007);

        this.familyIncome = owner.bindFractionValue(PanelFactory.NR037);
        this.familyTaxBase = owner.bindFractionValue(PanelFactory.NR043);
        this.familyTaxRate = owner.bindFractionValue(PanelFactory.NR047);

        this.wealthAmount = owner.bindFractionValue(PanelFactory.NR009);
        this.wealthBaseAmount = owner.bindFractionValue(PanelFactory.NR010);
        this.wealthRateField = owner.bindFractionValue(PanelFactory.NR011);

        this.incomeDeductionField = owner.bindFractionValue(PanelFactory.NR008);
        this.childDeductionField = owner.bindFractionValue(PanelFactory.NR012);
        this.supportDeductionField = owner.bindFractionValue(PanelFactory.NR056);

        this.stateIncomeShareField = owner.bindFractionValue(PanelFactory.NR014);
        this.stateWealthShareField = owner.bindFractionValue(PanelFactory.NR016);
        this.kinderAbzugBase = owner.bindFractionValue(PanelFactory.NR058);

        this.municipalIncomeField = owner.bindFractionValue(PanelFactory.NR019);
        this.municipalWealthField = owner.bindFractionValue(PanelFactory.NR021);

        this.stateSteuerfussField = owner.bindFractionValue(PanelFactory.NR015);
        this.municipalSteuerfussField = owner.bindFractionValue(PanelFactory.NR017);

        this.municipalIncomeTaxField = owner.bindFractionValue(PanelFactory.NR020);
        this.municipalWealthTaxField = owner.bindFractionValue(PanelFactory.NR022);

        this.totalIncomeShareField = owner.bindFractionValue(PanelFactory.NR018);
        this.totalMunicipalShareField = owner.bindFractionValue(PanelFactory.NR023);

        this.minimumTaxBase = owner.bindFractionValue(PanelFactory.NR044);
        this.minimumTaxAmount = owner.bindFractionValue(PanelFactory.NR026);
        this.minimumTaxRate = owner.bindFractionValue(PanelFactory.NR027);
        this.minimumTaxResult = owner.bindFractionValue(PanelFactory.NR028);

        this.familyDeductionField = owner.bindFractionValue(PanelFactory.NR049);

        // The module data and the NE parameters are fetched once here and kept in final fields for
        // every later recalculation.
        this.moduleData = TaxRatesFactory.getCurrentModuleData();
        this.neParameters = TaxRatesFactory.getCurrentTaxRates().getNEParameters();

        // Any change to one of these owner inputs reruns the whole chain through propertyChange.
        owner.incomeStateTax.addUpdateListener(this);
        owner.wealthStateTax.addUpdateListener(this);
        owner.wealthTaxRate.addUpdateListener(this);
        owner.childCount.addUpdateListener(this);
        owner.supportedPersonCount.addUpdateListener(this);
        
        owner.municipalTaxRate.addUpdateListener(this);
        
        owner.incomeTaxBase.addUpdateListener(this);
        owner.wealthTaxBase.addUpdateListener(this);
        
        this.incomeTaxAmount.addUpdateListener(this);
        this.incomeBaseAmount.addUpdateListener(this);
        this.wealthAmount.addUpdateListener(this);
        this.wealthBaseAmount.addUpdateListener(this);
        this.familyIncome.addUpdateListener(this);
        this.familyTaxBase.addUpdateListener(this);

        // The computed child rebate is written to this clone, which is connected as the default of
        // the bound field; calculateTaxPayable then reads the bound field.
        this.kinderAbzugResult = (FractionValue) this.kinderAbzugBase.clone();
        this.kinderAbzugBase.connectAsDefault(this.kinderAbzugResult);
        // the church contribution is levied on the cantonal tax
        this.minimumTaxAmount.connectAsDefault(this.totalIncomeShareField);
        // The same clone-and-default pattern applies to the payable result: calculateTaxPayable
        // writes the clone, not the owner's field itself.
        this.taxPayableResult = (FractionValue) owner.jointAssessmentFlag.clone();
        owner.jointAssessmentFlag.connectAsDefault(this.taxPayableResult);
        
        // Runs once so that the derived fields hold results before the first change event arrives.
        recalculate();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // The event's source and new value are ignored; every change recomputes every step.
        recalculate();
    }

    public void recalculate()
    {
        // Non-positive tax and base inputs are set to 0.0, so the steps below only ever read
        // amounts of zero or more.
        if (DataTools.getDoubleValue(this.incomeTaxAmount) <= 0.0)
        {
            this.incomeTaxAmount.setValue(0.0);
        }
        if (DataTools.getDoubleValue(this.incomeBaseAmount) <= 0.0) {
            this.incomeBaseAmount.setValue(0.0);
        }
        if (DataTools.getDoubleValue(this.wealthAmount) <= 0.0)
        {
            this.wealthAmount.setValue(0.0);
        }
        if (DataTools.getDoubleValue(this.wealthBaseAmount) <= 0.0) {
            this.wealthBaseAmount.setValue(0.0);
        }
        if (DataTools.getDoubleValue(this.familyIncome) <= 0.0)
        {
            this.familyIncome.setValue(0.0);
        }
        if (DataTools.getDoubleValue(this.familyTaxBase) <= 0.0) {
            this.familyTaxBase.setValue(0.0);
        }
        
        // The order matters. The two tariff steps write the tax fields that the state and
        // municipal shares read, the state step feeds the contribution step through the default
        // connection, and the federal step must precede the final sum.
        calculateIncomeTax();

        calculateFamilyTax();

        calculateStateTaxAmounts();

        calculateMunicipalTax();

        updateSpecialDeduction();

        calculateSplitTax();

        calculateTaxPayable();
    }

    // the tax payable (Nr050): cantonal tax less the child rebate, communal tax, church contribution
    // and federal tax
    private void calculateTaxPayable()
    {
        // Example: cantonal 5,000, child rebate 400, communal 3,000, contribution 550 and federal
        // tax 200 give a payable amount of 8,350.
        DataTools.updateOrResetDouble(this.taxPayableResult, this.totalIncomeShareField.doubleValue()
                - this.kinderAbzugBase.doubleValue() + this.totalMunicipalShareField.doubleValue()
                + this.minimumTaxResult.doubleValue() + this.minimumTaxBase.doubleValue());
    }

    /**
     * Taxes targetInt at the rate that the tariff yields for sourceDouble. Both outputs are reset
     * if either amount is not positive. Otherwise the rate base is rounded down and looked up.
     * targetDouble1 receives the rate, as a percentage, or per mille for type 2. targetDouble2
     * receives roundDown(targetInt / 100 × percentage rate).
     */
    private void calculateTariff(FractionValue targetInt, FractionValue sourceDouble,
            FractionValue targetDouble1, FractionValue targetDouble2, int type,
            boolean custom)
    {
        if ((DataTools.getDoubleValue(targetInt) <= 0.0)
                || (DataTools.getDoubleValue(sourceDouble) <= 0.0))
        {
            targetDouble1.reset();
            targetDouble2.reset();

            return;
        }
        // An item index above 1 selects the second tariff, while 0 and 1 select the first. Types 1
        // and 2 read incomeTaxBase, and type 3 reads wealthTaxBase.
        int comboIndex = 0;
        if ((type == 1) || (type == 2))
        {
            comboIndex = this.owner.incomeTaxBase.getItemIndex() > 1 ? 1 : 0;
        }
        else if (type == 3)
        {
            comboIndex = this.owner.wealthTaxBase.getItemIndex() > 1 ? 1 : 0;
        }
        
        double del1 = 0.0;
        double del2 = 0.0;
        double ruleDouble = 0.0;
        double del3 = 0.0;
        double targetRounded = 0.0;
        double sourceDoubleDouble = DataTools.getDoubleValue(sourceDouble);
        double targetIntDouble = DataTools.getDoubleValue(targetInt);

        if (sourceDoubleDouble <= 0.0)
        {
            sourceDoubleDouble = 0.0;
        }

        // the rate is looked up on the rounded base; with the second tariff only 55% of it counts
        if (type == 1)
        {
            if (comboIndex != 0)
            {
                // Example: 52,345 becomes 100 × (int) 287.8975 = 28,700, where the first tariff
                // gives 100 × (int) 523.45 = 52,300.
                sourceDoubleDouble = 100.0 * (int) (sourceDoubleDouble / 100.0 * 55.0 / 100.0);
            }
            else
            {
                sourceDoubleDouble = 100.0 * (int) (sourceDoubleDouble / 100.0);
            }
            ruleDouble = MunicipalityRegistry.getInstance().calculateCantonTax(Tarif.EinkommenGrundtarif,
                    sourceDoubleDouble);
        }
        else if (type == 2)
        {
            if (comboIndex != 0)
            {
                // Rounds to whole thousands. For example, 123,456 becomes 1,000 × (int) 67.9 =
                // 67,000 here, or 123,000 with the first tariff.
                sourceDoubleDouble = 1000.0 * (int) (sourceDoubleDouble / 100.0 * 55.0 / 1000.0);
            }
            else
            {
                sourceDoubleDouble = 1000.0 * (int) (sourceDoubleDouble / 1000.0);
            }
            ruleDouble = MunicipalityRegistry.getInstance().calculateCantonTax(Tarif.VermoegenGrundtarif,
                    sourceDoubleDouble);
        }
        else if (type == 3)
        {
            sourceDoubleDouble = 100.0 * (int) (sourceDoubleDouble / 100.0);
            // Type 3 uses the federal lookup and chooses the family or the basic income tariff
            // from wealthTaxBase.
            ruleDouble = MunicipalityRegistry.getInstance().calculateFederalTax(
                    comboIndex != 0 ? Tarif.EinkommenFamilientarif
                            : Tarif.EinkommenGrundtarif, sourceDoubleDouble);
        }

        // A tariff result of zero or less resets both outputs, so no rate or tax is left over from
        // an earlier run.
        if (ruleDouble <= 0.0)
        {
            targetDouble1.reset();
            targetDouble2.reset();
        }
        else
        {
            if (type == 2)
            {
                // For example, a tax of 246 on a rounded base of 123,000 gives 2.0 per mille.
                targetDouble1.setValue(ruleDouble / sourceDoubleDouble * 1000.0);
            }
            else
            {
                targetDouble1.setValue(ruleDouble / sourceDoubleDouble * 100.0);
            }
            // The tax is always derived from the percentage form of the rate, even for type 2.
            // Example: a taxable 50,000 at a rate of 5.0% gives roundDown(500 × 5.0) = 2,500.
            targetDouble2.setValue(CantonalTaxCalc.roundDown(targetIntDouble / 100.0 * (ruleDouble
                    / sourceDoubleDouble * 100.0)));
        }
    }

    private void calculateIncomeTax()
    {
        // The income tariff: incomeTaxAmount is taxed at the rate found for incomeBaseAmount, with
        // the rate going to incomeRateField and the tax to incomeDeductionField.
        calculateTariff(this.incomeTaxAmount, this.incomeBaseAmount,
                this.incomeRateField, this.incomeDeductionField, 1, false);
    }

    private void calculateFamilyTax()
    {
        // Runs the wealth tariff (type 2): the per-mille rate goes to wealthRateField and the tax
        // goes to childDeductionField, which the share steps read.
        calculateTariff(this.wealthAmount, this.wealthBaseAmount,
                this.wealthRateField, this.childDeductionField, 2, false);
    }

    private void calculateStateTaxAmounts()
    {
        double stateScore = this.moduleData.getModuleSteuerfuss();

        // The module's Steuerfuss is shown in both the state field and the municipal Steuerfuss
        // field.
        this.stateSteuerfussField.setValue(stateScore);
        this.municipalSteuerfussField.setValue(stateScore);

        int taxType = this.owner.incomeTaxBase.getItemIndex() > 1 ? 1 : 0;
        
        double factor1 = 0.0;
        double factor2 = 0.0;
        
        double baseValue = DataTools.getDoubleValue(this.wealthBaseAmount);
        
        double factor = DataTools.getDoubleValue(this.childDeductionField) / baseValue * 100.0 / 55.0;
        double customFactor = TaxUtils.roundTo(factor, 5);
        factor = DataTools.getDoubleValue(this.incomeDeductionField) + DataTools.getDoubleValue(this.supportDeductionField);

        // The income share is taken on the income tax plus supportDeductionField. Example: (2,500
        // + 0) / 100 × 125 = 3,125, and at 180 days the multiplier halves it to 1,562.5.
        double incomeShare = CantonalTaxCalc.roundDown(factor / 100.0 * stateScore);
        double wealthShare = CantonalTaxCalc.roundDown(DataTools.getDoubleValue(this.childDeductionField) / 100.0 * stateScore);

        // pro rata over a 360-day year
        double monthFactor = DataTools.getIntegerValue(this.owner.incomeStateTax) / 360.0;

        incomeShare *= monthFactor;
        wealthShare *= monthFactor;

        DataTools.updateOrResetDouble(this.stateIncomeShareField, incomeShare);
        DataTools.updateOrResetDouble(this.stateWealthShareField, wealthShare);
        DataTools.updateOrResetDouble(this.totalIncomeShareField, incomeShare
                + wealthShare);

        // The ratio of the taxed amount to the rate-defining amount, capped at 1, scales the
        // per-child cap. For example, 40,000 over 80,000 halves it. A zero rate-defining amount
        // leaves the factor at 1.
        double baseAmount = Math.max(this.incomeTaxAmount.doubleValue(), 0.0);
        double multiplier = Math.max(this.incomeBaseAmount.doubleValue(), 0.0);
        
        double scaleFactor = 1.0;
        if (multiplier != 0.0)
        {
            scaleFactor = baseAmount / multiplier;
            if (scaleFactor > 1.0) {
                scaleFactor = 1.0;
            }
        }

        double incomeCap = this.neParameters.getKinderAbzugStaatsteuer() * scaleFactor;
        int recipientCount = DataTools.getIntegerValue(this.owner.childCount);

        // With no children, or no positive state income share, the rebate is 0. Otherwise the
        // rebate never exceeds the state income share. For example, 2 children with a cap of 800
        // give min(3,125, 1,600) = 1,600.
        if ((recipientCount <= 0) || (this.stateIncomeShareField.doubleValue() <= 0.0))
        {
            factor1 = 0.0;
        }
        else
        {
            factor1 = Math.min(this.stateIncomeShareField.doubleValue(),
                    CantonalTaxCalc.roundDown(recipientCount * incomeCap));
        }
        DataTools.updateOrResetDouble(this.kinderAbzugResult, factor1);
    }

    private void resetMunicipalShares()
    {
        this.municipalIncomeTaxField.reset();
        this.municipalWealthTaxField.reset();
        this.municipalIncomeField.reset();
        this.municipalWealthField.reset();
        this.totalMunicipalShareField.reset();
    }

    private void calculateMunicipalTax()
    {
        // The municipality is looked up by the display text of the owner's municipalTaxRate combo.
        // If no match is found, all five municipal fields are cleared.
        IVGemeinde municipality = MunicipalityRegistry.getInstance().findVGemeindeByName(this.owner.municipalTaxRate.getText());
        if (municipality == null)
        {
            resetMunicipalShares();
            return;
        }

        double taxFactor = 0.0;
        try
        {
            // Any failure while reading the Steuerfuss is logged as a warning, and the municipal
            // fields are cleared, so that they keep no earlier results.
            taxFactor = municipality.getSteuerfuss(SteuerfussTyp.Gemeinde_NP);
        }
        catch (Throwable e)
        {
            CantonalTaxCalc.log.log(Level.WARNING, "error getting gemeinde steuerfuss",
                    e);
            resetMunicipalShares();
            return;
        }

        this.municipalIncomeTaxField.setValue(taxFactor);
        this.municipalWealthTaxField.setValue(taxFactor);

        int taxValue = this.owner.incomeTaxBase.getItemIndex() > 1 ? 1 : 0;

        int taxMultiplier = DataTools.getIntegerValue(this.owner.childCount);
        double multiplier = 0.0;
        double baseTax = 0.0;
        
        // This uses the same formula as the state shares, but with the municipality's factor in
        // place of the module Steuerfuss, and is then pro-rated by the same day count.
        double municipalIncomeTax = CantonalTaxCalc.roundDown((DataTools.getDoubleValue(this.incomeDeductionField) + DataTools.getDoubleValue(this.supportDeductionField)) / 100.0
                * taxFactor);
        double municipalWealthTax = CantonalTaxCalc.roundDown(DataTools.getDoubleValue(this.childDeductionField) / 100.0
                * taxFactor);

        // pro rata over a 360-day year
        double monthFactor = DataTools.getIntegerValue(this.owner.incomeStateTax) / 360.0;

        municipalIncomeTax *= monthFactor;
        municipalWealthTax *= monthFactor;

        DataTools.updateOrResetDouble(this.municipalIncomeField, municipalIncomeTax);
        DataTools.updateOrResetDouble(this.municipalWealthField, municipalWealthTax);

        DataTools.updateOrResetDouble(this.totalMunicipalShareField,
                municipalIncomeTax + municipalWealthTax);
    }

    private void updateSpecialDeduction()
    {
        // The joint-assessment flag comes from the owner's common tax data, and the two activity
        // flags come from the wealthStateTax and wealthTaxRate combos.
        boolean isJointAssessment = this.owner.taxData.linkCommonFields().isPartnered();

        boolean taxPayer = isTariffActive(this.owner.wealthStateTax);

        boolean correctingTaxPayer = isTariffActive(this.owner.wealthTaxRate);

        updateMinimumTax(isJointAssessment, taxPayer, correctingTaxPayer);
    }

    private boolean isTariffActive(ComboValue comboValue)
    {
        int tariffIndex = comboValue.getItemIndex();

        // Only item indexes 1, 2 and 3 count as active; index 0 and any other index do not.
        return (tariffIndex == 1) || (tariffIndex == 2) || (tariffIndex == 3);
    }

    private void updateMinimumTax(boolean jointAssessment, boolean taxPayer,
            boolean correctingTaxPayer)
    {
        double minimumLimit = 0.0;
        double minimumRate = 1.0;
        double minimumThreshhold = 0.0;

        // If neither combo is active, the limit and the threshold stay 0, so the result is 0 and
        // only the rate divisor can change.
        if ((taxPayer) || (correctingTaxPayer))
        {
            minimumLimit = 11.0;
            minimumThreshhold = 10.0;
        }
        // For a joint assessment, the divisor is 2 unless both combos are active.
        if ((jointAssessment) && ((!taxPayer) || (!correctingTaxPayer)))
        {
            minimumRate = 2.0;
        }

        double tariff = minimumThreshhold / minimumRate;

        DataTools.updateOrResetDouble(this.familyDeductionField, tariff);
        
        this.minimumTaxRate.setValue(minimumLimit / minimumRate);
        
        double tariffMinimum = 0.0;
        double tariffMaximum = 0.0;
        
        // Example: for a minimumTaxAmount of 5,000 with one combo active and a joint assessment,
        // roundDown(5,000 × 11 / 100 / 2) = 275. familyDeductionField becomes 5 and minimumTaxRate
        // becomes 5.5.
        double minimumTax = CantonalTaxCalc.roundDown(DataTools.getDoubleValue(this.minimumTaxAmount) * minimumLimit
                / 100.0 / minimumRate);
        double minimumTaxWithDeduction = minimumTax + tariff;

        DataTools.updateOrResetDouble(this.minimumTaxResult, minimumTax);
    }

    private void calculateSplitTax()
    {
        // Runs the federal tariff. familyIncome is taxed at the rate for familyTaxBase, and the
        // tax goes to minimumTaxBase, which calculateTaxPayable adds last.
        calculateTariff(this.familyIncome, this.familyTaxBase, this.familyTaxRate,
                this.minimumTaxBase, 3, true);
    }
}
