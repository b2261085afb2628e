package unnamed;

import java.util.logging.Logger;

/**
 * Formula function returning the calculator's total child deduction restricted to adult children.
 * It takes no relation type argument and returns null when the declaration or the calculator is
 * missing.
 */
public class ChildTotalDeductionForAdultChildren extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildTotalDeductionForAdultChildren.class.getName());

    public ChildTotalDeductionForAdultChildren() {
        super(null);
    }

    public ChildTotalDeductionForAdultChildren(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalDeductionForAdultChildren(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalDeductionForAdultChildren";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        return applyArg(getCalculator().childInsuranceDeduction(getTaxDeclaration()));
    }


}
