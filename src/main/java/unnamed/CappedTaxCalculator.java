/*
 * Computes the capital-benefit tax from one annual rent of a twenty-fifth of the total benefits.
 * The rent is reduced by the module's splitting rate for the tax year, the ordinary tariff's
 * average rate on it is found, and that rate, capped at 2%, is applied to the whole total. A
 * failed or undefined tariff aborts with TaxCalculationException. Warnings from the tariff and
 * splitting-type lookups go into the result, and the rounded amount is returned as the taxable
 * base.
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
 * Tarif: the annual rent is 1/25 of the total capital benefits; the average rate of the ordinary tariff
 * on that rent is applied to the total, at most 2%.
 */
final class CappedTaxCalculator extends CapitalBenefitTaxCalculation {
    /**
     * Kept next to the superclass reference to reach totals, tax rates, messages and the locale.
     */
    final PensionCapitalTaxCalculator calculator;

    CappedTaxCalculator(PensionCapitalTaxCalculator pensionCapitalTaxCalculator) {
        super(pensionCapitalTaxCalculator);
        calculator = pensionCapitalTaxCalculator;
    }

    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
        double kapitalleistungTotal = calculator.getTotalKapitalleistungen(parameters, result);
        StaatssteuerCalculator taxCalculation = new StaatssteuerCalculator(calculator.getTaxDataProvider(), calculator.getLocale());

        IMethodResult<Tarif> tarifResult = taxCalculation.getTarif(parameters, false);
        result.getWarnings().add(tarifResult.getWarnings());
        if (!tarifResult.isSucceeded()) {
            throw new TaxCalculationException(calculator.formatMessage("error.calculating.income.tax.tariff"));
        }

        Tarif tarif = tarifResult.getResult();
        // The tariff type chosen for the taxpayer must exist in the module's data; a missing entry
        // stops the calculation rather than taxing at zero.
        ITarif tarif2 = getModuleData(parameters).getTarif(tarif);
        if (tarif2 == null) {
            throw new TaxCalculationException("Tarif " + tarif.toString() + " is not defined for Kanton " + parameters.getModule());
        }

        double taxableIncome2 = kapitalleistungTotal / 25;
        int steuerjahr = getSteuerjahr();
        TarifSplittingType splittingType = taxCalculation.getTarifSplittingType(parameters, result.getWarnings());
        double taxableIncome = calculator.getTaxRates(steuerjahr).getEinkommenSplittingSatz(parameters.getModule(), splittingType);
        // Example: benefits of 500000 give a rent of 20000, and with a splitting rate of 1 the
        // rounded income to look up stays 20000.
        double zuVersteuerndesEinkommen2 = taxCalculation.roundSteuerAmountYear(taxableIncome2 / taxableIncome, parameters.getModule(), steuerjahr);

        double steuerBetrag = tarif2.getSteuerbetrag(zuVersteuerndesEinkommen2);
        double steuersatz = 0;
        if (zuVersteuerndesEinkommen2 > 0) {
            // The factors taxableIncome2 * 25 / kapitalleistungTotal equal 1, so this is the
            // tariff's average rate: a tariff tax of 300 on 20000 gives 0.015. A rounded income of
            // zero or less leaves the rate at 0.
            steuersatz = taxableIncome2 * steuerBetrag / zuVersteuerndesEinkommen2 * 25d / kapitalleistungTotal;
        }

        // With 0.015, 500000 yields 7500; any rate above 0.02 is cut, so 500000 never yields more
        // than 10000.
        double steuersatz3 = Math.min(steuersatz, 0.02d);

        return taxCalculation.roundTaxAmountTrim(kapitalleistungTotal * steuersatz3, parameters.getModule());
    }
}
