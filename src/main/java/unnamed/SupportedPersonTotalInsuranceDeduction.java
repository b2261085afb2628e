/*
 * Formula function SP_SupportedPersonTotalInsuranceDeduction, which returns the calculator's
 * disabledMedicalDeduction for the current tax declaration; withArguments makes a new instance for
 * the given arguments rather than changing this one.
 */
package unnamed;

import java.util.logging.Logger;

public class SupportedPersonTotalInsuranceDeduction extends AbstractDisabledPersonDeduction {
    private static final Logger logger = Logger.getLogger(SupportedPersonTotalInsuranceDeduction.class.getName());

    public SupportedPersonTotalInsuranceDeduction() {
        super(null);
    }

    public SupportedPersonTotalInsuranceDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SupportedPersonTotalInsuranceDeduction(arguments);
    }

    @Override
    public String getName() {
        return "SP_SupportedPersonTotalInsuranceDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // A missing declaration or calculator gives null, and so does an amount of exactly 0,
        // which toNullableDouble turns into null.
        return toNullableDouble(getCalculator().disabledMedicalDeduction(getTaxDeclaration()));
    }
}
