/*
 * Formula function SP_SupportedPersonTotalDeduction, which returns the calculator's
 * disabledCareDeduction for the current tax declaration; withArguments wraps new arguments in a
 * fresh instance.
 */
package unnamed;

import java.util.logging.Logger;

public class SupportedPersonTotalDeduction extends AbstractDisabledPersonDeduction {
    private static final Logger logger = Logger.getLogger(SupportedPersonTotalDeduction.class.getName());

    public SupportedPersonTotalDeduction() {
        super(null);
    }

    public SupportedPersonTotalDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SupportedPersonTotalDeduction(arguments);
    }

    @Override
    public String getName() {
        return "SP_SupportedPersonTotalDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // Null when the declaration or the calculator is missing, and also when the amount is
        // exactly 0, as toNullableDouble maps 0 to null.
        return toNullableDouble(getCalculator().disabledCareDeduction(getTaxDeclaration()));
    }
}
