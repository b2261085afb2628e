/*
 * Function yearDiff(startDate, endDate): counts whole years from the first date to the second,
 * returning null when either date is null.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Logger;

public class YearDiffFunction extends AbstractOperandFunction {

    private static final Logger logger = Logger.getLogger(YearDiffFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        Date date1 = (Date) getOperand(0).getValue4(scope);
        Date date2 = (Date) getOperand(1).getValue4(scope);
        if (date1 == null || date2 == null) {
            return null;
        }
        // Both dates are broken into year, month and day with Calendar.getInstance, i.e. in the
        // default time zone, so the day each instant falls on follows that zone.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        int date1year = c1.get(Calendar.YEAR);
        int date1month = c1.get(Calendar.MONTH);
        int date1day = c1.get(Calendar.DAY_OF_MONTH);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        int date2year = c2.get(Calendar.YEAR);
        int date2month = c2.get(Calendar.MONTH);
        int date2day = c2.get(Calendar.DAY_OF_MONTH);
        // Start from the plain year difference, then subtract one if the end's month and day come
        // before the start's in the calendar year.
        int yearDiff = date2year - date1year;
        // E.g. start on day 15 of a month and end on day 14 of the same month ten years later:
        // yearDiff is first 10, then the earlier day lowers it to 9; an end before the start gives
        // a negative count.
        if (date2month < date1month || (date2month == date1month && date2day < date1day)) {
            yearDiff--;
        }
        return new BigDecimal(yearDiff);
    }

    @Override
    public String getFunctionName() {
        return "yearDiff";
    }

    @Override
    public String getSignature() {
        return "yearDiff(startDate, endDate)";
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
