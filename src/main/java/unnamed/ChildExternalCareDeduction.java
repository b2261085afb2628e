/*
 * Formula function that maps its argument id to a ChildParentsRelationType and returns, through
 * applyArg, the calculator's child asset deduction for that relation on the current tax
 * declaration. It returns null if the declaration, the calculator or the relation is absent.
 */
package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildExternalCareDeduction extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildExternalCareDeduction.class.getName());

    public ChildExternalCareDeduction() {
        super(null);
    }

    public ChildExternalCareDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildExternalCareDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildExternalCareDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // The lookup depends on the argument id, so it can only succeed once arguments have been
        // supplied through the second constructor or withArguments.
        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if(type == null) {
            return null;
        }

        return applyArg(getCalculator().childAssetDeductionByRelation(getTaxDeclaration(), type));
    }

}
