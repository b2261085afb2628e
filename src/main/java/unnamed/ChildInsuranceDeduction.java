/*
 * Formula function that looks up a ChildParentsRelationType by its argument id and returns,
 * through applyArg, the calculator's child care deduction for that relation on the current tax
 * declaration. It returns null if the declaration, calculator or relation is missing.
 */
package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildInsuranceDeduction extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildInsuranceDeduction.class.getName());

    public ChildInsuranceDeduction() {
        super(null);
    }

    public ChildInsuranceDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildInsuranceDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildInsuranceDeduction";
    }

    @Override
    public Object getValue() {
        // Evaluating before a declaration is set yields null, not an exception, because this check
        // precedes every other call.
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // An id that resolves to null ends evaluation with null; a bean of another type fails the
        // cast.
        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if(type == null) {
            return null;
        }

        return applyArg(getCalculator().childCareDeductionByRelation(getTaxDeclaration(), type));
    }

}
