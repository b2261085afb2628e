/*
 * Formula function TaxYear yields the seed as an Integer; the other TaxYear functions use the same
 * seed as the year they build their dates from. It takes no arguments, and display and value are
 * the same.
 */
package unnamed;

/**
 * Formel:<br>
 * =TaxYear()<br>
 * Das Steuerjahr.
 */
public class TaxYearFunction extends FormulaFunction {

    public TaxYearFunction() {
    }

    public TaxYearFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TaxYearFunction(arguments);
    }

    @Override
    public Object getValue() {
        // The int is boxed because getValue returns an Object.
        return new Integer(getSeed());
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxYear";
    }

    @Override
    public String getSyntax() {
        return "TaxYear()";
    }
}
