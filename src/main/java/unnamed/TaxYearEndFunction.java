/*
 * Formula function TaxYearEnd yields December 31 of the seed year and never looks at a context end
 * date, unlike TaxYearActualEnd. It takes no arguments, and getDisplay returns the same Date as
 * getValue.
 */
package unnamed;

/**
 * Formel:<br>
 * =TaxYearEnd()<br>
 * Der letzte Tag des Steuerjahres.
 */
public class TaxYearEndFunction extends FormulaFunction {

    public TaxYearEndFunction() {
    }

    public TaxYearEndFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TaxYearEndFunction(arguments);
    }

    @Override
    public Object getValue() {
        // Uses the shared helper so that this function and TaxYearActualEnd build the year end the
        // same way.
        return TaxYearStartFunction.yearEnd(getSeed());
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxYearEnd";
    }

    @Override
    public String getSyntax() {
        return "TaxYearEnd()";
    }
}
