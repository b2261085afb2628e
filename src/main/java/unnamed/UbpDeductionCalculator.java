package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Class which calculates the VP_Abzug_UB_Personen deduction.
 *
 */
public class UbpDeductionCalculator extends AbzugCalculatorBase {

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(UbpDeductionCalculator.class.getName());

    /**
     * Create the UbpDeductionCalculator.
     */
    public UbpDeductionCalculator(Arguments args) {
        super("VP_UBP_AbzugCalculator", args);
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

        // Exceptions are logged and swallowed, so failure shows as a null result.
        try {
            double lvalue = 0.0;

            switch (getKantonInfo()) {
                default:
                    lvalue = getUbpDeduction();
                    // Zero or negative values yield null rather than 0.0.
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

    //
    // private helpers
    //

    /**
     * Calculates the VP_Abzug_UB_Personen deduction.
     */
    private double getUbpDeduction() {
        IModuleConstantsNp constants = getModuleConstants();
        // The same constant applies whatever the marital status; only the factor scales it.
        return applyFactor(constants.get_VP_Abzug_UB_Personen());
    }
}
