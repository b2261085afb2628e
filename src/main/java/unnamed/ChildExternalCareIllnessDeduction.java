/*
 * Formula function that resolves a ChildParentsRelationType from its argument id and returns,
 * through applyArg, the calculator's child insurance deduction for that relation on the current
 * tax declaration. Missing declaration, calculator or relation leads to null.
 */
package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildExternalCareIllnessDeduction extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildExternalCareIllnessDeduction.class.getName());

    /**
     * Passes null as the module type to the base class; the argument-taking constructor below does
     * the same.
     */
    public ChildExternalCareIllnessDeduction() {
        super(null);
    }

    public ChildExternalCareIllnessDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildExternalCareIllnessDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildExternalCareIllnessDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        // A null relation returns before the calculator is called, so
        // childInsuranceDeductionByRelation never receives a null type.
        if(type == null) {
            return null;
        }

        return applyArg(getCalculator().childInsuranceDeductionByRelation(getTaxDeclaration(), type));
    }

}
