/*
 * Function total(value(s)): sums a collection of BigDecimals or returns a single BigDecimal value
 * as is.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Collection;

public class TotalFunction extends AbstractOperandFunction {

    @Override
    protected final Object evaluate(ScopeView scope) {
        ValueNode operand = getOperand(0);
        BigDecimal v = null;
        Object val = operand.getValue4(scope);
        if (val instanceof Collection) {
            // The sum starts from null and each element is folded in with DecimalMath.add, e.g.
            // [1, 2, 3] gives 6; an empty collection never enters the loop and yields null.
            for (BigDecimal dv : (Collection<BigDecimal>) val) {
                v = DecimalMath.add(v, dv);
            }
        } else {
            // A non-collection value is cast directly, so null stays null and a value of another
            // type throws ClassCastException out of evaluate, since there is no catch here.
            v = (BigDecimal) val;
        }
        return v;
    }

    @Override
    public String getFunctionName() {
        return "total";
    }

    @Override
    public String getSignature() {
        return "total(value(s))";
    }

    @Override
    public int getMinArgCount() {
        return 1;
    }

    @Override
    public int getMaxArgCount() {
        return 1;
    }

}
