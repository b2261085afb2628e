package unnamed;

import javax.xml.bind.DatatypeConverter;

/**
 * Converts between the XML schema double lexical form and Double (JAXB, Adapter7).
 */
public final class DoubleConverter {

	private DoubleConverter() {
	}

	public static Double parseDouble(String value) {
		if (value == null || value.trim().length() == 0)
			return null;
		return DatatypeConverter.parseDouble(value.trim());
	}

	public static String printDouble(Double value) {
		if (value == null)
			return null;
		return DatatypeConverter.printDouble(value);
	}
}
