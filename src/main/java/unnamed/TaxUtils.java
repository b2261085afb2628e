/*
 * Adds amount truncation, a shared canton registry and a reference-number builder on top of the
 * TaxRules helpers.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Utilities for taxation data processing.
 */
public class TaxUtils extends TaxRules {

    private static final Logger logger = Logger.getLogger(TaxUtils.class.getName());

    /**
     * One registry instance is built when the class loads and is returned to every getCantons
     * caller.
     */
    private static final CantonRegistry cantons = new CantonRegistry();

    /**
     * Drops digits beyond the requested places by scaling, casting to long and dividing back, so
     * it truncates toward zero instead of rounding: 2.349 at 2 places gives 2.34, and -2.349 gives
     * -2.34.
     */
    public static double roundTo(double rawAmount, int decimalPlaces) {
        double roundedAmount = 0;

        switch (decimalPlaces) {
            case 1:
                {
                    roundedAmount = (long)(rawAmount * 10) / 10.0;
                    break;
                }

            case 2:
                {
                    roundedAmount = (long)(rawAmount * 100) / 100.0;
                    break;
                }

            case 3:
                {
                    roundedAmount = (long)(rawAmount * 1000) / 1000.0;
                    break;
                }

            case 4:
                {
                    roundedAmount = (long)(rawAmount * 10000) / 10000.0;
                    break;
                }

            case 5:
                {
                    roundedAmount = (long)(rawAmount * 100000) / 100000.0;
                    break;
                }

            // Any count other than 1 to 5, including 0 or a negative count, is treated as 5
            // places.
            default:
                {
                    roundedAmount = (long)(rawAmount * 100000) / 100000.0;
                    break;
                }
        }
        
        return roundedAmount;
    }

    public static CantonRegistry getCantons() {
        return cantons;
    }

    public static String buildReference(String caseManagerNumber, int formTypeNumber, String taxPeriod) {
        // The module code is fixed to NE whatever inputs are given, so every reference built here
        // carries it.
        String moduleCode = "NE";

        // Case number, fixed code 14, two-digit form type, module code, period and a trailing "C"
        StringBuffer refNumber = new StringBuffer();
        refNumber.append(caseManagerNumber);
        refNumber.append(BasicTools.rightSubstring("00" + String.valueOf(14), 2));
        refNumber.append(BasicTools.rightSubstring("00" + String.valueOf(formTypeNumber), 2));
        refNumber.append(moduleCode);
        refNumber.append(taxPeriod);
        refNumber.append("C");

        return refNumber.toString();
    }
}
