/*
 * Computes a wealth tax reduction by choosing a module-specific reduction strategy and running it
 * on the parameters. Module and tax year are read first. If either is missing, an error is added
 * and the empty breakdown is returned without running any strategy. On success the reduction total
 * is written back into the parameters as VermoegenssteuerErleichterung.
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

public class WealthTaxReduction extends AbstractTaxCalculation {

    public WealthTaxReduction(ITaxDataProvider taxDataProvider, Locale locale) {
        super(taxDataProvider, locale);
    }

    public IMethodResult<ISteuerKalkulation> calculateWealthTaxReduction(IParameters parameters) {
        MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
        result.setResult(new SteuerKalkulation());
        Module module;
        int taxYear;
        try {
            module = parameters.getModule();
            // Both reads can throw MissingDataException, whose named parameter goes into the
            // error.
            taxYear = parameters.getSteuerjahr();
        } catch (MissingDataException e) {
            addError(
                    result,
                    new MissingDataWarning(getClass().getName() + ".wealthTaxReduction", "std.parameter.missing",
                            getLocale(), e.getParameter().toString()));
            return result;
        }
        IMethodResult<ISteuerKalkulation> ret2;
        // The strategy receives this result to fill, and whatever it returns is passed back as is,
        // whether or not it succeeded.
        ret2 = createReductionStrategy(module, taxYear, parameters).runCalculation(parameters, result);
        if (ret2.isSucceeded()) {
            parameters.add(new AmountParameter(Gp.VermoegenssteuerErleichterung, ret2.getResult()
                    .getTotalSteuerBetrag()));
        }
        return ret2;
    }

    private AbstractReduction createReductionStrategy(Module module, int taxYear, IParameters parameters) {
        // BE, BS, LU and VD have their own strategies; any other module gets an EmptyReduction,
        // which is given the module.
        switch (module) {
            case BE:
                return new BernWealthReduction(this);
            case BS:
                return new BaselWealthReduction(this);
            case LU:
                return new LucerneReduction(this);
            case VD:
                return new VaudReduction(this);
            default:
                return new EmptyReduction(this, module);
        }
    }
}
