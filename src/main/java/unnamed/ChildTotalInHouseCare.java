/*
 * Formula function KI_ChildTotalInHouseCare, which returns the calculator's childTravelDeduction
 * for the current tax declaration; withArguments builds a fresh instance for new arguments.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalInHouseCare extends AbstractChildCountDeduction {
    private static final Logger logger = Logger.getLogger(ChildTotalInHouseCare.class.getName());

    public ChildTotalInHouseCare() {
        super(null);
    }

    public ChildTotalInHouseCare(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalInHouseCare(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalInHouseCare";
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
        return toNullableDouble(getCalculator().childTravelDeduction(getTaxDeclaration()));
    }
}
