/*
 * Formula function TaxYearActualStart yields the start of the declared period. That is the
 * context's start date when there is a context with one; otherwise it is January 1 of the seed
 * year, built by TaxYearStartFunction.yearStart. It takes no arguments and displays the value it
 * computes.
 */
package unnamed;

/**
 * Formel:<br>
 * =TaxYearActualStart()<br>
 * Der erste Tag der Steuerperiode.
 */
public class TaxYearActualStartFunction extends FormulaFunction {

    public TaxYearActualStartFunction() {
    }

    public TaxYearActualStartFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TaxYearActualStartFunction(arguments);
    }

    @Override
    public Object getValue() {
        // the declared period, which is shorter than the year for a sub-annual declaration
        if (getContext() != null && getContext().getStartDate() != null) {
            return getContext().getStartDate();
        }
        // With no context or no start date, it gives midnight of January 1 of the seed year,
        // exactly what TaxYearStart returns.
        return TaxYearStartFunction.yearStart(getSeed());
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxYearActualStart";
    }

    @Override
    public String getSyntax() {
        return "TaxYearActualStart()";
    }
}
