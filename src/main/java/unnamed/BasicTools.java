package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BasicTools
{
	private final static Logger logger = Logger.getLogger(BasicTools.class.getName());

	/**
	 * Returns the year of the given date.
	 * @param date the date.
	 * @return the extracted year.
	 */
	public static int getYear(Date date)
	{
		if(date==null)
			throw new IllegalArgumentException("BasicTools.getYear() may not be called on null Date object");
		GregorianCalendar calendar=new GregorianCalendar();
		calendar.setTime(date);
		return calendar.get(GregorianCalendar.YEAR);
	}

	/**
	 * Returns a Date representing the first day in the given year.
	 */
	public static Date getYearStart(int year)
	{
		return new GregorianCalendar(year, Calendar.JANUARY, 1).getTime();
	}

	/**
	 * Returns a Date representing the last day in the given year.
	 */
	public static Date getYearEnd(int year)
	{
		return new GregorianCalendar(year, Calendar.DECEMBER, 31).getTime();
	}

	/**
	 * Returns the number of tax month that elapse between the given start and end dates.
	 * @param start the start date.
	 * @param end the end date.
	 * @return the number of months, 0 is returned on start&gt;end.
	 */
	public static int countTaxMonths(Date start,Date end)
	{
		if(start==null || end==null)
		{
			String msg="BasicTools.countTaxMonths(): start/end must no be null.";
			logger.warning(msg);
			throw new IllegalArgumentException(msg);
		}
		// A start after end yields 0, but equal dates fall through and yield 1 below.
		if(start.after(end)) return 0;
		GregorianCalendar calendar=new GregorianCalendar();
		GregorianCalendar calendar2=new GregorianCalendar();
		calendar.setTime(start);
		calendar2.setTime(end);
		int months=0;
		// Counts whole or partial months by stepping start forward one month until it is no longer
		// before end, so any remainder adds a month.
		while(calendar.before(calendar2))
		{
			months++;
			calendar.add(GregorianCalendar.MONTH, 1);
		}

		// always at least 1 month
		if(months==0)
			months=1;

		return months;
	}

	public static int countTaxDays(Date start, Date end)
	{
		final int basis = 360;
		final int dayCap = 30;
		return countTaxDaysGeneral(start, end, basis, dayCap);
	}

	public static int countTaxDaysOnBasis(Date start, Date end, int basis)
	{
		final int dayCap = 30;
		return countTaxDaysGeneral(start, end, basis, dayCap);
	}

	/**
	 * Returns the number of tax days between the given Dates.
	 */
	public static int countTaxDaysGeneral(Date start, Date end, int basis, int dayCap)
	{
		if(start==null || end==null)
		{
			String msg="BasicTools.countTaxDays(): start/end must no be null.";
			logger.warning(msg);
			throw new IllegalArgumentException(msg);
		}
		if(start.after(end)) return 0;
		GregorianCalendar calendar=new GregorianCalendar();
		GregorianCalendar calendar2=new GregorianCalendar();
		calendar.setTime(start);
		int startDays=calendar.get(GregorianCalendar.DATE);
		int startMonths=calendar.get(GregorianCalendar.MONTH);
		int startYears=calendar.get(GregorianCalendar.YEAR);
		calendar2.setTime(end);
		int endDays=calendar2.get(GregorianCalendar.DATE);
		int endMonths=calendar2.get(GregorianCalendar.MONTH);
		int endYears=calendar2.get(GregorianCalendar.YEAR);

		// Only February uses its real length as the limit, so a start or end on its last day
		// counts as day 30.
		int startLimit=30;
		if(Calendar.FEBRUARY == startMonths)
		{
			startLimit = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		int endLimit=30;
		if(Calendar.FEBRUARY == endMonths)
		{
			endLimit = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		// in case of 28/29 February
		startDays=(startDays>=startLimit) ? 30 : startDays;
		endDays=(endDays>=endLimit) ? 30 : endDays;

		// Day count on a 30/360-style basis, inclusive of both ends. Example: 1 Jan to 31 Dec of
		// one year gives 0*360 + 11*30 + 30 - 0 - 1 + 1 = 360.
		int days=(endYears-startYears)*basis+endMonths*dayCap+
			endDays-startMonths*dayCap-
			startDays+1;

		return days;
	}

	/**
	 * Counts the days between the given dates.
	 * Time components of dates are ignored.
	 */
	public static int countDaysBetween(Date date1,Date date2)
	{
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		calendar1.setTime(date1);
		calendar2.setTime(date2);
		for(Calendar calendar : new Calendar[] {calendar1, calendar2})
		{
			// Both calendars are set to noon so a daylight-saving shift during the stepping cannot
			// move the date across midnight.
			calendar.set(Calendar.HOUR_OF_DAY, 12);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
		}
		// Starts at +1 or -1 so the result counts both ends. The same date gives 1, and the next
		// day gives 2.
		int direction = calendar1.after(calendar2) ? -1 : 1;
		int daysBetween = direction;
		// Compares calendar fields rather than milliseconds because the time zone may make days
		// differ in length.
		while(calendar1.get(Calendar.DAY_OF_MONTH) != calendar2.get(Calendar.DAY_OF_MONTH)
				|| calendar1.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH)
				|| calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR))
		{
			calendar1.add(Calendar.DAY_OF_MONTH, direction);
			daysBetween += direction;
		}
		return daysBetween;
	}

	/**
	 * Spreads the given positive amount to an array of tax bands.
	 * @param amount the amount to spread.
	 * @param bandLimits an array specifying the limits of each band,
	 * an array of size 5 assumes 6 bands, the last is open-ended.
	 * @return the spreaded amounts.
	 */
	public static double[] spreadAmountAcrossBands(double amount, double[] bandLimits)
	{
		if (bandLimits == null) throw new IllegalArgumentException("BasicTools::spreadPositiveValue() may not be called with empty borders array");
		int size = bandLimits.length + 1;
		double[] spreadAmounts = new double[size];
		for(int i = 0; i < size; i++)
		{
			// Once amount reaches 0, every later band gets 0.
			if (i < bandLimits.length)
			{
				// Each band is filled up to its limit before the rest moves on. Example: 250 with
				// limits [100, 100] gives [100, 100, 50].
				if (amount > bandLimits[i])
				{
					spreadAmounts[i] = bandLimits[i];
					amount -= bandLimits [i];
				}
				else
				{
					spreadAmounts[i] = amount;
					amount = 0;
				}
			}
			else
			{
				// last element is open-ended
				spreadAmounts[i] = amount;
				amount = 0;
			}
		}
		return spreadAmounts;
	}

	/**
	 * Returns the given object as a Double if it is a Double or an Integer,
	 * otherwise null is returned.
	 */
	public static Double toDouble(Object value)
	{
		if (value instanceof Double)
		{
			return (Double) value;
		}
		else if (value instanceof Integer)
		{
			return new Double(((Integer) value).doubleValue());
		}
		else
		{
			return null;
		}
	}

	/**
	 * Returns <em>length</em> symbols at the beginning (left) of the given
	 * string. Returns null when given null, returns an empty string on length&lt;0.
	 * Does not throw exceptions.
	 */
	public static String leftSubstring(String str, int length)
	{
		if (str == null)
			return null;
		if (length < 0)
			return "";
		if (str.length() <= length)
		return str;
		return str.substring(0, length);
	}

	/**
	 * Returns <em>length</em> symbols at the end (right) from the given string.
	 *
	 * Returns null when given null, returns an empty string on length&lt;0.
	 * Does not throw exceptions.
	 */
	public static String rightSubstring(String str, int length)
	{
		if (str == null)
			return null;
		if (length < 0)
			return "";
		if (str.length() <= length)
			return str;
		return str.substring(str.length() - length);
	}

	/**
	 * Parses the given string for an Double.
	 * Handles values like '13/5' and '2 1/4', where the whole part and
	 * the fraction are added.
	 * <pre>
	 * '-100'-&gt;-100
	 * '2 2/4'-&gt;2.5
	 * '2.5'-&gt;2.5
	 * 'nonsense'-&gt;null
	 * </pre>
	 */
	public static Double parseNumber(String str)
	{
		if (StringUtils.isNotBlank(str))
		{
		   str = str.trim();
		   if (str.indexOf('/') != -1)  // this is a fraction
		   {
			  double whole = 0;
			  double part = 0;
			  String[] wholePart = str.split(" ");
			  if (wholePart.length > 1)
			  {
				 try
				 {
					whole = Double.parseDouble(wholePart[0]);
				 }
				 catch (NumberFormatException ex)
				 {
					return null;
				 }
				 // With more than one space only the second token is used as the fraction, and the
				 // rest is ignored.
				 str = wholePart[1];
			  }
			  String[] fraction = str.split("/");
			  if (fraction.length > 1)
			  {
				 double numerator = 0;
				 double denominator = 0;
				 try
				 {
					numerator = Double.parseDouble(fraction[0]);
				 }
				 catch (NumberFormatException ex)
				 {
					return null;
				 }
				 try
				 {
					denominator = Double.parseDouble(fraction[1]);
				 }
				 catch (NumberFormatException ex)
				 {
					return null;
				 }
				 // A zero denominator gives Infinity or NaN rather than null.
				 part = (double) numerator / denominator;
			  }
			  return new Double(whole + part);
		   }
		   else
		   {
			  try
			  {
				 return new Double(str);
			  }
			  catch (NumberFormatException ex)
			  {
				 return null;
			  }
		   }
		}
		else
		{
		   return null;
		}
	}

	public static boolean isEmptyValue(ComboValue zv)
	{
		return StringUtils.isBlank(DataTools.getStringValue(zv));
	}

	public static boolean hasValue(ComboValue zv)
	{
		return StringUtils.isNotBlank(DataTools.getStringValue(zv));
	}

	public static boolean hasFlag(int flags, int flag)
	{
		return ((flags & flag) != 0);
	}

	public static void addFlags(AbstractValue component, int flags)
	{
		if (component != null)
		{
			int level = component.getLevel();
			level |= flags;
			component.setLevel(level);
		}
	}

	public static int[] toIntArray(List<Integer> values)
	{
		int[] result = new int[values.size()];
		int i = 0;
		for(Integer value : values)
		{
			result[i++] = value.intValue();
		}
		return result;
	}

	/**
	 * Prefixes a PO box, which have no beginning letter, with the localized
	 * "Postfach" text.
	 */
	public static String prefixPoBox(String value)
	{
		// Only values starting with a non-letter, such as a digit, get the prefix. Blank values
		// are returned as they are.
		if(StringUtils.isNotBlank(value) && !Character.isLetter(value.charAt(0)))
			value = Messages2.getString("TaxData", "StammdataNP.Address_Postfach.text") + " " + value;
		return value;
	}

	/**
	 * Sets values[index] to the given value if the value is not empty and
	 * the index is below the array length.
	 * Returns true if the value was set.
	 */
	public static boolean setStringAt(String[] values, int index, String value)
	{
		// Values is not checked for null, and a negative index is not caught either.
		if(StringUtils.isBlank(value) || index >= values.length)
			return false;
		values[index] = value;
		return true;
	}

	/**
	 * Applies the given list of strings to the given list of string values
	 * assuming that the indices match.
	 *
	 * Sets the values of comboValues to the given strings, or clears a value
	 * when the corresponding string value is empty.
	 */
	public static void applyValues(String[] values, ComboValue[] comboValues, int count)
	{
		if (comboValues == null)
			return;
		// Values are applied only when the combo array length equals count. The values array is
		// assumed to be at least that long.
		if (comboValues.length != count)
		{
			logger.warning("member 'm_Addr_" + count + " ' is not properly initialized!");
		}
		else
		{
			for (int i = 0; i < comboValues.length; ++i)
			{
				setValueOrClear(comboValues[i], values[i]);
			}
		}
	}

	/**
	 * Sets the string version of the given ComboValue to the given string,
	 * or clears it, if it is empty.
	 */
	public static void setValueOrClear(ComboValue comboValue, String value)
	{
		if (comboValue == null) {logger.warning("value is null"); return;}
		if (StringUtils.isNotBlank(value))
			comboValue.applyText(value);
		else
			comboValue.clear();
	}

	/**
	 * Calculates the given percent of the given amount.
	 */
	public static double percentOf(double amount,double percent)
	{
		return amount*percent/100.;
	}

	/**
	 * Takes the given date, which should be a two-digit year (like 14 for 2014)
	 * and expands it to a four digit year.
	 * In case of failure or a non two-digit year, simply the given Date is returned.
	 */
	public static Date expandTwoDigitYear(Date date)
	{
		try
		{
			Calendar cal=new GregorianCalendar();
			cal.setTime(date);
			// Years 25..99 map to 1925..1999, and years 0..24 map to 2000..2024. Any year of 100
			// or more is returned unchanged.
			if(cal.get(Calendar.YEAR) >=25 && cal.get(Calendar.YEAR) <=99)
				cal.add(Calendar.YEAR, 1900);
			else if(cal.get(Calendar.YEAR) >=25)
				// not a two-digit year
				return date;
			else
				cal.add(Calendar.YEAR, 2000);
			// Time of day and month are kept; only the year is shifted.
			return cal.getTime();
		}
		catch(Exception e)
		{
			// On any failure, including a null date, the input is returned as it was.
			logger.log(Level.WARNING, e.getMessage());
			return date;
		}
	}

	/**
	 * Sets the date in the given DateValue to one year after the current date
	 * in the field.
	 */
	public static void defaultEndDateOneYear(DateValue endField)
	{
		Calendar cal=new GregorianCalendar();
		if(!endField.isEmpty())
		{
			cal.setTime(endField.getDate());
			cal.add(Calendar.YEAR, 1);
			endField.setDate(cal.getTime());
		}
	}

	/**
	 * Parses the given string to a double value removing all non-numeric
	 * characters.
	 */
	public static double parseLocalizedDouble(String str)
	{
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		if (StringUtils.isNotBlank(str))
		{
			StringBuffer out = new StringBuffer();
			for (int index = 0; index < str.length(); ++index)
			{
				// accept only digits, decimal separators and minus sign
				if(isNumericChar(str.charAt(index), symbols))
					out.append(str.charAt(index) == symbols.getDecimalSeparator() ? '.' : str.charAt(index));
			}
			String result = out.toString();
			try
			{
				return Double.parseDouble(result);
			}
			catch (NumberFormatException e)
			{
				logger.warning("failed to parse string '" + str + "'.");
				// Returns 0 both for blank input and for text that fails to parse, so the two
				// cases cannot be told apart.
				return 0;
			}
		}
		else
			return 0;	// no value
	}

	/**
	 * Used internally, returns true iff the given character is numeric.
	 */
	private static boolean isNumericChar(char c,DecimalFormatSymbols symbols)
	{
		if(Character.isDigit(c)) return true;
		if(c==symbols.getDecimalSeparator()) return true;
		if(c==symbols.getMinusSign()) return true;
		return false;
	}

	/**
	 * Returns true iff the given module is a TableSubmoduleHolder whose
	 * internal table was loaded.
	 */
	public static boolean isFlagged(FormModule module)
	{
		if(module instanceof TableSubmoduleHolder)
		{
			return ((TableSubmoduleHolder)module).isTableLoaded();
		}
		else
			return false;
	}

	/**
	 * @param startYear    year of start
	 * @param startMonth   month of start
	 * @param startDay     day of month of start.
	 * @param endYear      year of end
	 * @param endMonth     month of end
	 * @param endDay       day of month of end.
	 * @return the number full years between start and end date.
	 */
	public static int countFullYearsBetween(int startYear, int startMonth,
			int startDay, int endYear, int endMonth, int endDay)
	{
		// Months and days are compared as given, so both dates must use the same month numbering.
		if (endYear < startYear ||
				(endYear == startYear && endMonth < startMonth) ||
				(endYear == startYear && endMonth == startMonth && endDay < startDay))
		{
			return 0; // end date earlier than start date
		}
		// One year is subtracted when the anniversary has not been reached in the end year.
		// Example: 2010-05-10 to 2015-05-09 gives 4.
		int result = endYear - startYear;
		if (startMonth > endMonth)
			--result;
		else if (startMonth == endMonth && startDay > endDay)
			--result;
		return result;
	}

	/**
	 * Formats the given long (which is assumed to be some amount represented in thousandths)
	 * into a String.
	 */
	public static String formatThousandths(long value)
	{
		// Uses the default locale's grouping and decimal symbols. Example: 12345 gives "12.345" in
		// an English locale.
		return NumberFormat.getInstance().format((double) value / 1000.0);
	}

	/** Whether the form is one the forms list does not show (negative type code), so it has no form document. */
	public static boolean isVirtual(FormModule module) {
		return module.getTypeCode() < 0;
	}

	/**
	 * Writes a date with a two-digit year back with its four-digit year (14 gives 2014); an empty
	 * field is left as it is.
	 */
	public static void normalizeDate(DateValue field)
	{
		if (field != null && !field.isEmpty() && field.getDate() != null)
		{
			field.setDate(expandTwoDigitYear(field.getDate()));
		}
	}
}
