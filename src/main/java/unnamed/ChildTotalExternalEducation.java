/*
 * Formula function KI_ChildTotalExternalEducation, which returns the calculator's
 * childCustodyDeduction for the current tax declaration; withArguments wraps new arguments in a
 * fresh instance.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalExternalEducation extends AbstractChildCountDeduction {
    private static final Logger logger = Logger.getLogger(ChildTotalExternalEducation.class.getName());

    public ChildTotalExternalEducation() {
        super(null);
    }

    public ChildTotalExternalEducation(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalExternalEducation(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalExternalEducation";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // Null without a tax declaration or a calculator, and also for an amount of exactly 0,
        // since toNullableDouble maps 0 to null.
        return toNullableDouble(getCalculator().childCustodyDeduction(getTaxDeclaration()));
    }
}
