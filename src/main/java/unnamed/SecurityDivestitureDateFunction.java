/*
 * Script function securityDivestitureDate accumulates the opening balance and the filtered
 * transactions up to the period end. If the result is null or zero, it returns the date of the
 * last transaction in the list. It returns null if the period end or the transactions are missing,
 * or if a nonzero balance remains.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class SecurityDivestitureDateFunction extends AbstractSecurityTransactionFunction {

    private static final Logger LOGGER = Logger.getLogger(SecurityDivestitureDateFunction.class.getName());

    @Override
    public String getFunctionName() {
        return "securityDivestitureDate";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globals, openingBalance, securityTransactionIntf)";
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        IUtcTaxGlobalsCH globals = createGlobalsBridge(scopeView);

        if (globals.getPeriodTo() == null) {
            return null;
        }

        BigDecimal openingBalance = (BigDecimal) getOperand(1).getValue4(scopeView);
        List<SecurityTransaction> transactions = filterTransactions(globals, loadTransactions(2, scopeView));
        if (transactions.size() == 0) {
            return null;
        }

        // A null balance is treated like zero here and still yields a date.
        BigDecimal balance = accumulateUntil(globals.getPeriodTo(), openingBalance, transactions);
        if ((balance != null) && (DecimalMath.compareNullable(balance, BigDecimal.ZERO) != 0)) {
            return null;
        }

        // Uses the list's final element, in the order filterTransactions produces.
        return transactions.get(transactions.size() - 1).getDate();
    }

    @Override
    protected int getMinArgCount() {
        return 3;
    }

    @Override
    protected int getMaxArgCount() {
        return 3;
    }
}
