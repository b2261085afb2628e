/*
 * Formula function that returns, through applyArg, the calculator's child education deduction for
 * the current tax declaration. It takes no relation argument and yields null if the declaration or
 * calculator is missing.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalDeduction extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildTotalDeduction.class.getName());

    public ChildTotalDeduction() {
        super(null);
    }

    public ChildTotalDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // Both guards above ensure childEducationDeduction is called only with a non-null
        // declaration.
        return applyArg(getCalculator().childEducationDeduction(getTaxDeclaration()));
    }


}
