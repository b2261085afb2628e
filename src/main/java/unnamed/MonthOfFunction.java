/*
 * Extracts the month number of a date operand as a BigDecimal, passing a null date through as
 * null.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Retrieves the month value of a date.
 */
@SuppressWarnings("serial")
public class MonthOfFunction extends AbstractOperandFunction {
	private static final Logger logger = Logger.getLogger(MonthOfFunction.class.getName());

	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		try {
			Date date = (Date) getOperand(0).getValue4(scopeView);
			if (date == null) {
				return null;
			}
			// Calendar.getInstance uses the default time zone, so the month is that of the date in
			// the zone of the running JVM.
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// Calendar.MONTH counts from 0, hence the +1: a January date gives 1 and a December
			// date gives 12.
			return new BigDecimal(cal.get(Calendar.MONTH) + 1);
		}
		catch(Exception ex) {
			logger.log(Level.WARNING, "unexpected", ex);
			return null;
		}
	}

	
	@Override
    public String getFunctionName() {
		return "monthOf";
	}
	
	@Override
	public String getSignature() {
		return "monthOf(date)";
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
