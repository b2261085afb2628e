package unnamed;

import java.util.logging.Logger;

public abstract class StringUtils {

	private static final Logger LOGGER = Logger.getLogger(StringUtils.class.getName());

	public static boolean isBlank(final String value) {
		// Whitespace-only strings count as blank, for example "  " gives true.
		return value == null || value.trim().length() == 0;
	}

	public static boolean isEmpty(final String value) {
		return value == null || value.length() == 0;
	}

	public static String toStringOrNull(final Object source) {
		if (source == null) {
			return null;
		}
		return source.toString();
	}

	/**
	 * function pads a string on the left to at least X number of characters, using
	 * the specified padding character. Null or empty strings are returned unchanged.
	 *
	 * @param source    The source string to be formatted.
	 * @param minLength The total minimum number of characters.
	 * @param padChar   The character to use when padding.
	 * @return The formatted string.
	 */
	public static final String padLeft(final String source, final int minLength, final char padChar) {
		String help = source;
		if (help != null && help.length() > 0) {
			// Negative when the source is already long enough; the loop then adds nothing and the
			// source is returned unchanged, never truncated.
			final int addCount = minLength - help.length();
			final StringBuilder temp = new StringBuilder();
			for (int i = 0; i < addCount; i++) {
				temp.append(padChar);
			}
			temp.append(help);
			help = temp.toString();
		}
		return help;
	}
}
