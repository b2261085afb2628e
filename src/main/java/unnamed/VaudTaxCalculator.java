/*
 * Spreads the total capital benefits over the VD splitting rate for the tax year and takes the
 * average rate of the taxpayer's ordinary tariff on that reduced income. One third of that rate is
 * applied to the undivided total. The splitting rate and the yearly rounding are always taken for
 * module VD, while the tariff data and the final rounding follow the parameters' module. Lookup
 * warnings are merged into the result, and a failed or undefined tariff throws
 * TaxCalculationException.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.TarifSplittingType;

/**
 * Tarif: one third of the average rate of the ordinary tariff on the capital benefits divided by the
 * VD splitting rate, applied to the total capital benefits.
 */
final class VaudTaxCalculator extends CapitalBenefitTaxCalculation {
    final PensionCapitalTaxCalculator calculator;

    VaudTaxCalculator(PensionCapitalTaxCalculator pensionCapitalTaxCalculator) {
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

        int steuerjahr = getSteuerjahr();
        Tarif tarif = tarifResult.getResult();
        ITarif tarif2 = getModuleData(parameters).getTarif(tarif);
        if (tarif2 == null) {
            throw new TaxCalculationException("Tarif " + tarif.toString() + " is not defined for Kanton " + parameters.getModule());
        }
        TarifSplittingType splittingType = taxCalculation.getTarifSplittingType(parameters, result.getWarnings());

        double taxableIncome = calculator.getTaxRates(steuerjahr).getEinkommenSplittingSatz(Module.VD, splittingType);
        // Example: 600000 with a splitting rate of 2 gives 300000 before the VD yearly rounding.
        double zuVersteuerndesEinkommen2 = kapitalleistungTotal / taxableIncome;
        double zuVersteuerndesEinkommen = taxCalculation.roundSteuerAmountYear(zuVersteuerndesEinkommen2, Module.VD, steuerjahr);

        double steuerBetrag = tarif2.getSteuerbetrag(zuVersteuerndesEinkommen);
        double steuersatz = 0;
        if (zuVersteuerndesEinkommen > 0) {
            // A tariff tax of 27000 on 300000 gives 0.09; a rounded income of zero keeps the rate
            // at 0.
            steuersatz = steuerBetrag / zuVersteuerndesEinkommen;
        }

        // One third of 0.09 is 0.03, so 600000 yields 18000 before the module rounding.
        return taxCalculation.roundTaxAmountTrim(kapitalleistungTotal * (steuersatz / 3d), parameters.getModule());
    }
}
