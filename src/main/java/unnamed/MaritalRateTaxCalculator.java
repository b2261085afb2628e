/*
 * Taxes the total capital benefits at a flat rate chosen only by the tariff splitting type, with
 * no tariff lookup, and returns the amount rounded for the parameters' module.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.data.TarifSplittingType;

/**
 * Tarif: 2% of the total capital benefits for the splitting type Verheiratete, otherwise 2.4%.
 */
final class MaritalRateTaxCalculator extends CapitalBenefitTaxCalculation {
    final PensionCapitalTaxCalculator calculator;

    MaritalRateTaxCalculator(PensionCapitalTaxCalculator pensionCapitalTaxCalculator) {
        super(pensionCapitalTaxCalculator);
        calculator = pensionCapitalTaxCalculator;
    }

    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
        StaatssteuerCalculator taxCalculation = new StaatssteuerCalculator(calculator.getTaxDataProvider(), calculator.getLocale());
        //calculate tax
        TarifSplittingType splittingType = taxCalculation.getTarifSplittingType(parameters, result.getWarnings());
        // Any splitting type other than Verheiratete gets the higher rate: 100000 in benefits
        // gives 2000 for married taxpayers and 2400 otherwise, before rounding.
        double steuersatz = splittingType == TarifSplittingType.Verheiratete ? 0.02 : 0.024;

        return taxCalculation.roundTaxAmountTrim(calculator.getTotalKapitalleistungen(parameters, result) * steuersatz, parameters.getModule());
    }
}
