/*
 * Person with state flags such as minor, exempt, retired and eligible, plus a taxable income and
 * an amount. No member here changes them: eligible starts true, the other flags false, and the
 * numbers zero. isMinorOrExempt combines the inherited age test with the exempt flag.
 */
package unnamed;

import java.util.logging.Logger;

public class InsuredPerson extends PersonBase {
    private static final Logger logger = Logger.getLogger(InsuredPerson.class.getName());

    public InsuredPerson() {
        code = 0;
    }

    public boolean isMinorOrExempt() {
        return isMinor() || isExempt();
    }

    private String remark = "";

    public boolean isRetired() {
        return retired;
    }

    private boolean retired;

    public boolean isReduced() {
        return reduced;
    }

    private boolean reduced = false;

    public boolean isSpecial() {
        return special;
    }

    private boolean special = false;

    public boolean isExempt() {
        return exempt;
    }

    private boolean exempt = false;

    public boolean isDisabled() {
        return disabled;
    }

    private boolean disabled = false;
    private short code;

    public boolean isEligible() {
        return eligible;
    }

    private boolean eligible = true;
    private double income = 0;

    public double getTaxableIncome() {
        return taxableIncome;
    }

    private double taxableIncome = 0;

    // a limit of zero or less means no limit
    public boolean isIncomeWithinLimit(double limit) {
        // Example: taxable income 50000 with limit 40000 gives false, and with limit 0 gives true.
        if (limit > 0) {
            return getTaxableIncome() <= limit;
        }
        return true;
    }

    private int groupId = -1;

    private double amount = 0.0;

    public double getAmount() {
        return amount;
    }

}
