package unnamed;

/**
 * A formula function whose value a calculator works out from the function's numeric arguments
 * (such as a number of days): each evaluation creates the calculator with the arguments' current
 * values and asks it for the amount.
 */
public abstract class AbstractNumericPairFunction extends FormulaFunction {

    protected AbstractNumericPairFunction() {
    }

    protected AbstractNumericPairFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    /**
     * The calculator for the arguments' current values.
     */
    protected abstract AbstractTaxFunction createCalculator();

    /**
     * The amount of the calculator; null where it has none or an argument has no value.
     */
    @Override
    public Object getValue() {
        if (arguments == null) {
            return null;
        }
        for (FormulaNode argument : arguments) {
            if (argument == null || argument.getValue() == null) {
                return null;
            }
        }
        AbstractTaxFunction calculator = createCalculator();
        try {
            return calculator.calculate();
        } finally {
            calculator.close();
        }
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }
}
