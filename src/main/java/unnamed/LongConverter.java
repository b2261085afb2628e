package unnamed;

import javax.xml.bind.DatatypeConverter;

/**
 * Converts between the XML schema long lexical form and Long (JAXB, Adapter2).
 */
public final class LongConverter {

	private LongConverter() {
	}

	public static Long parseLong(String value) {
		if (value == null || value.trim().length() == 0)
			return null;
		return DatatypeConverter.parseLong(value.trim());
	}

	public static String printLong(Long value) {
		if (value == null)
			return null;
		return DatatypeConverter.printLong(value);
	}
}
