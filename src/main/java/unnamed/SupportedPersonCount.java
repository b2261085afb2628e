/*
 * Formula function SP_SupportedPersonCount, which returns the calculator's
 * disabledTransportDeduction for the current tax declaration; withArguments builds a fresh
 * instance for new arguments.
 */
package unnamed;

import java.util.logging.Logger;

public class SupportedPersonCount extends AbstractDisabledPersonDeduction {
    private static final Logger logger = Logger.getLogger(SupportedPersonCount.class.getName());

    public SupportedPersonCount() {
        super(null);
    }

    public SupportedPersonCount(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SupportedPersonCount(arguments);
    }

    @Override
    public String getName() {
        return "SP_SupportedPersonCount";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // Null without a declaration or calculator, and also for an amount of exactly 0, since
        // toNullableDouble maps 0 to null.
        return toNullableDouble(getCalculator().disabledTransportDeduction(getTaxDeclaration()));
    }
}
