package unnamed;

import javax.xml.bind.DatatypeConverter;

/**
 * Converts between the XML schema boolean lexical form and Boolean (JAXB, Adapter6).
 */
public final class BooleanFlagConverter {

	private BooleanFlagConverter() {
	}

	public static Boolean parseBoolean(String value) {
		if (value == null || value.trim().length() == 0)
			return null;
		return DatatypeConverter.parseBoolean(value.trim());
	}

	public static String formatBoolean(Boolean value) {
		if (value == null)
			return null;
		return DatatypeConverter.printBoolean(value);
	}
}
