/*
 * Spreads the total capital benefits over the module's splitting rate for the tax year and takes
 * the ordinary tariff's average rate on that reduced income. 20% of that rate is applied to the
 * undivided total. Warnings from the tariff and splitting-type lookups are merged into the result,
 * and a failed or undefined tariff throws TaxCalculationException.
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

/**
 * Tarif: average rate of the ordinary tariff on the capital benefits divided by the splitting rate,
 * applied at 20% to the total capital benefits.
 */
final class SplitTaxCalculator extends CapitalBenefitTaxCalculation {
    final PensionCapitalTaxCalculator calculator;

    SplitTaxCalculator(PensionCapitalTaxCalculator pensionCapitalTaxCalculator) {
        super(pensionCapitalTaxCalculator);
        calculator = pensionCapitalTaxCalculator;
    }

    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
        double kapitalleistungTotal = calculator.getTotalKapitalleistungen(parameters, result);
        StaatssteuerCalculator taxCalculation = new StaatssteuerCalculator(calculator.getTaxDataProvider(), calculator.getLocale());

        IMethodResult<Tarif> tarifResult = taxCalculation.getTarif(parameters, false);
        result.getWarnings().add(tarifResult.getWarnings());
        // A failed tariff determination stops here rather than falling back to a default tariff.
        if (!tarifResult.isSucceeded()) {
            throw new TaxCalculationException(calculator.formatMessage("error.calculating.income.tax.tariff"));
        }

        Tarif tarif = tarifResult.getResult();
        ITarif tarif2 = getModuleData(parameters).getTarif(tarif);
        if (tarif2 == null) {
            throw new TaxCalculationException("Tarif " + tarif.toString() + " is not defined for Kanton " + parameters.getModule());
        }

        int steuerjahr = getSteuerjahr();
        TarifSplittingType splittingType = taxCalculation.getTarifSplittingType(parameters, result.getWarnings());
        double taxableIncome = calculator.getTaxRates(steuerjahr).getEinkommenSplittingSatz(parameters.getModule(), splittingType);

        // Example: 500000 with a splitting rate of 2 gives 250000 before the yearly rounding for
        // the module.
        double zuVersteuerndesEinkommen2 = kapitalleistungTotal / taxableIncome;
        double zuVersteuerndesEinkommen = taxCalculation.roundSteuerAmountYear(zuVersteuerndesEinkommen2, parameters.getModule(), steuerjahr);

        double steuerBetrag = tarif2.getSteuerbetrag(zuVersteuerndesEinkommen);
        double steuersatz = 0;
        if (zuVersteuerndesEinkommen > 0) {
            // A tariff tax of 30000 on 250000 gives 0.12; a rounded income of zero keeps the rate
            // at 0.
            steuersatz = steuerBetrag / zuVersteuerndesEinkommen;
        }

        // Twenty percent of 0.12 is 0.024, so 500000 yields 12000 before the module rounding.
        return taxCalculation.roundTaxAmountTrim(kapitalleistungTotal * (steuersatz * 0.2), parameters.getModule());
    }
}
