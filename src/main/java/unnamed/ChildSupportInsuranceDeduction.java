/*
 * Formula function that resolves a ChildParentsRelationType from its argument id and returns,
 * through applyArg, the calculator's child income deduction for that relation on the current tax
 * declaration. It yields null when the declaration, the calculator or the relation is absent.
 */
package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class ChildSupportInsuranceDeduction extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(ChildSupportInsuranceDeduction.class.getName());

    public ChildSupportInsuranceDeduction() {
        super(null);
    }

    public ChildSupportInsuranceDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildSupportInsuranceDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildSupportInsuranceDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // Runs only after both guards pass, so the registry lookup is skipped entirely when there
        // is nothing to compute against.
        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if(type == null) {
            return null;
        }

        // The raw calculator result is handed to applyArg, which also receives every other result
        // in this family.
        return applyArg(getCalculator().childIncomeDeductionByRelation(getTaxDeclaration(), type));
    }

}
