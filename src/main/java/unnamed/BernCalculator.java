/*
 * Computes the Bern capital benefit tax from a capital payout tariff chosen by splitting type:
 * family for Verheiratete, basic otherwise. The tariff is applied to the combined payout, and
 * small payouts are exempt from a given tax year onward.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.TarifSplittingType;

final class BernCalculator extends CapitalBenefitTaxCalculation
{
    final PensionCapitalTaxCalculator calculator;
    BernCalculator(PensionCapitalTaxCalculator calculator)
    {
        super(calculator);
        this.calculator=calculator;
    }

    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception
    {
        double total=this.calculator.getTotalKapitalleistungen(parameters, result);

        StaatssteuerCalculator stateTaxCalculator=new StaatssteuerCalculator(this.calculator.getTaxDataProvider(), this.calculator.getLocale());
        TarifSplittingType ttype=stateTaxCalculator.getTarifSplittingType(parameters, result.getWarnings());
        Tarif tarifToApply = ttype == TarifSplittingType.Verheiratete ? Tarif.KapitalauszahlungFamilientarif : Tarif.KapitalauszahlungGrundtarif;
        ITarif tarif2Apply = getModuleData(parameters).getTarif(tarifToApply);
        if (tarif2Apply == null)
            throw new TaxCalculationException("Tarif " + tarifToApply.toString() + " is not defined for Kanton " + parameters.getModule());

        //Determine multiplicator according to the capital payout tariff
        double taxYear=tarif2Apply.getSteuerbetrag(total);

        //Ab dem Steuerjahr 2011 werden Kapitalleistungen unter CHF 5200 nicht mehr besteuert.
        if(getSteuerjahr()>=2011)
            if(total <5200)
                taxYear=0D;

        // Because the exemption zeroes the tariff amount above, exempt totals get a multiplicator
        // of 0. In 2011 or later a total of 5199 gives 0 while exactly 5200 is taxed; earlier
        // years tax any amount.
        double multiplicator=0D;
        if(total>0)
            multiplicator=taxYear/total;
        // For a positive total this returns the tariff amount after trim rounding; a total of 0 or
        // less keeps the multiplicator at 0 and returns 0.
        return  stateTaxCalculator.roundTaxAmountTrim(total*multiplicator, parameters.getModule());
    }

}
