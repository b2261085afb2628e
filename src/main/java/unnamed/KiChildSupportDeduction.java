/*
 * Formula function that resolves a ChildParentsRelationType from its argument id and picks between
 * two calculator amounts for that relation on the current tax declaration: the transport deduction
 * when it is positive, otherwise the meal deduction, passed through applyArg. It returns null when
 * the declaration, calculator or relation is missing.
 */
package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

public class KiChildSupportDeduction extends AbstractChildCountDeduction {

    private static final Logger LOGGER = Logger.getLogger(KiChildSupportDeduction.class.getName());

    public KiChildSupportDeduction() {
        super(null);
    }

    public KiChildSupportDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new KiChildSupportDeduction(arguments);
    }

    @Override
    public String getName() {
        // Formulas that use KI_ChildSupportDeduction resolve to
        // this class.
        return "KI_ChildSupportDeduction";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        // Both amounts below use this relation, so a null here stops evaluation before either
        // calculator method runs.
        ChildParentsRelationType type = (ChildParentsRelationType) getUtcContext().getUtdRegistry().findBeanById(getArgumentId());
        if(type == null) {
            return null;
        }

        // use the primary support deduction when positive, otherwise the fallback value
        if(getCalculator().childTransportDeductionByRelation(getTaxDeclaration(), type) > 0.0){
            // Example: a transport deduction of 150.0 passes the test, so that amount is returned
            // through applyArg and the meal deduction is never computed.
            return applyArg(getCalculator().childTransportDeductionByRelation(getTaxDeclaration(), type));
        }else{
            // Example: a transport deduction of 0.0, or any value not greater than zero, falls
            // through here, and the meal deduction for the same relation is returned instead.
            return applyArg(getCalculator().childMealDeductionByRelation(getTaxDeclaration(), type));
        }
    }

}
