/*
 * Formula function that returns, through applyArg, the calculator's child care deduction for the
 * current tax declaration, without any relation argument. It yields null when the declaration or
 * calculator is missing.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalAssetDeduction extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildTotalAssetDeduction.class.getName());

    public ChildTotalAssetDeduction() {
        super(null);
    }

    public ChildTotalAssetDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalAssetDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalAssetDeduction";
    }

    @Override
    public Object getValue() {
        // The declaration check comes first, so an instance evaluated before any declaration
        // exists returns null at once.
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        return applyArg(getCalculator().childCareDeduction(getTaxDeclaration()));
    }


}
