/*
 * Handles capital benefits with fixed percentages: the taxable base is 1.9% of the total benefits,
 * the municipal tax is delegated to MunicipalTaxCalculation with a 1.9% base, and the church tax
 * to ChurchTaxCalculator with a 0.5% base. Each of the two overrides recomputes the total benefits
 * itself and merges the delegate's warnings into the result. When the delegate fails, the override
 * marks the result as an error and returns false; otherwise it adds a calculation part only for a
 * positive amount.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

/**
 * Tarif: 1.9% of the capital benefits; the municipal tax is based on 1.9% and the church tax on 0.5%
 * of the capital benefits (module UR).
 */
final class MunicipalChurchTaxCalculator extends CapitalBenefitTaxCalculation {
    final PensionCapitalTaxCalculator calculator;

    MunicipalChurchTaxCalculator(PensionCapitalTaxCalculator pensionCapitalTaxCalculator) {
        super(pensionCapitalTaxCalculator);
        calculator = pensionCapitalTaxCalculator;
    }

    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
        double kapitalleistungTotal = calculator.getTotalKapitalleistungen(parameters, result);
        StaatssteuerCalculator taxCalculation = new StaatssteuerCalculator(calculator.getTaxDataProvider(), calculator.getLocale());

        // Rounding here follows the parameters' module, while the municipal and church bases below
        // are always rounded as module UR.
        return taxCalculation.roundTaxAmountTrim(kapitalleistungTotal * 0.019d, parameters.getModule());
    }

    @Override
    protected boolean calculateGemeindesteuer(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        double kapitalleistungTotal = calculator.getTotalKapitalleistungen(parameters, result);
        StaatssteuerCalculator taxCalculation = new StaatssteuerCalculator(calculator.getTaxDataProvider(), calculator.getLocale());
        // Example: 200000 in benefits gives a municipal base of 3800.
        double zusesa = taxCalculation.roundTaxAmountTrim(kapitalleistungTotal * 0.019d, Module.UR);

        // Both the 1.9% base and the full total are passed on to the delegate.
        IMethodResult<IGemeindesteuerKalkulation> res = new MunicipalTaxCalculation(calculator.getTaxDataProvider(), calculator.getLocale()).calculateCapitalizationMunicipalTax(parameters, zusesa, kapitalleistungTotal);
        result.getWarnings().add(res.getWarnings());
        if (!res.isSucceeded()) {
            result.setStatusError();
            return false;
        }

        double steuersatz = 0;
        double zuVersteuerndesEinkommen = zusesa;

        double steuerbetrag = res.getResult().getTotalSteuerBetrag();
        if (zuVersteuerndesEinkommen > 0) {
            // The stored rate is the delegate's total tax over the base, e.g. 190 on 3800 gives
            // 0.05; a zero base leaves the rate at 0 instead of dividing by zero.
            steuersatz = steuerbetrag / zuVersteuerndesEinkommen;
        }

        // A zero or negative tax adds no part, yet the method still reports success.
        if (steuerbetrag > 0) {
            SteuerKalkulationTeil part = new SteuerKalkulationTeil(Cpid.Gemeindesteuer, zuVersteuerndesEinkommen, steuersatz, steuerbetrag);
            getSteuerKalkulation(result).addTeil(part);
        }
        return true;
    }

    @Override
    protected boolean calculateKirchensteuer(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        double kapitalleistungTotal = calculator.getTotalKapitalleistungen(parameters, result);
        StaatssteuerCalculator taxCalculation = new StaatssteuerCalculator(calculator.getTaxDataProvider(), calculator.getLocale());
        // Example: 200000 in benefits gives a church base of 1000.
        double zukirche = taxCalculation.roundTaxAmountTrim(kapitalleistungTotal * 0.005d, Module.UR);

        IMethodResult<IKirchensteuerKalkulation> res = new ChurchTaxCalculator(calculator.getTaxDataProvider(), calculator.getLocale()).calculateKapitalleistungenKirchensteuer(parameters, zukirche);
        result.getWarnings().add(res.getWarnings());
        if (!res.isSucceeded()) {
            result.setStatusError();
            return false;
        }

        double zuVersteuerndesEinkommen = zukirche;
        double steuersatz = 0;

        double steuerbetrag = res.getResult().getTotalSteuerBetrag();
        if (zuVersteuerndesEinkommen > 0) {
            steuersatz = steuerbetrag / zuVersteuerndesEinkommen;
        }

        // As for the municipal tax, only a positive amount is recorded, with its rate taken
        // relative to the 0.5% base.
        if (steuerbetrag > 0) {
            SteuerKalkulationTeil part = new SteuerKalkulationTeil(Cpid.Kirchensteuer, zuVersteuerndesEinkommen, steuersatz, steuerbetrag);
            getSteuerKalkulation(result).addTeil(part);
        }
        return true;
    }
}
