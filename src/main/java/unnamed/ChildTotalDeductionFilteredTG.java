/*
 * Formula function built on the filtered-deduction base class that looks up an
 * IncomeDeductionRules service by tax year and module type and returns, through applyArg, its
 * person deduction for the current declaration and the base class's filter data. It returns null
 * when the declaration or the calculator is missing.
 */
package unnamed;

import com.beltavia.utc.calc.core.TaxCalcService;

import java.util.logging.Logger;

public class ChildTotalDeductionFilteredTG extends AbstractFilteredDeduction {
    private static final Logger LOGGER = Logger.getLogger(ChildTotalDeductionFilteredTG.class.getName());

    public ChildTotalDeductionFilteredTG() {
        super(null);
    }

    public ChildTotalDeductionFilteredTG(FormulaNode[] arguments) {
        super(null, arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ChildTotalDeductionFilteredTG(arguments);
    }

    @Override
    public String getName() {
        // Returned exactly as written, without the KI_ prefix that the child-count functions use.
        return "ChildTotalDeductionFilteredTG";
    }


    /**
     * Looks up the service for the current tax year and module type. Here the module type is
     * null, since the constructors pass null.
     */
    private <T extends TaxCalcService> T resolveService(Class<T> serviceClass) {
        // The class argument fixes the returned type, so getValue can call IncomeDeductionRules
        // methods without a cast.
        return getUtcContext()
                .getTaxRegistry()
                .get(getContext().getTaxYear(), getModuleType())
                .getTaxCalcService(serviceClass);
    }

    @Override
    public Object getValue() {
        if (getTaxDeclaration() == null) {
            return null;
        }
        // The result comes from the resolved service rather than the calculator, but a missing
        // calculator still makes the function return null.
        if(getCalculator() == null){
            return null;
        }
        // The service is resolved again on every evaluation, using the context's current tax year,
        // and is given both the declaration and getFilterData().
        return applyArg(resolveService(IncomeDeductionRules.class).getPersonDeduction(getTaxDeclaration(),getFilterData()));
    }

}
