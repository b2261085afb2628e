/*
 * Formula function KI_ChildTotalExternalCareIllness, which returns the calculator's
 * childLoanInterest for the current tax declaration; withArguments makes a new instance for the
 * given arguments rather than changing this one.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalExternalCareIllness extends AbstractChildCountDeduction {
    private static final Logger logger = Logger.getLogger(ChildTotalExternalCareIllness.class.getName());

    public ChildTotalExternalCareIllness() {
        super(null);
    }

    public ChildTotalExternalCareIllness(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalExternalCareIllness(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalExternalCareIllness";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // A missing declaration or calculator gives null, and so does an amount of exactly 0,
        // which toNullableDouble turns into null.
        return toNullableDouble(getCalculator().childLoanInterest(getTaxDeclaration()));
    }
}
