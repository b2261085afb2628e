/*
 * Computes an insurance premium deduction for natural-person tax, only for the cantons listed in
 * isImplemented. calculate picks the path by canton: BE yields a value only for the federal part,
 * FR uses the constants-based premium deduction federally and a fixed-amount formula plus
 * per-person counts for the cantonal part, and every other listed canton uses the constants-based
 * deduction. Both deduction helpers read marital status and pillar data from the tax context and
 * end by scaling through applyFactor. A non-positive result or any thrown error makes calculate
 * return null.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class which calculates the insurance premium
 *
 */
public class InsurancePremiumCalculator extends AbzugCalculatorBase {

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(InsurancePremiumCalculator.class.getName());

    /**
     * Create the insurance premium calculator.
     */
    public InsurancePremiumCalculator(Arguments args) {
        super("VP_VersPraemienCalculator", args);        
    }

    /**
     * Get the index of the single argument
     */
    @Override
    protected int getSingleArgIndex() {
        return 0;
    }

    /**
     * Get the index of the bund argument
     */
    @Override
    protected int getBundArgIndex() {
        return 1;
    }

    /**
     * Checks if this Calculator is implemented for the Kanton and tax
     *
     * @return true if the calculator is implemented for Kanton and Steuerart
     *         false otherwise
     */
    @Override
    public boolean isImplemented() {
        // Any tax type other than TYPE_NP is rejected before the canton is looked at.
        if (!TaxType.TYPE_NP.equals(getTypeInfo())) {
            return false;
        }

        // Cantons not listed here fall to default and are reported as not implemented.
        switch (getKantonInfo()) {
            case AI:
            case BE:
            case GL:
            case FR:
            case LU:
            case NE:
            case NW:
            case OW:
            case SH:
            case SO:
            case TG:
            case UR:
            case ZH:
                return true;
            default:
                return false;
        }
    }

    /**
     * Actually do the calculation
     */
    @Override
    public Double calculate() {
        // Stays null unless a positive deduction is computed, so zero, negative and failed results
        // all come back as null.
        Double result = null;

        try {
            double lvalue = 0.0;

            switch (getKantonInfo()) {
                case BE:
                    // For BE only the federal run produces a value; the cantonal run logs a
                    // warning with an exception for its stack trace and leaves the result null.
                    if (isForBund()) {
                        lvalue = getPremiumDeduction();
                        if (lvalue > 0) {
                            result = new Double(lvalue);
                        }
                    } else {
                        logger.log(Level.WARNING, "unexpected", new Exception("Calculation for cantonal insurance deduction for BE is not implemented, only the federal part is available."));
                    }
                    break;
                case FR:
                    // FR splits by level: the federal run uses the constants table, the cantonal
                    // run uses getFallbackDeduction.
                    if (isForBund()) {
                        lvalue = getPremiumDeduction();
                    } else {
                        lvalue = getFallbackDeduction();
                    }
                    if (lvalue > 0) {
                        result = new Double(lvalue);
                    }
                    break;
                default:
                    lvalue = getPremiumDeduction();
                    if (lvalue > 0) {
                        result = new Double(lvalue);
                    }
                    break;
            }
        } catch (Throwable ex) {
            // Throwable is caught so that any error from the context, counters or constants is
            // logged and the result stays null instead of propagating.
            logException(ex);
        }
        return result;
    }

    /**
     * Deduction taken from the module constants, depending on marital status
     * and contributions.
     */
    private double getPremiumDeduction() {
        IModuleConstantsNp constants = getModuleConstants();
        boolean familyMarried = false;
        boolean hasPillarPayments = false;
        // Without a tax context both flags stay false, so only a single run can get a non-zero
        // value, taken from the rate without contributions.
        if (getTaxContext() != null) {

            if (getTaxContext().getFamilyInfoProvider() != null) {
                familyMarried = DataTools.getBooleanValue(getTaxContext().getFamilyInfoProvider().getExtraSheet());
            } else {
                System.err.println("WARN! " + getName() + ": Unable to obtain getFamilyInfoProvider!");
            }

            if (getTaxContext().getTaxData() != null) {
                hasPillarPayments = DataTools.getBooleanValue(getTaxContext().getTaxData().getSaeulenSheet());
            } else {
                System.err.println("WARN! " + getName() + ": Unable to obtain the tax data!");
            }
        }

        double lvalue = 0.0;
        if (hasPillarPayments) {
            // The marital status must agree with the single flag: married with a non-single run,
            // or unmarried with a single run. A mismatch, such as a married household in a single
            // run, leaves lvalue at 0.0, so calculate returns null.
            if (familyMarried && !isForSingle()) {
                lvalue = constants.get_VP_Abzug_VP_Mit_Beitrag_Married();
            } else if (!familyMarried && isForSingle()) {
                lvalue = constants.get_VP_Abzug_VP_Mit_Beitrag_Single();
            }
        } else {
            if (familyMarried && !isForSingle()) {
                lvalue = constants.get_VP_Abzug_VP_Ohne_Beitrag_Married();
            } else if (!familyMarried && isForSingle()) {
                lvalue = constants.get_VP_Abzug_VP_Ohne_Beitrag_Single();
            }
        }
        lvalue = applyFactor(lvalue);
        return lvalue;
    }

    /**
     * Alternative deduction calculation for the cantonal part in FR.
     */
    private double getFallbackDeduction() {
        boolean familyMarried = false;
        int firstSheetPersonCount = 0;
        int secondSheetPersonCount = 0;
        if (getTaxContext() != null) {
            if (getTaxContext().getFamilyInfoProvider() != null) {
                ModuleProvider provider = getTaxContext().getFamilyInfoProvider();
                familyMarried = DataTools.getBooleanValue(provider.getExtraSheet());
                // Each count takes its own fresh snapshot from the provider's counters; children
                // and students are counted separately.
                firstSheetPersonCount = provider.getCounters().newSnapshot().countChildren();
                secondSheetPersonCount = provider.getCounters().newSnapshot().countStudents();
            } else {
                System.err.println("WARN! " + getName() + ": Unable to obtain getFamilyInfoProvider!");
            }
        }
        double lvalue = 0.0;
        // The base amount depends only on marital status; missing family info counts as unmarried
        // with no children and no students.
        if (familyMarried) {
            lvalue = 8760.0;
        } else {
            lvalue = 4380.0;
        }
        // Each child adds 1040 and each student 4040; a married household with two children and
        // one student gives 8760 + 2080 + 4040 = 14880 before applyFactor.
        lvalue += firstSheetPersonCount * 1040 + secondSheetPersonCount * 4040.0;
        lvalue = applyFactor(lvalue);
        return lvalue;
    }
}
