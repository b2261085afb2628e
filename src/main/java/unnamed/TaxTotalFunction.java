/*
 * Formula function TaxTotal adds the numeric values of its argument nodes into one Double. The
 * parser-facing constructor requires at least one argument. withArguments builds a new, validated
 * instance instead of changing this one, and getDisplay shows the same sum that getValue computes.
 */
package unnamed;

/**
 * Formel:<br>
 * =TaxTotal(value, ...)<br>
 * Summe der angegebenen Steuerbetraege.
 */
public class TaxTotalFunction extends FormulaFunction {

    public TaxTotalFunction() {
    }

    public TaxTotalFunction(FormulaNode[] arguments) {
        super(arguments);
        // Only the first argument must be non-null; later null entries are accepted here and
        // skipped in getValue.
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TaxTotalFunction(arguments);
    }

    @Override
    public Object getValue() {
        // the sum of all numeric arguments; empty ones count as 0
        double total = 0.0;
        for (FormulaNode argument : arguments) {
            Object value = argument != null ? argument.getValue() : null;
            // Values that are not numbers add nothing, so arguments 2, "x" and 3.5 give 5.5.
            if (value instanceof Number) {
                total += ((Number) value).doubleValue();
            }
        }
        return new Double(total);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxTotal";
    }

    @Override
    public String getSyntax() {
        return "TaxTotal(value, ...)";
    }
}
