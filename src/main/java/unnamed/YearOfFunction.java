/*
 * Expression function yearOf that reads one Date operand and returns its calendar year as a
 * BigDecimal. A null date gives null, and a value that is not a Date throws a ClassCastException,
 * which is logged and also gives null.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class YearOfFunction extends AbstractOperandFunction {

    private static final Logger logger = Logger.getLogger(YearOfFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            Date date = (Date) getOperand(0).getValue4(scope);
            if (date == null) {
                // A null date returns at once without a log entry, unlike a wrong type, which goes
                // through the catch.
                return null;
            }
            // The year follows the default time zone, so an instant near New Year can land in
            // either year.
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // The int year becomes a BigDecimal with scale 0.
            return new BigDecimal(c.get(Calendar.YEAR));
        } catch (Exception ex) {
            logger.log(Level.WARNING, "unexpected", ex);
        }
        return null;
    }

    @Override
    public String getFunctionName() {
        return "yearOf";
    }

    @Override
    public String getSignature() {
        return "yearOf(date)";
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
