/*
 * Taxes capital benefits by running the full total through the ordinary tariff and then weighting
 * the tax. The share attributable to the first 216000 counts at 30% and any tax above it at 40%,
 * with 1% of the benefits as a floor. A failed or undefined tariff throws TaxCalculationException.
 * Each partial amount is rounded for the parameters' module before it is combined.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;

/**
 * The tax of the ordinary tariff on the capital benefits is split at CHF 216'000: the tax on the part up to
 * that amount is taken at 30%, the remaining tax at 40%. At least 1% of the capital benefits is taxed.
 */
final class ProgressiveTaxCalculator extends CapitalBenefitTaxCalculation {
    /**
     * Benefits up to this amount have their tax weighted at 30%; tax beyond it is weighted at 40%.
     */
    private final double incomeThreshold = 216000.0;
    private final double baseRate = 0.01;
    final PensionCapitalTaxCalculator calculator;

    ProgressiveTaxCalculator(PensionCapitalTaxCalculator pensionCapitalTaxCalculator) {
        super(pensionCapitalTaxCalculator);
        calculator = pensionCapitalTaxCalculator;
    }

    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
        double kapitalleistungTotal = calculator.getTotalKapitalleistungen(parameters, result);
        var taxCalculation = new StaatssteuerCalculator(calculator.getTaxDataProvider(), calculator.getLocale());

        IMethodResult<Tarif> tarifResult = taxCalculation.getTarif(parameters, false);
        result.getWarnings().add(tarifResult.getWarnings());
        if (!tarifResult.isSucceeded()) {
            throw new TaxCalculationException(calculator.formatMessage("error.calculating.income.tax.tariff"));
        }

        Tarif tarif = tarifResult.getResult();
        ITarif tarif2 = getModuleData(parameters).getTarif(tarif);
        if (tarif2 == null) {
            throw new TaxCalculationException("Tarif " + tarif.toString() + " is not defined for Kanton " + parameters.getModule());
        }


        // The amount above the threshold; totals at or below it give 0, which skips the split
        // below.
        double taxableIncome2 = Math.max(0.0, kapitalleistungTotal - incomeThreshold);

        double steuerBetrag = tarif2.getSteuerbetrag(kapitalleistungTotal);
        double steuersatz = 0;
        if (kapitalleistungTotal > 0) {
            steuersatz = steuerBetrag / kapitalleistungTotal;
        }
        // Multiplying back by the average rate gives the tariff tax on the whole total, rounded.
        double totalSteuer = taxCalculation.roundTaxAmountTrim(kapitalleistungTotal * steuersatz, parameters.getModule());

        double minTaxAmount = taxCalculation.roundTaxAmountTrim(kapitalleistungTotal * baseRate, parameters.getModule());
        double minSteuerbetrag = totalSteuer;
        double additionalTax = 0;
        if (taxableIncome2 > 0) {
            double steuerBetrag2 = tarif2.getSteuerbetrag(incomeThreshold);
            double steuersatz2 = steuerBetrag2 / incomeThreshold;
            minSteuerbetrag = taxCalculation.roundTaxAmountTrim(incomeThreshold * steuersatz2, parameters.getModule());

            // Example: a total of 300000 with a tariff tax of 30000, and 18000 on 216000, leaves
            // 12000 as the additional tax.
            additionalTax = totalSteuer - minSteuerbetrag;
        }
        // Continuing the example: 0.3 * 18000 + 0.4 * 12000 = 10200. At or below the threshold the
        // whole tax is weighted at 30%.
        minSteuerbetrag = taxCalculation.roundTaxAmountTrim(minSteuerbetrag * 0.3, parameters.getModule()) + taxCalculation.roundTaxAmountTrim(additionalTax * 0.4, parameters.getModule());

        // The 1% floor wins only when the weighted tax is lower: 300000 gives a floor of 3000, so
        // 10200 stands.
        return Math.max(minSteuerbetrag, minTaxAmount);
    }
}
