/*
 * Function "dayOf" that reads a Date operand and returns its day of month as a BigDecimal, read
 * through a Calendar.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DayOfFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(DayOfFunction.class.getName());

    /**
     * Gives the day of month, 1 to 31, in the default time zone.
     */
    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            Date value = (Date) getOperand(0).getValue4(scope);
            // A null date gives null before any Calendar is built.
            if (value == null) {
                return null;
            }
            // Calendar.getInstance uses the default time zone and locale, so the same instant near
            // midnight can give different days on hosts in different zones.
            Calendar c = Calendar.getInstance();
            c.setTime(value);
            // new BigDecimal(int) has scale 0, so a date on 5 March gives 5.
            return new BigDecimal(c.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            // A non-Date operand fails the cast and lands here, giving null.
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "dayOf";
    }

    @Override
    public String getSignature() {
        return "dayOf(date)";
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
