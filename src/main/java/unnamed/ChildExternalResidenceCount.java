/*
 * Formula function that returns, through applyArg, the calculator's child education limit for the
 * current tax declaration. It takes no relation argument and returns null when the declaration or
 * calculator is missing.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildExternalResidenceCount extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildExternalResidenceCount.class.getName());

    public ChildExternalResidenceCount() {
        super(null);
    }

    public ChildExternalResidenceCount(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildExternalResidenceCount(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildExternalResidenceCount";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // Both guards above ensure childEducationLimit always receives a non-null declaration from
        // a non-null calculator.
        return applyArg(getCalculator().childEducationLimit(getTaxDeclaration()));
    }

}
