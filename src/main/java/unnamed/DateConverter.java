package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

/**
 * Converts between the XML schema date lexical form (yyyy-MM-dd) and Date (JAXB, Adapter3).
 */
public final class DateConverter {

	private DateConverter() {
	}

	public static Date parseDate(String value) {
		if (value == null || value.trim().length() == 0)
			return null;
		return DatatypeConverter.parseDate(value.trim()).getTime();
	}

	public static String printDate(Date value) {
		if (value == null)
			return null;
		return new SimpleDateFormat("yyyy-MM-dd").format(value);
	}
}
