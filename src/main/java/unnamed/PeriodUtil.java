package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Fractions of a year covered by a period; both ends of the period count.
 */
public final class PeriodUtil {

	private static final int SCALE = 10;

	private PeriodUtil() {
	}

	/**
	 * The days from <code>from</code> to <code>to</code>, both included, divided by the days of
	 * the year: 73 days of a 365-day year give 0.2. Null when a date is missing.
	 */
	public static BigDecimal dayFraction(Date from, Date to, int daysInYear) {
		if (from == null || to == null || daysInYear <= 0) {
			return null;
		}
		long days = daysBetween(from, to) + 1;
		return BigDecimal.valueOf(days).divide(BigDecimal.valueOf(daysInYear), SCALE, RoundingMode.HALF_UP);
	}

	/**
	 * The calendar months touched by the period, divided by 12: March to May gives 0.25. Null
	 * when a date is missing.
	 */
	public static BigDecimal monthFraction(Date from, Date to) {
		if (from == null || to == null) {
			return null;
		}
		Calendar start = Calendar.getInstance();
		start.setTime(from);
		Calendar end = Calendar.getInstance();
		end.setTime(to);
		int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
				+ end.get(Calendar.MONTH) - start.get(Calendar.MONTH) + 1;
		return BigDecimal.valueOf(months).divide(BigDecimal.valueOf(12), SCALE, RoundingMode.HALF_UP);
	}

	private static long daysBetween(Date from, Date to) {
		Calendar start = Calendar.getInstance();
		start.setTime(from);
		Calendar end = Calendar.getInstance();
		end.setTime(to);
		// day counts by local calendar date, so a daylight saving change does not shift them
		long startDay = TimeUnit.MILLISECONDS.toDays(start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET));
		long endDay = TimeUnit.MILLISECONDS.toDays(end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET));
		return endDay - startDay;
	}
}
