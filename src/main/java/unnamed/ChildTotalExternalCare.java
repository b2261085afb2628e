/*
 * Formula function KI_ChildTotalExternalCare, which returns the calculator's childPensionDeduction
 * for the current tax declaration; withArguments builds a fresh instance around new arguments.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalExternalCare extends AbstractChildCountDeduction {
    private static final Logger logger = Logger.getLogger(ChildTotalExternalCare.class.getName());

    public ChildTotalExternalCare() {
        super(null);
    }

    public ChildTotalExternalCare(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalExternalCare(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalExternalCare";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // Null when the context has no tax declaration or no calculator, and also when the amount
        // is exactly 0, because toNullableDouble maps 0 to null.
        return toNullableDouble(getCalculator().childPensionDeduction(getTaxDeclaration()));
    }
}
