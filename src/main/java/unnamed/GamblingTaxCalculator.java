/*
 * Computes the tax on gambling winnings. It reads the module and tax year; if either is missing,
 * it records an error and returns the empty calculation prepared at the start. Otherwise it picks
 * one calculation step by module, but only when a positive winnings amount is present. Every other
 * case gets an empty step. On success, the total tax is stored in the parameters under
 * Spielgewinnsteuer for later steps.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.parameters.AmountParameter;

import java.util.Locale;

public class GamblingTaxCalculator extends AbstractTaxCalculation {

    public GamblingTaxCalculator(ITaxDataProvider taxDataProvider) {
        super(taxDataProvider);
    }

    public GamblingTaxCalculator(ITaxDataProvider taxDataProvider, Locale locale) {
        super(taxDataProvider, locale);
    }

    public IMethodResult<ISteuerKalkulation> calculateGamblingTax(IParameters parameters) {

        MethodResult<ISteuerKalkulation> methodResult = new MethodResult<ISteuerKalkulation>();
        // The empty calculation is set first, so the early error return still carries a
        // calculation object instead of none.
        methodResult.setResult(new SteuerKalkulation());

        Module module;
        int taxYear;

        try {
            module = parameters.getModule();
            taxYear = parameters.getSteuerjahr();
        } catch (MissingDataException ex) {
            // The message names whichever parameter the exception reports as missing, module or
            // tax year.
            this.addError(methodResult, new MissingDataWarning(getClass().getName() + ".gamblingTax", "std.parameter.missing", getLocale(),
                    ex.getParameter().toString()));

            return methodResult;
        }

        var calc = createCalculator( module, taxYear, parameters);
        // The step receives the prepared methodResult. Its return value is what this method then
        // checks and returns.
        var ret = calc.calculateTax(parameters, methodResult);

        // The winnings tax is written to the parameters only when the step succeeded, so on
        // failure Spielgewinnsteuer is left as it was.
        if (ret.isSucceeded()) {
            parameters.add(new AmountParameter(Gp.Spielgewinnsteuer, ret.getResult().getTotalSteuerBetrag()));
        }

        return ret;
    }

    private TaxCalculationStep createCalculator(Module module, int steuerjahr, IParameters parameters) {

        // The cast matches the type requested from the parameters. An absent SpielGewinnBetrag
        // leads straight to the empty step.
        var kalkulationsParam = (AmountParameter)parameters.get(Gp.SpielGewinnBetrag, AmountParameter.class);

        if (kalkulationsParam != null) {

            double amount = ((AmountParameter)kalkulationsParam).getValue();

            // A winnings amount of zero or below skips the module choice and also falls through to
            // the empty step.
            if (amount > 0) {

                // For example, module JU with an amount of 1000 gets GamblingTaxSmallWinnings,
                // while a module not listed here, such as ZH, breaks out to the empty step.
                switch (module) {
                case VS:
                    return new GamblingTaxBasic(this, module, steuerjahr, amount);
                case JU:
                    return new GamblingTaxSmallWinnings(this, module, steuerjahr, amount);
                case TI:
                    return new GamblingTaxMunicipal(this, module, steuerjahr, amount);
                case BE:
                    return new GamblingTaxDetailed(this, module, steuerjahr, amount);
                case SZ:
                    return new GamblingTaxFlatRate(this, module, steuerjahr, amount);
                default:
                    break;
                }
            }
        }

        return new EmptyTaxCalculation(this, module, steuerjahr);
    }
}
