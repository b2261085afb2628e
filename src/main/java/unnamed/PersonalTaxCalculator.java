/*
 * Entry point for the personal tax. It reads the module and tax year and loads the tax rates for
 * that year. It then chooses a variant by module and lets it validate and compute into the shared
 * method result. A missing module, tax year or rate table is recorded as an error, and the method
 * returns the empty calculation set up at the start. Only a successful run stores its total in the
 * parameters under PersoenlicheSteuer, where later steps can read it.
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
import com.beltavia.tax.data.ITaxRates;

import java.util.Locale;

public class PersonalTaxCalculator extends AbstractTaxCalculation {

    public PersonalTaxCalculator(ITaxDataProvider taxDataProvider) {
        super(taxDataProvider);
    }

    public PersonalTaxCalculator(ITaxDataProvider taxDataProvider, Locale locale) {
        super(taxDataProvider, locale);
    }

    public IMethodResult<ISteuerKalkulation> calculatePersonalTax(IParameters parameters) {

        MethodResult<ISteuerKalkulation> methodResult = new MethodResult<ISteuerKalkulation>();
        methodResult.setResult(new SteuerKalkulation());

        Module module;
        int taxYear;

        try {
            module = parameters.getModule();
            taxYear = parameters.getSteuerjahr();
        } catch (MissingDataException ex) {
            this.addError(methodResult, new MissingDataWarning(getClass().getName() + ".personalTax", "std.parameter.missing", getLocale(),
                    ex.getParameter().toString()));
            return methodResult;
        }

        // Rates are loaded once here and handed to the variant, so variants never fetch tax data
        // themselves.
        ITaxRates taxRates = getTaxDataProvider().getTaxData(taxYear);

        // Without rates for the year, no variant is created. The error message carries the
        // requested year.
        if (taxRates == null) {

            this.addError(methodResult, new MissingDataWarning(getClass().getName() + ".personalTax", "std.taxrates.missing.year", getLocale(),
                    taxYear));

            return methodResult;
        }

        var calc = createCalculator( module, taxYear);
        // The variant returns the method result it was given, after adding its items or errors.
        var ret = calc.calculate(taxRates, parameters, methodResult);

        if (ret.isSucceeded()) {
            parameters.add(new AmountParameter(Gp.PersoenlicheSteuer, ret.getResult().getTotalSteuerBetrag()));
        }

        return ret;
    }

    private PersonalTaxCalculatorBase createCalculator(Module module, int steuerjahr) {
        // ZH, SO and TI prorate and apply a family factor. UR, LU, NW, SH and GE charge the flat
        // amount. All other modules, listed or not, get the variant without personal tax.
        switch (module) {
            case ZH:
            case SO:
            case TI:
                return new ProratedPersonalTaxCalculator(this, module);
            case UR:
            case LU:
            case NW:
            case SH:
            case GE:
            	return new FlatPersonalTaxCalculator(this, module);
            case BE:
            case BL:
            case AI:
            case BS:
            case AR:
            case GL:
            case GR:
            case FR:
            case JU:
            case AG:
            case VS:
                return new NoPersonalTaxCalculator(this, module);
            default:
                return new NoPersonalTaxCalculator(this, module);
        }
    }
}
