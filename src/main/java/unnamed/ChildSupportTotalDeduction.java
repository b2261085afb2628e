/*
 * Formula function that returns, through applyArg, the calculator's child tax credit deduction for
 * the current tax declaration, or null when the declaration or calculator is missing.
 */
package unnamed;

public class ChildSupportTotalDeduction extends AbstractChildCountDeduction {

    public ChildSupportTotalDeduction() {
        super(null);
    }

    public ChildSupportTotalDeduction(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildSupportTotalDeduction(arguments);
    }

    @Override
    public String getName() {
        return "KI_ChildSupportTotalDeduction";
    }

    @Override
    public Object getValue() {
        // Both checks return null before childTaxCreditDeduction is called, so the calculator
        // never sees a null declaration.
        if (getTaxDeclaration() == null) {
            return null;
        }
        if(getCalculator() == null){
            return null;
        }

        return applyArg(getCalculator().childTaxCreditDeduction(getTaxDeclaration()));
    }

}
