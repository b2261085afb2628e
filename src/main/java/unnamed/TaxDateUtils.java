package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

public class TaxDateUtils {

	private static final Logger LOGGER = Logger.getLogger(TaxDateUtils.class.getName());

	/**
	 * Returns the start of the tax year <code>year</code>, i.e. Jan. 1st of the
	 * year <code>year</code>
	 * 
	 * @param year
	 *            year number
	 * @return the start date
	 */
	public static Date startOfYear(int year) {
		return new GregorianCalendar(year, Calendar.JANUARY, 1).getTime();
	}

	/**
	 * Returns the end of the tax year <code>year</code>, i.e. Dec. 31st of the
	 * year <code>year</code>
	 * 
	 * @param year
	 *            year number
	 * @return the end date
	 */
	public static Date endOfYear(int year) {
		return new GregorianCalendar(year, Calendar.DECEMBER, 31).getTime();
	}

	/**
	 * Tax days are counted on a 30 day per month scheme with additional
	 * look-up in February.
	 * 
	 * Start/end date are counted including. Examples: From Jan 1st to Dec
	 * 31st: 360 days From Feb 12th to Feb 17th: 6 days
	 * 
	 * Start/end date may be any tax day of the selected tax year
	 * 
	 * @see #endOfYear(int)
	 * @see #startOfYear(int)
	 * 
	 * @param start
	 *            start of the interval to count tax days for
	 * @param end
	 *            end of the interval to count tax days for
	 * 
	 * @return the number of days between start and end; assumes 360 days a year
	 *         with 30 days per month; assumes 30 days per month with Februrary
	 *         looked up
	 */
	public static int countTaxDays(final Date start, final Date end) {
		return countTaxDays(start, end, 360, 30);
	}

	/**
	 * Tax days are counted on a 30 day per month scheme with additional
	 * look-up in February.
	 * 
	 * Number of days is based on days pr year parameter.
	 * 
	 * Start/end date are counted including. Examples: From Jan 1st to Dec
	 * 31st: 360 days From Feb 12th to Feb 17th: 6 days
	 * 
	 * Start/end date may be any tax day of the selected tax year
	 * 
	 * @see #endOfYear(int)
	 * @see #startOfYear(int)
	 * 
	 * @param start
	 *            start of the interval to count tax days for
	 * @param end
	 *            end of the interval to count tax days for
	 * 
	 * @return the number of days between start and end; assumes 30 days per
	 *         month with Februrary looked up
	 */
	public static int countTaxDays(final Date start, final Date end, int days_of_year) {
		return countTaxDays(start, end, days_of_year, 30);
	}

	/**
	 * Tax days are counted on a 30 day per month scheme with additional
	 * look-up in February.
	 * 
	 * Start/end date are counted including. Examples: From Jan 1st to Dec
	 * 31st: 360 days From Feb 12th to Feb 17th: 6 days
	 * 
	 * Start/end date may be any tax day of the selected tax year
	 * 
	 * @see #endOfYear(int)
	 * @see #startOfYear(int)
	 * 
	 * @param startDate
	 *            start of the interval to count tax days for
	 * @param endDate
	 *            end of the interval to count tax days for
	 * 
	 * @return the number of days between start and end; assumes 30 days per
	 *         month with Februrary looked up
	 */

	public static int countTaxDays(final Date startDate, final Date endDate, int days_of_year, int days_of_month) {
		if (startDate == null || endDate == null) {
			String message = "BasicTools.countTaxDays(): start/end must no be null.";
			LOGGER.warning(message);
			throw new IllegalArgumentException(message);
		}
		// A reversed interval yields 0 rather than a negative count.
		if(startDate.after(endDate)){
			return 0;
		}
		// Initialize start/end date helper
		GregorianCalendar startCal = new GregorianCalendar();
		GregorianCalendar endCal = new GregorianCalendar();

		// Set dates to date helper and get day and month for each
		startCal.setTime(startDate);
		int startDay = startCal.get(Calendar.DAY_OF_MONTH);
		int startMonth = startCal.get(Calendar.MONTH);
		int startYear = startCal.get(Calendar.YEAR);
		endCal.setTime(endDate);
		int endDay = endCal.get(Calendar.DAY_OF_MONTH);
		int endMonth = endCal.get(Calendar.MONTH);
		int endYear = endCal.get(Calendar.YEAR);

		// Set helper for February to default of 30 days
		int daysFebStart = 30, daysFebEnd = 30;

		// If month is February, look-up lengh of February in this
		// particular year and use for later
		if (Calendar.FEBRUARY == startMonth) {
			daysFebStart = startCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		if (Calendar.FEBRUARY == endMonth) {
			daysFebEnd = endCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		// The last day of February and days 30/31 of other months
		// count as day 30.
		if (startDay >= daysFebStart) {
			startDay = 30;
		}
		if (endDay >= daysFebEnd) {
			endDay = 30;
		}

		// Get number of tax days since begin of year
		int startDays = days_of_month * startMonth + startDay;
		// Get number of days since begin of year
		int endDays = days_of_month * endMonth + endDay;

		// Special treatment December 31st:
		// extend the year end to days_of_year
		if (endDays == 360 && (days_of_year - endDays) > 0) {
			endDays = days_of_year;
		}

		// Each year boundary crossed adds a whole days_of_year. Dec 1 to Jan 10 of the next year:
		// 1*360 + (0*30+10) - (11*30+1) + 1 = 40.
		return (endYear - startYear) * days_of_year + endDays - startDays + 1;
	}

}
