/*
 * Script function securityAdditionDate returns the date of the first filtered security
 * transaction. It does so only when the opening balance from position 1 is null or zero. A nonzero
 * opening balance gives null, and so does an empty list after filtering.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class SecurityAdditionDateFunction
        extends AbstractSecurityTransactionFunction {

    private static final Logger LOGGER = Logger.getLogger(SecurityAdditionDateFunction.class.getName());

    @Override
    public String getFunctionName() {
        return "securityAdditionDate";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globals, openingBalance, securityTransactionIntf)";
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        IUtcTaxGlobalsCH globals = createGlobalsBridge(scopeView);

        BigDecimal balance = (BigDecimal) getOperand(1).getValue4(scopeView);
        // Example: an opening balance of 0 or null passes on, while 5 returns null at once without
        // loading any transactions.
        if ((balance != null) && (DecimalMath.compareNullable(balance, BigDecimal.ZERO) != 0)) {
            return null;
        }

        List<SecurityTransaction> transactions = filterTransactions(globals, loadTransactions(2, scopeView));
        if (transactions.size() == 0) {
            return null;
        }

        // Takes index 0 of the list in the order filterTransactions returns it.
        return transactions.get((0)).getDate();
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
