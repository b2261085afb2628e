/*
 * Formula function SP_SupportedPersonInsuranceDeduction, which finds a DisabledPersonSupportType
 * bean by the id from getArgumentId and returns the calculator's disabledSupportAmount for that
 * bean and the current tax declaration.
 */
package unnamed;

import com.beltavia.utc.domain.person.DisabledPersonSupportType;

import java.util.logging.Logger;

public class SupportedPersonInsuranceDeduction extends AbstractDisabledPersonDeduction {
    private static final Logger logger = Logger.getLogger(SupportedPersonInsuranceDeduction.class.getName());

    public SupportedPersonInsuranceDeduction() {
        super(null);
    }

    public SupportedPersonInsuranceDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SupportedPersonInsuranceDeduction(arguments);
    }

    @Override
    public String getName() {
        return "SP_SupportedPersonInsuranceDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        // The id is looked up in the UtdRegistry of the UtcContext; when no bean matches, the
        // result is null, just as it is without a declaration or calculator.
        DisabledPersonSupportType supportType = (DisabledPersonSupportType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if (supportType == null) {
            return null;
        }
        // An amount of exactly 0 is returned as null through toNullableDouble.
        return toNullableDouble(getCalculator().disabledSupportAmount(getTaxDeclaration(), supportType));
    }
}
