package unnamed;

/**
 * Converts between the XML schema gYear lexical form and Integer (JAXB, Adapter4).
 */
public final class YearConverter {

	private YearConverter() {
	}

	public static Integer parseYear(String value) {
		if (value == null || value.trim().length() == 0)
			return null;
		return Integer.valueOf(value.trim().replaceFirst("(Z|[+-]\\d{2}:\\d{2})$", ""));
	}

	public static String printYear(Integer value) {
		if (value == null)
			return null;
		return String.format("%04d", value);
	}
}
