/*
 * Computes the Aargau capital benefit tax from the state income tariff. The combined payout is
 * divided by the splitting factor, and the tariff's average rate on that part is scaled by a
 * year-dependent share. That rate is held at a year-dependent floor and applied to the full
 * payout.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.TarifSplittingType;

final class AargauCalculator extends CapitalBenefitTaxCalculation
{
    final PensionCapitalTaxCalculator calculator;
    AargauCalculator(PensionCapitalTaxCalculator calculator)
    {
        super(calculator);
        this.calculator=calculator;
    }

    /** Returns the share of the income tax rate applied for the tax year */
    private double getRateForYear(int taxYear)
    {
        if(taxYear<2014)
            return 0.4;
        return 0.3;
    }

    /** Returns the minimum Rate for the tax year */
    private double getMinimumRateForYear(int taxYear)
    {
        if(taxYear<2014)
            return 0;
        return 0.01;
    }


    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception
    {
        double total=this.calculator.getTotalKapitalleistungen(parameters, result);
        //Tax years before 2014: 40%, from 2014 onwards: 30%
        //A minimum tax rate of 1% of the capital payout year 2014 onwards applies in any case
        StaatssteuerCalculator stateTaxCalculator=new StaatssteuerCalculator(this.calculator.getTaxDataProvider(), this.calculator.getLocale());

        //Determine multiplicator according to StandardIncomeTax
        IMethodResult<Tarif> mr=stateTaxCalculator.getTarif(parameters, false);
        // Warnings from the tariff lookup are merged before the success check, so they stay in the
        // result even when the lookup fails and an exception is thrown.
        result.getWarnings().add(mr.getWarnings());
        if (!mr.isSucceeded())
            throw new TaxCalculationException(this.calculator.formatMessage("error.calculating.income.tax.tariff"));

        Tarif tarifToApply = mr.getResult();
        ITarif tarif2Apply = getModuleData(parameters).getTarif(tarifToApply);
        if (tarif2Apply == null)
            throw new TaxCalculationException("Tarif " + tarifToApply.toString() + " is not defined for Kanton " + parameters.getModule());

        int year=getSteuerjahr();
        TarifSplittingType ttype=stateTaxCalculator.getTarifSplittingType(parameters, result.getWarnings());

        double splitFactor=this.calculator.getTaxRates(year).getEinkommenSplittingSatz(parameters.getModule(), ttype);
        // The splitting factor depends on the civil-status splitting type. The divided and rounded
        // amount serves only to read an average rate from the tariff, and that rate is then
        // applied to the undivided total.
        double amountParts=total/splitFactor ;
        amountParts=stateTaxCalculator.roundSteuerAmountYear(amountParts, parameters.getModule(), year);

        double taxYear=tarif2Apply.getSteuerbetrag(amountParts);
        double multiplicator=0D;
        if(amountParts>0)
            multiplicator=taxYear/amountParts;

        // Example for 2015: a total of 100000 with factor 2 gives 50000; a tariff amount of 5000
        // gives rate 0.1, times 0.3 is 0.03, which is above the 0.01 floor, so 3000 goes to trim
        // rounding.
        return stateTaxCalculator.roundTaxAmountTrim(total*Math.max((multiplicator* getRateForYear(year)),getMinimumRateForYear(year)), parameters.getModule());
    }
}
