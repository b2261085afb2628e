/*
 * Formula function that looks up a ChildParentsRelationType from its argument id and returns,
 * through applyArg, the calculator's child care cost for that relation on the current tax
 * declaration. A missing declaration, calculator or relation makes it return null.
 */
package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildDeductionFactor extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildDeductionFactor.class.getName());

    public ChildDeductionFactor() {
        super(null);
    }

    public ChildDeductionFactor(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildDeductionFactor(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildDeductionFactor";
    }

    @Override
    public Object getValue() {
        // Checked before the registry lookup, so no bean is fetched when there is no declaration
        // or calculator to compute against.
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // Returning null for an unresolved relation means childCareCostByRelation is only ever
        // called with a non-null type.
        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if(type == null) {
            return null;
        }

        return applyArg(getCalculator().childCareCostByRelation(getTaxDeclaration(), type));
    }


}
