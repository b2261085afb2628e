/*
 * Formula function that returns, through applyArg, the calculator's child asset deduction for the
 * current tax declaration. It takes no relation argument and returns null when the declaration or
 * calculator is missing.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalDeductionExtern extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildTotalDeductionExtern.class.getName());

    public ChildTotalDeductionExtern() {
        super(null);
    }

    public ChildTotalDeductionExtern(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalDeductionExtern(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalDeductionExtern";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // Runs only when both guards pass, so childAssetDeduction never receives a null
        // declaration.
        return applyArg(getCalculator().childAssetDeduction(getTaxDeclaration()));
    }


}
