/*
 * Returns, as a Double, the number of days that the tax rates for getSeed() give for the NP
 * calculation mode of the module matching this function's canton code.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.Module;

import java.util.logging.Logger;

/**
 * liefert die Anzahl der Tage in die das Jahr eingeht.
 */
public class NpDaysInTaxYearFunction extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(NpDaysInTaxYearFunction.class.getName());

    public NpDaysInTaxYearFunction() {
    }

    public NpDaysInTaxYearFunction(FormulaNode[] parms) {
        super(parms);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        return new NpDaysInTaxYearFunction(parms);
    }

    /**
     * Arrayformel
     */
    @Override
    public Object getValue() {
        // The canton comes from the code's constant name, and its enum ordinal is passed to
        // Module.get to pick the module.
        int days = TaxRatesFactory.getTaxRates(getSeed()).getTageimJahr(Module.get(Canton.fromCode(getCode().getConstantName()).ordinal()), Berechnungsart.NP);
        // The int is widened to double and boxed, so callers receive a Double: 365 becomes 365.0.
        return (double) days;
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "NP_DaysInTaxYear";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "" + ")";
    }
}
