package unnamed;

import java.util.logging.Logger;

/**
 * Class which calculates the two earner deduction
 *
 */
public class TwoEarnerDeductionCalculator extends AbzugCalculatorBase {

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(TwoEarnerDeductionCalculator.class.getName());

    /**
     * Create the two earner deduction calculator.
     */
    public TwoEarnerDeductionCalculator(Arguments args) {
        super("GH_ZweiverdienerabzugCalculator", args);
    }

    /**
     * Get the index of the single argument
     */
    @Override
    protected int getSingleArgIndex() {
        // A negative index reads as having no single argument for this calculator; only the bund
        // index is used.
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
        // Only natural-person calculations are handled; every other type is reported as not
        // implemented.
        if (!TaxType.TYPE_NP.equals(getTypeInfo())) {
            return false;
        }

        // No canton has a case yet, so this always returns false even for the type that passes the
        // check above.
        switch (getKantonInfo()) {
            default:
                return false;
        }
    }

    /**
     * Actually do the calculation
     */
    @Override
    public Double calculate() {
        Double result = null;
        double lvalue = 0.0d;

        // Any exception is logged and swallowed, so callers get null rather than a thrown error.
        try {
            // Unmarried taxpayers, or a missing family info, end with a null result without
            // reading arguments.
            if (isMarried()) {
                getArguments();

                // Every listed canton only breaks, so the value stays 0.0 and the result stays
                // null.
                switch (getKantonInfo()) {
                    case OW:
                        break;
                    case FL:
                        break;
                    case FR:
                        break;
                    case SO:
                        break;
                    case NE:
                        break;
                    case NW:
                        break;
                }
                // Zero or negative amounts are reported as null, not as a zero deduction.
                if (lvalue > 0) {
                    result = new Double(lvalue);
                }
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
     * helper method: true, if the family info marks the taxpayer as married.
     * False if no family info is available.
     */
    private boolean isMarried() {
        boolean result = false;
        ModuleProvider provider = getFamilyInfo();
        // Without a family provider the taxpayer counts as not married.
        if (provider != null) {
            result = DataTools.getBooleanValue(provider.getExtraSheet());
        }
        return result;
    }
}
