/*
 * Computes the Appenzell Ausserrhoden capital benefit tax directly from a capital payout tariff.
 * The family tariff is picked for the married splitting type and the basic tariff otherwise, then
 * applied to the combined payout.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.TarifSplittingType;

final class AppenzellAusserrhodenCalculator extends CapitalBenefitTaxCalculation
{
    final PensionCapitalTaxCalculator calculator;
    AppenzellAusserrhodenCalculator(PensionCapitalTaxCalculator calculator)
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
        // Any splitting type other than Verheiratete falls to the basic tariff.
        Tarif tarifToApply = ttype == TarifSplittingType.Verheiratete ? Tarif.KapitalauszahlungFamilientarif : Tarif.KapitalauszahlungGrundtarif;
        ITarif tarif2Apply = getModuleData(parameters).getTarif(tarifToApply);
        if (tarif2Apply == null)
            throw new TaxCalculationException("Tarif " + tarifToApply.toString() + " is not defined for Kanton " + parameters.getModule());

        //Determine multiplicator according to the capital payout tariff
        double taxYear=tarif2Apply.getSteuerbetrag(total);
        double multiplicator=0D;
        if(total>0)
            multiplicator=taxYear/total;
        // For a positive total, total times multiplicator equals the tariff amount. A total of 0
        // or less keeps the multiplicator at 0, so the result is 0 whatever the tariff returns.
        return  stateTaxCalculator.roundTaxAmountTrim(total*multiplicator, parameters.getModule());
    }
}
