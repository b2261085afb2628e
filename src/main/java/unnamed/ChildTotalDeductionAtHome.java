/*
 * Formula function that returns, through applyArg, the calculator's child income deduction for the
 * current tax declaration, with no relation argument. It returns null when either the declaration
 * or the calculator is missing.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalDeductionAtHome extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildTotalDeductionAtHome.class.getName());

    public ChildTotalDeductionAtHome() {
        super(null);
    }

    public ChildTotalDeductionAtHome(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalDeductionAtHome(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalDeductionAtHome";
    }

    @Override
    public Object getValue() {
        // Checked before the calculator, so a missing declaration yields null even when a
        // calculator exists.
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        return applyArg(getCalculator().childIncomeDeduction(getTaxDeclaration()));
    }


}
