/*
 * Shifts a date by a whole number of days with a Calendar in the default time zone. A null date
 * gives null, and a null offset returns the date unchanged. Any failure is logged and yields null.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AddDayFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(AddDayFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            Date value = (Date) getOperand(0).getValue4(scope);
            BigDecimal dayOfOffset = (BigDecimal) getOperand(1).getValue4(scope);
            if (value == null) {
                return null;
            }
            if (dayOfOffset == null) {
                return value; // unchanged
            }
            Calendar c = Calendar.getInstance();
            c.setTime(value);
            // The offset is truncated by intValue, so 1.9 adds one day and -1.9 subtracts one.
            // DAY_OF_MONTH arithmetic rolls over month ends, so the last day of a month plus 1
            // gives the first day of the next.
            c.add(Calendar.DAY_OF_MONTH, dayOfOffset.intValue());
            return c.getTime();
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "addDay";
    }

    @Override
    public String getSignature() {
        return "addDay(date, offset)";
    }

    @Override
    public int getMinArgCount() {
        return 2;
    }

    @Override
    public int getMaxArgCount() {
        return 2;
    }
}
