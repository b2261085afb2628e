/*
 * Caps a private debt interest amount for an expression function. evaluate reads the amount from
 * operand 2. Only when the amount is present does it build a revenue bridge from operand 1 and
 * compare the amount, via DecimalMath.minStrict, against 50000 plus the revenue's debt interests
 * limit base. passesFilter accepts any globals item, but from revenue only DebtInterestsLimitBase.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Limits private debt interest deductions.
 */
public class PrivateDebtInterestsDeduction extends InterfaceBridgeProvider {

    private final static Logger logger = Logger.getLogger(PrivateDebtInterestsDeduction.class.getName());

    /**
     * A fixed amount added to the limit base to form the comparison bound; with a limit base of
     * 20000 the bound is 70000.
     */
    private final static BigDecimal debtInterestCap = new BigDecimal("50000");

    @Override
    public String getFunctionName() {
        return "privateDebtInterestsDeduction";
    }

    @Override
    protected int getMaxArgCount() {
        return 4;
    }

    /**
     * Three operands are required (globals, revenue, amount), and a fourth, the canton code, is
     * optional.
     */
    @Override
    protected int getMinArgCount() {
        return 3;
    }

    @Override
    protected Object evaluate(ScopeView scope) {
        BigDecimal value = (BigDecimal) getOperand(2).getValue4(scope);

        // A null amount is returned as it is, without creating the revenue bridge.
        if (value != null) {
            IUtcRevenue revenueBridge = createRevenueBridge(1, scope);

            value = DecimalMath.minStrict(value, DecimalMath.add(debtInterestCap, revenueBridge.getDebtInterestsLimitBase()));
        }

        return value;
    }

    @Override
    protected boolean passesFilter(ScopeView scope, ItemChange item) {
        IUtcId id = createInterfaceId(item.getInterfaceName(), item.getItemName());

        if (id instanceof IUtcTaxGlobalsCH.GlobalsId) {
            return true;
        } else if (id instanceof IUtcRevenue.RevenueId) {
            // Any revenue id other than DebtInterestsLimitBase falls out of this switch to the
            // final return false.
            switch ((IUtcRevenue.RevenueId) id) {
                case DebtInterestsLimitBase:
                    return true;
            }
        }

        return false;
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsIntf, revenueIntf, amount [, cantonCode])";
    }
}
