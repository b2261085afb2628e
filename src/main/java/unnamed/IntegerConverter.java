package unnamed;

import javax.xml.bind.DatatypeConverter;

/**
 * Converts between the XML schema int lexical form and Integer (JAXB, Adapter5).
 */
public final class IntegerConverter {

	private IntegerConverter() {
	}

	public static Integer parseInteger(String value) {
		if (value == null || value.trim().length() == 0)
			return null;
		return DatatypeConverter.parseInt(value.trim());
	}

	public static String printInteger(Integer value) {
		if (value == null)
			return null;
		return DatatypeConverter.printInt(value);
	}
}
