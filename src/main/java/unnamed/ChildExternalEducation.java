/*
 * Formula function that turns its argument id into a ChildParentsRelationType and returns, through
 * applyArg, the calculator's child support deduction for that relation on the current tax
 * declaration. It gives null when the declaration, the calculator or the relation cannot be found.
 */
package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildExternalEducation extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildExternalEducation.class.getName());

    public ChildExternalEducation() {
        super(null);
    }

    public ChildExternalEducation(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildExternalEducation(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildExternalEducation";
    }

    @Override
    public Object getValue() {
        // The declaration is checked first, then the calculator; either one being null ends
        // evaluation with null before the registry is touched.
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // The cast assumes the registry bean for this id is a ChildParentsRelationType; any other
        // bean type throws ClassCastException.
        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if(type == null) {
            return null;
        }

        return applyArg(getCalculator().childSupportDeductionByRelation(getTaxDeclaration(), type));
    }

}
