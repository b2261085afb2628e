/*
 * Formula function SP_SupportedPersonCountInsuranceDeduction, which returns the calculator's
 * disabledAidsDeduction for the current tax declaration; withArguments makes a new instance for
 * the given arguments rather than changing this one.
 */
package unnamed;

import java.util.logging.Logger;

public class SupportedPersonCountInsuranceDeduction extends AbstractDisabledPersonDeduction {
    private static final Logger logger = Logger.getLogger(SupportedPersonCountInsuranceDeduction.class.getName());

    public SupportedPersonCountInsuranceDeduction() {
        super(null);
    }

    public SupportedPersonCountInsuranceDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SupportedPersonCountInsuranceDeduction(arguments);
    }

    @Override
    public String getName() {
        return "SP_SupportedPersonCountInsuranceDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // A missing declaration or calculator gives null, as does an amount of exactly 0, which
        // toNullableDouble turns into null.
        return toNullableDouble(getCalculator().disabledAidsDeduction(getTaxDeclaration()));
    }
}
