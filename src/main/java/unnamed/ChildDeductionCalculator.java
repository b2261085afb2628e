package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Class which calculates the child deduction
 *
 */
public class ChildDeductionCalculator extends AbzugCalculatorBase {

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(ChildDeductionCalculator.class.getName());

    /**
     * Create the child deduction calculator.
     */
    public ChildDeductionCalculator(Arguments args) {
        super("VP_KinderAbzugCalculator", args);
    }

    /**
     * Get the index of the single argument
     */
    @Override
    protected int getSingleArgIndex() {
        return -1;
    }

    /**
     * Get the index of the bund argument
     */
    @Override
    protected int getBundArgIndex() {
        return 0;
    }

    /**
     * Checks if this Calculator is implemented for the Kanton and tax
     *
     * @return true if the calculator is implemented for Kanton and Steuerart
     *         false otherwise
     */
    @Override
    public boolean isImplemented() {
        if (!TaxType.TYPE_NP.equals(getTypeInfo())) {
            return false;
        }

        // Every canton falls into the default branch, so any natural-person calculation is
        // implemented.
        switch (getKantonInfo()) {
            default:
                return true;
        }
    }

    /**
     * Actually do the calculation
     */
    @Override
    public Double calculate() {
        Double result = null;

        // Exceptions from the constants or the context are logged and give a null result.
        try {
            double lvalue = 0.0;

            switch (getKantonInfo()) {
                default:
                    lvalue = getChildDeduction();
                    // A zero or negative deduction yields null rather than 0.0.
                    if (lvalue > 0) {
                        result = new Double(lvalue);
                    }
                    break;
            }
        } catch (Throwable ex) {
            logException(ex);
        }
        return result;
    }

    /**
     * Calculates the child deduction.
     * Whether pillar 3a contributions are declared is taken from the tax data if available.
     * If not available, the amount without contributions applies.
     */
    private double getChildDeduction() {
        IModuleConstantsNp constants = getModuleConstants();
        boolean withPillarPayments = false;
        // Both the context and its tax data may be absent; then the rate without pillar payments is used.
        if (getTaxContext() != null && getTaxContext().getTaxData() != null) {
            withPillarPayments = DataTools.getBooleanValue(getTaxContext().getTaxData().getSaeulenSheet());
        }
        // The constant is chosen by the contributions first and only then scaled by the factor.
        return applyFactor(constants.get_VP_Abzug_Kinder(withPillarPayments));
    }
}
