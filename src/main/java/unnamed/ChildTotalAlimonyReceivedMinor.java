/*
 * Formula function that returns, through applyArg, the calculator's other child deduction for the
 * current tax declaration. It needs no relation argument and returns null when the declaration or
 * the calculator is missing.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalAlimonyReceivedMinor extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildTotalAlimonyReceivedMinor.class.getName());

    public ChildTotalAlimonyReceivedMinor() {
        super(null);
    }

    public ChildTotalAlimonyReceivedMinor(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalAlimonyReceivedMinor(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalAlimonyReceivedMinor";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // Reached only after both guards, so childOtherDeduction always gets a non-null
        // declaration.
        return applyArg(getCalculator().childOtherDeduction(getTaxDeclaration()));
    }

}
