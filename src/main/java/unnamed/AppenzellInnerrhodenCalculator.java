/*
 * Computes the Appenzell Innerrhoden capital benefit tax from the state income tariff. The
 * combined payout is divided by the splitting factor, and the tariff's average rate on that part
 * is reduced and held at a floor. That rate is then applied to the full payout.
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

final class AppenzellInnerrhodenCalculator extends CapitalBenefitTaxCalculation
{
    final PensionCapitalTaxCalculator calculator;
    AppenzellInnerrhodenCalculator(PensionCapitalTaxCalculator calculator)
    {
        super(calculator);
        this.calculator=calculator;
    }

    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception
    {
        double total=this.calculator.getTotalKapitalleistungen(parameters, result);
    //Einkommenssteuersatz / 4. Mindeststeuer: 0,5% des Kapitals.


         //Determine multiplicator according to StandardIncomeTax
        StaatssteuerCalculator stateTaxCalculator=new StaatssteuerCalculator(this.calculator.getTaxDataProvider(), this.calculator.getLocale());
        IMethodResult<Tarif> mr=stateTaxCalculator.getTarif(parameters, false);
        // Warnings are kept even when the lookup fails, because they are merged before the
        // exception is thrown.
        result.getWarnings().add(mr.getWarnings());
        if (!mr.isSucceeded())
            throw new TaxCalculationException("Error caclulating Tarif");

        Tarif tarifToApply = mr.getResult();
        ITarif tarif2Apply = getModuleData(parameters).getTarif(tarifToApply);
        if (tarif2Apply == null)
            throw new TaxCalculationException("Tarif " + tarifToApply.toString() + " is not defined for Kanton " + parameters.getModule());

        int year=getSteuerjahr();
        TarifSplittingType ttype=stateTaxCalculator.getTarifSplittingType(parameters, result.getWarnings());

        double splitFactor=this.calculator.getTaxRates(year).getEinkommenSplittingSatz(parameters.getModule(), ttype);
        // The divided and rounded amount only serves to read an average rate from the tariff; the
        // rate is later applied to the undivided total.
        double amountParts=total/splitFactor ;
        amountParts=stateTaxCalculator.roundSteuerAmountYear(amountParts, parameters.getModule(), year);

        double taxYear=tarif2Apply.getSteuerbetrag(amountParts);
        double multiplicator=0D;
        if(amountParts>0)
            multiplicator=taxYear/amountParts;
        multiplicator=multiplicator/4D;
        // The floor also applies when the rate-determining amount is 0, so any positive total is
        // taxed at least 0.5%. Example: an average rate of 0.012 gives 0.003, which is raised to
        // 0.005, so a total of 200000 yields 1000 before rounding.
        if(multiplicator<0.005D)
            multiplicator=0.005D;

        return stateTaxCalculator.roundTaxAmountTrim(total*multiplicator, parameters.getModule());
    }
}
