package unnamed;

import com.beltavia.utc.domain.person.ChildParentsRelationType;

/**
 * Formula function returning the alimony the taxpayer paid for all children of the declaration,
 * minor and adult. It takes no relation type and returns null when the declaration or the
 * calculator is missing.
 */
public class ChildTotalAlimony extends AbstractChildCountDeduction {

    public ChildTotalAlimony() {
        super(null);
    }

    public ChildTotalAlimony(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalAlimony(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildTotalAlimony";
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        if (getCalculator() == null) {
            return null;
        }
        double total = 0;
        for (ChildParentsRelationType relation : getTaxDeclaration().getContent().getMainForm().getChildParentRelationsSnapshot()) {
            total += amount(relation.getTotalAlimonyAmountPaidForMinorChild());
            total += amount(relation.getTotalAlimonyAmountPaidForAdultChild());
        }
        return applyArg(total);
    }

    private static double amount(Double value) {
        return value != null ? value.doubleValue() : 0;
    }
}
