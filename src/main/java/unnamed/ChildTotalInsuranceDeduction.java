/*
 * Formula function KI_ChildTotalInsuranceDeduction, which returns the calculator's
 * childPensionContribution for the current tax declaration; withArguments makes a new instance for
 * the given arguments rather than changing this one.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalInsuranceDeduction extends AbstractChildCountDeduction {
    private static final Logger logger = Logger.getLogger(ChildTotalInsuranceDeduction.class.getName());

    public ChildTotalInsuranceDeduction() {
        super(null);
    }

    public ChildTotalInsuranceDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalInsuranceDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalInsuranceDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // A missing declaration or calculator gives null, as does an amount of exactly 0, which
        // toNullableDouble turns into null.
        return toNullableDouble(getCalculator().childPensionContribution(getTaxDeclaration()));
    }
}
