/*
 * Formula function KI_ChildTotalDeductionForSchoolChildren, which returns the calculator's
 * childHousingDeduction for the current tax declaration; withArguments wraps new arguments in a
 * fresh instance.
 */
package unnamed;

import java.util.logging.Logger;

public class SchoolChildTotalDeduction extends AbstractChildCountDeduction {
    private static final Logger logger = Logger.getLogger(SchoolChildTotalDeduction.class.getName());

    public SchoolChildTotalDeduction() {
        super(null);
    }

    public SchoolChildTotalDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SchoolChildTotalDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalDeductionForSchoolChildren";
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
        return toNullableDouble(getCalculator().childHousingDeduction(getTaxDeclaration()));
    }
}
