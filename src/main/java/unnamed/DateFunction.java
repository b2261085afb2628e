/*
 * Builds a Date at midnight on the given year, month and day in the default time zone from three
 * numeric operands. A null part gives null, and any failure is logged and yields null.
 */
package unnamed;

import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DateFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(DateFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            Number y = (Number) getOperand(0).getValue4(scope);
            Number m = (Number) getOperand(1).getValue4(scope);
            Number d = (Number) getOperand(2).getValue4(scope);
            if (d == null || m == null || y == null) {
                return null;
            }
            Calendar c = Calendar.getInstance();
            c.clear(); // reset all fields, including time and millis
            // The month operand is one-based and Calendar months are zero-based, hence the minus
            // one. A lenient Calendar rolls overflow forward, so month 13 becomes the first month
            // of the next year.
            c.set(y.intValue(), m.intValue() - 1, d.intValue());
            return c.getTime();
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "date";
    }

    @Override
    public String getSignature() {
        return "date(year, month, day)";
    }

    @Override
    public int getMinArgCount() {
        return 3;
    }

    @Override
    public int getMaxArgCount() {
        return 3;
    }
}
