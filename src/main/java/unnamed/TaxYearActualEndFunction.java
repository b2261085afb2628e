/*
 * Formula function TaxYearActualEnd yields the end of the declared period. That is the context's
 * end date when there is a context with one; otherwise it is December 31 of the seed year, built
 * by TaxYearStartFunction.yearEnd. It takes no arguments and displays the value it computes.
 */
package unnamed;

/**
 * Formel:<br>
 * =TaxYearActualEnd()<br>
 * Der letzte Tag der Steuerperiode.
 */
public class TaxYearActualEndFunction extends FormulaFunction {

    public TaxYearActualEndFunction() {
    }

    public TaxYearActualEndFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TaxYearActualEndFunction(arguments);
    }

    @Override
    public Object getValue() {
        if (getContext() != null && getContext().getEndDate() != null) {
            return getContext().getEndDate();
        }
        // With no context or no end date, the result is the same value TaxYearEnd returns.
        return TaxYearStartFunction.yearEnd(getSeed());
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxYearActualEnd";
    }

    @Override
    public String getSyntax() {
        return "TaxYearActualEnd()";
    }
}
