package unnamed;

import java.util.logging.Logger;

/**
 * Formula function returning the calculator's total child deduction restricted to minor children.
 * It takes no relation type argument and returns null when the declaration or the calculator is
 * missing.
 */
public class ChildTotalDeductionForMinorChildren extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildTotalDeductionForMinorChildren.class.getName());

    public ChildTotalDeductionForMinorChildren() {
        super(null);
    }

    public ChildTotalDeductionForMinorChildren(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalDeductionForMinorChildren(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalDeductionForMinorChildren";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        return applyArg(getCalculator().childEducationAllowance(getTaxDeclaration()));
    }


}
