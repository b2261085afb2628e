/*
 * Formula function that returns the calculator's child savings deduction for the current tax
 * declaration, passed through applyArg. It returns null when the declaration or the calculator is
 * missing.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildCountInsuranceDeduction extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildCountInsuranceDeduction.class.getName());

    public ChildCountInsuranceDeduction() {
        // Passes null where the module type goes, unlike the variant that passes ModuleType.CH to
        // the same base class.
        super(null);
    }

    public ChildCountInsuranceDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildCountInsuranceDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildCountInsuranceDeduction";
    }

    @Override
    public Object getValue() {
        // Both guards run before any calculator call, so evaluating without a declaration or a
        // calculator yields null rather than reaching childSavingsDeduction.
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        return applyArg(getCalculator().childSavingsDeduction(getTaxDeclaration()));
    }


}
