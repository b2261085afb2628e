/*
 * Formula function that resolves its argument id to a ChildParentsRelationType bean and returns,
 * through applyArg, the calculator's deduction for that relation on the current tax declaration.
 * It yields null when the declaration, the calculator or the relation bean is missing.
 */
package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildDeduction extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildDeduction.class.getName());

    public ChildDeduction() {
        super(null);
    }

    public ChildDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // The bean is cast straight to ChildParentsRelationType, so an id that names a bean of
        // another type throws ClassCastException; a null result stops evaluation below.
        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if(type == null) {
            return null;
        }

        return applyArg(getCalculator().childDeductionByRelation(getTaxDeclaration(), type));
    }


}
