/*
 * Formula function KI_ChildTotalDeductionForPreSchoolChildren, which returns the calculator's
 * childMealDeduction for the current tax declaration; withArguments makes a new instance for the
 * given arguments rather than changing this one.
 */
package unnamed;

import java.util.logging.Logger;

public class PreSchoolChildTotalDeduction extends AbstractChildCountDeduction {
    private static final Logger logger = Logger.getLogger(PreSchoolChildTotalDeduction.class.getName());

    public PreSchoolChildTotalDeduction() {
        super(null);
    }

    public PreSchoolChildTotalDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new PreSchoolChildTotalDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalDeductionForPreSchoolChildren";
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
        return toNullableDouble(getCalculator().childMealDeduction(getTaxDeclaration()));
    }
}
