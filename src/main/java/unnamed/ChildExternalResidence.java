/*
 * Formula function that resolves a ChildParentsRelationType from its argument id and returns,
 * through applyArg, the calculator's child health deduction for that relation on the current tax
 * declaration. A missing declaration, calculator or relation yields null.
 */
package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildExternalResidence extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildExternalResidence.class.getName());

    public ChildExternalResidence() {
        super(null);
    }

    public ChildExternalResidence(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildExternalResidence(arguments);
    }

    /**
     * Returns a fixed name; every function class here returns a different string.
     */
    @Override
    public String getName() {
        return "KI_ChildExternalResidence";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // The relation is fetched again on each getValue call rather than being stored, so a
        // change in the registry shows up on the next evaluation.
        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if(type == null) {
            return null;
        }

        return applyArg(getCalculator().childHealthDeductionByRelation(getTaxDeclaration(), type));
    }

}
