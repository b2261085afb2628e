/*
 * Formula function that returns, through applyArg, the calculator's child transport deduction for
 * the current tax declaration. It takes no relation argument and yields null when the declaration
 * or calculator is missing.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildTotalAlimonyPaidMinor extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildTotalAlimonyPaidMinor.class.getName());

    public ChildTotalAlimonyPaidMinor() {
        super(null);
    }

    public ChildTotalAlimonyPaidMinor(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalAlimonyPaidMinor(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalAlimonyPaidMinor";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        // A missing calculator gives null here, so childTransportDeduction is reached only with
        // both the calculator and the declaration present.
        if(getCalculator() == null){
            return null;
        }

        return applyArg(getCalculator().childTransportDeduction(getTaxDeclaration()));
    }

}
