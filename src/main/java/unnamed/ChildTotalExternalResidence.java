/*
 * Formula function KI_ChildTotalExternalResidence, which returns the calculator's
 * childEducationAmount for the current tax declaration; withArguments wraps new arguments in a
 * fresh instance.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalExternalResidence extends AbstractChildCountDeduction {
    private static final Logger logger = Logger.getLogger(ChildTotalExternalResidence.class.getName());

    public ChildTotalExternalResidence() {
        super(null);
    }

    public ChildTotalExternalResidence(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalExternalResidence(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalExternalResidence";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // Null when the declaration or the calculator is missing, and also when the amount is
        // exactly 0, as toNullableDouble maps 0 to null.
        return toNullableDouble(getCalculator().childEducationAmount(getTaxDeclaration()));
    }
}
