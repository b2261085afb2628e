/*
 * Returns the notional equity capital interest rate for a tax year. evaluate casts operand 0 to
 * BigDecimal and hands it to TaxRateTable.rateForYear, returning that result unchanged.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Defines the notional equity capital interest rate for a 'year' value attribute.
 */
public class NotionalEquityCapitalInterestRate extends AbstractOperandFunction {

    private final static Logger logger = Logger.getLogger(NotionalEquityCapitalInterestRate.class.getName());

    @Override
    public String getFunctionName() {
        return "notionalEquityCapitalInterestRate";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(taxYear)";
    }

    @Override
    protected final Object evaluate(ScopeView scope) {
        BigDecimal year = (BigDecimal) getOperand(0).getValue4(scope);

        return TaxRateTable.rateForYear(year);
    }

    /**
     * Exactly one operand, the tax year, since both the minimum and the maximum argument counts
     * are 1.
     */
    @Override
    protected int getMinArgCount() {
        return 1;
    }

    @Override
    protected int getMaxArgCount() {
        return 1;
    }
}
