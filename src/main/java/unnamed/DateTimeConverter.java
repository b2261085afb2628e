/*
 * Static helpers that convert XML schema dateTime text to a Date and back through
 * DatatypeConverter, returning null for null or blank input.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

/**
 * Converts between the XML schema dateTime lexical form and Date (JAXB, Adapter1).
 */
public final class DateTimeConverter {

	private DateTimeConverter() {
	}

	public static Date parseDateTime(String value) {
		if (value == null || value.trim().length() == 0)
			return null;
		return DatatypeConverter.parseDateTime(value.trim()).getTime();
	}

	public static String printDateTime(Date value) {
		if (value == null)
			return null;
		// The Calendar takes the default time zone, so the printed text carries that zone's
		// offset.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(value);
		return DatatypeConverter.printDateTime(calendar);
	}
}
