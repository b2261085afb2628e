/*
 * Formula function that resolves a ChildParentsRelationType from its argument id and returns,
 * through applyArg, the calculator's child housing deduction for that relation on the current tax
 * declaration. It differs from its neighbours in passing ModuleType.CH to the base class.
 */
package unnamed;

import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildTaxDeductionCH extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildTaxDeductionCH.class.getName());

    public ChildTaxDeductionCH() {
        // Both constructors pass ModuleType.CH, so every instance, including those built by
        // withArguments, carries that module type.
        super(ModuleType.CH);
    }

    public ChildTaxDeductionCH(FormulaNode[] arguments) {
        super(ModuleType.CH, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTaxDeductionCH(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTaxDeductionCH";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // Null for an unresolved relation stops evaluation; a bean that is not a
        // ChildParentsRelationType throws ClassCastException at the cast.
        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if(type == null) {
            return null;
        }

        return applyArg(getCalculator().childHousingDeductionByRelation(getTaxDeclaration(), type));
    }


}
