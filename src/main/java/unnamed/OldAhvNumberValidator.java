package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Validator for the old 11-digit AHV number. The input may contain periods,
 * which are ignored.<br>
 * <br>
 * Besides the check digit, the birth date encoded in the number is verified
 * with a non-lenient GregorianCalendar. After a successful validation the
 * number is available in formatted form: 3, 2, 3 and 3 digits, each group
 * separated by a period.
 */
public class OldAhvNumberValidator
{
	private static final Logger logger = Logger.getLogger(OldAhvNumberValidator.class.getName());
	// eleven digits in a row
	private static final Pattern ahvPattern = Pattern.compile("[0-9]{11}");

	private final String ahvNumber; // original
	private boolean valid = false;
	private String normalized; // trimmed, without periods
	private String formatted; // with periods between the digit groups
	private boolean regularMonth = false; // month digit in the range 1 to 4
	private Date birthDate = null;

	/**
	 * Validates the given input right away; the result is available through
	 * isValid().
	 * 
	 * @param ahv
	 *            any input which may or may not be an AHV number
	 */
	public OldAhvNumberValidator(String ahv)
	{
		this.ahvNumber = ahv;
		try
		{
			// Any exception during validation counts as invalid, so the constructor never throws
			// because of the input.
			this.valid = this.validate();
		}
		catch (Exception ex)
		{
			this.valid = false;
			logger.log(Level.WARNING, "unexpected failure to validate old ahv nr '" + this.ahvNumber + "'", ex);
		}
	}

	/**
	 * Obtains and returns the validity of the construction parameter 'ahv'.
	 */
	public boolean isValid()
	{
		return valid;
	}

	/**
	 * Returns the AHV number in readable form, i.e. with periods. The result is
	 * only defined if 'isValid' returns true; otherwise it may be null.
	 */
	public String getFormatted()
	{
		if (!this.isValid())
		{
			logger.log(Level.WARNING, "this ahv-nr is not valid, which means the return value of this method is undefined");
		}
		return formatted;
	}

	private boolean validate()
	{
		if (StringUtils.isBlank(this.ahvNumber))
		{
			return false;
		}

		// only the digit positions are relevant, therefore the periods are removed
		String in11digits = this.ahvNumber.trim().replaceAll("\\.", "");
		if (!OldAhvNumberValidator.ahvPattern.matcher(in11digits).matches())
		{
			// not exactly eleven digits
			return false;
		}

		// The pattern check uses matches(), so the normalized string consists of exactly
		// eleven digits.
		int p0 = Character.digit(in11digits.charAt(0), 10);
		int p1 = Character.digit(in11digits.charAt(1), 10);
		int p2 = Character.digit(in11digits.charAt(2), 10);
		int p3 = Character.digit(in11digits.charAt(3), 10);
		int p4 = Character.digit(in11digits.charAt(4), 10);
		int p5 = Character.digit(in11digits.charAt(5), 10);
		int p6 = Character.digit(in11digits.charAt(6), 10);
		int p7 = Character.digit(in11digits.charAt(7), 10);
		int p8 = Character.digit(in11digits.charAt(8), 10);
		int p9 = Character.digit(in11digits.charAt(9), 10);
		int p10 = Character.digit(in11digits.charAt(10), 10); // Check-Digit
		
		normalized = in11digits;
		formatted = "" + p0 + p1 + p2 + "." + p3 + p4 + "." + p5 + p6 + p7 + "." + p8 + p9 + p10;
		

		// Definition of Weighting Factors
		int w0 = 5;
		int w1 = 4;
		int w2 = 3;
		int w3 = 2;
		int w4 = 7;
		int w5 = 6;
		int w6 = 5;
		int w7 = 4;
		int w8 = 3;
		int w9 = 2;
		int w10 = 0;

		// The check digit carries weight 0, so it never affects the sum. Example: 1234567890x
		// gives 5+8+9+8+35+36+35+32+27+0 = 195, remainder 8, check digit 3.
		int sum = p0 * w0 + p1 * w1 + p2 * w2 + p3 * w3 + p4 * w4 + p5 * w5 + p6 * w6 + p7 * w7 + p8 * w8 + p9 * w9 + p10 * w10;

		int rem = sum % 11;
		int cd = 11 - rem;

		// Definition of Check-Digit
		if (cd == 11)
		{
			cd = 0;
		}
		// Remainder 1 yields 10, which cannot be a single check digit, so such numbers are always
		// rejected.
		if (cd == 10)
		{ // Remainder 1 is not allowed for CD, because 10 (two Digits).
			return false;
		}

		if (cd != p10)
		{ 
			// CD not equal Check-Digit
			return false;
		}

		if (p0 == 0)
		{
			return false;
		}

		// month digit 1 to 4, or 5 to 8 shifted by 4
		int monthDigit = p5;
		if (monthDigit >= 1 && monthDigit <= 4)
		{
			regularMonth = true;
		}
		else
		{
			// Month digits 5 to 8 use the same quarter as 1 to 4, shifted by 4; regularMonth
			// records which range was used. Digits 0 and 9 are rejected.
			if (monthDigit < 5 || monthDigit > 8)
			{
				return false;
			}
			regularMonth = false;
			monthDigit -= 4;
		}

		int year = 1900 + p3 * 10 + p4;
		int dayCode = p6 * 10 + p7;
		// The month is zero-based for the calendar: each month digit covers a quarter of the year
		// and each day code block of 31 selects a month within it. Example: month digit 2 with day
		// code 40 gives month 3 + 1 = 4 (May) and day 8, which becomes the 9th.
		int month = (monthDigit - 1) * 3 + (dayCode - 1) / 31;
		int day;
		// Day code 00 maps to day index 0, the same as day code 01.
		if (p6 == 0 && p7 == 0)
		{
			day = 0;
		}
		else
		{
			day = (dayCode - 1) % 31;
		}

		try
		{
			// the non-lenient calendar rejects dates which do not exist
			GregorianCalendar calendar = new GregorianCalendar(1900, 0, 1);
			calendar.setLenient(false);
			// Since the calendar is non-lenient, an impossible date such as 31 April only fails in
			// getTime(), which is why getTime() sits inside the try.
			calendar.set(year, month, day + 1);
			birthDate = calendar.getTime();
			return true;
		}
		catch (Exception ex)
		{
			return false;
		}
	}
}
