package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Small value tests and conversions of the input tables.
 */
public final class Comparisons {

	private Comparisons() {
	}

	/**
	 * The calendar year of the date.
	 */
	public static int getYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * The leading number of a text such as "2.5 %" or "2,5", or of a fraction such as "0 1/2" (0.5), or null
	 * when it has none.
	 */
	public static Double parseNumber(String text) {
		if (text == null) {
			return null;
		}
		if (text.indexOf('/') >= 0) {
			return BasicTools.parseNumber(text);
		}
		StringBuilder number = new StringBuilder();
		for (char c : text.trim().toCharArray()) {
			if (Character.isDigit(c) || (c == '-' && number.length() == 0)) {
				number.append(c);
			} else if ((c == '.' || c == ',') && number.indexOf(".") < 0) {
				number.append('.');
			} else if (c != '\'' && c != ' ') {
				break;
			}
		}
		try {
			return number.length() > 0 ? Double.valueOf(number.toString()) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Whether the model holds a value: not null, and not blank for a text.
	 */
	public static boolean hasValue(ValueRecord model) {
		Object value = model.getValue();
		if (value instanceof String) {
			return ((String) value).trim().length() > 0;
		}
		return value != null;
	}

	public static boolean isEmptyValue(ValueRecord model) {
		return !hasValue(model);
	}
}
