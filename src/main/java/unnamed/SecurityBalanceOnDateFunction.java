/*
 * Script function securityBalanceOnDate computes the holding of a security on a given day. When an
 * opening balance or any filtered transaction exists, it accumulates them up to that day.
 * Otherwise it falls back on the face value quantity, bounded by addition and divestiture dates
 * inside the tax period. Either result passes through DecimalUtils.positiveOrDefault with zero as
 * the default. A missing day or a missing period bound gives null.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class SecurityBalanceOnDateFunction
        extends AbstractSecurityTransactionFunction {

    static final Logger LOGGER = Logger.getLogger(SecurityBalanceOnDateFunction.class.getName());

    @Override
    public String getFunctionName() {
        return "securityBalanceOnDate";
    }

    @Override
    public String getSignature() {
        return getFunctionName()
                + "(globals, day, faceValueQuantity, addition, divestiture, openingBalance, securityTransactionIntf)";
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        IUtcTaxGlobalsCH globals = createGlobalsBridge(scopeView);

        Date day = (Date) getOperand(1).getValue4(scopeView);

        // Both period bounds are checked here because getBalanceWithoutTransactions compares every
        // date against them.
        if ((day == null) || (globals.getPeriodFrom() == null) || (globals.getPeriodTo() == null)) {
            return null;
        }

        BigDecimal faceValueQuantity = (BigDecimal) getOperand(2).getValue4(scopeView);
        Date addition = (Date) getOperand(3).getValue4(scopeView);
        Date divestiture = (Date) getOperand(4).getValue4(scopeView);
        BigDecimal openingBalance = (BigDecimal) getOperand(5).getValue4(scopeView);

        List<SecurityTransaction> transactions = filterTransactions(globals, loadTransactions(6, scopeView));
        BigDecimal balance = null;
        // Transaction data takes priority: the face value, addition and divestiture arguments are
        // ignored whenever an opening balance or a transaction is present.
        if ((openingBalance != null) || (transactions.size() > 0)) {
            balance = accumulateUntil(day, openingBalance, transactions);
        } else {
            balance = getBalanceWithoutTransactions(globals, day, faceValueQuantity, addition, divestiture);
        }

        return DecimalUtils.positiveOrDefault(balance, BigDecimal.ZERO);
    }

    /**
     * Dates outside the period are dropped, so they cannot exclude the day. Example: quantity 100
     * and an addition within the period on 1 March. A day of 1 February returns null; 1 March or
     * later returns 100, unless a divestiture within the period falls before the day.
     */
    private BigDecimal getBalanceWithoutTransactions(IUtcTaxGlobalsCH globals, Date day,
            BigDecimal faceValueQuantity, Date addition, Date divestiture) {
        Date periodFrom = globals.getPeriodFrom();
        Date periodTo = globals.getPeriodTo();

        if ((faceValueQuantity == null) || (!isWithinPeriod(day, periodFrom, periodTo))) {
            return null;
        }

        Date effectiveAddition = null;
        if (isWithinPeriod(addition, periodFrom, periodTo)) {
            effectiveAddition = addition;
        }

        Date effectiveDivestiture = null;
        if (isWithinPeriod(divestiture, periodFrom, periodTo)) {
            effectiveDivestiture = divestiture;
        }

        if ((effectiveAddition != null) && (effectiveAddition.compareTo(day) > 0)) {
            return null;
        }
        // A divestiture on the day itself is not before it, so that day still returns the
        // quantity; likewise an addition on the day counts.
        if ((effectiveDivestiture != null) && (effectiveDivestiture.compareTo(day) < 0)) {
            return null;
        }

        return faceValueQuantity;
    }

    @Override
    protected int getMinArgCount() {
        return 7;
    }

    @Override
    protected int getMaxArgCount() {
        return 7;
    }
}
