package unnamed;

import java.util.logging.Logger;

/**
 * Pair of strings.
 */
public class StringPair {

	/** access to the <code>Logger</code> object. */
	private static final Logger LOGGER = Logger.getLogger(StringPair.class.getName());

	/**
	 * pair items.
	 */
	private String first = "", second = "";

	/**
	 * Creates the pair.
	 * 
	 * @param first
	 *            first string pair.
	 * @param second
	 *            second string pair.
	 */
	public StringPair(String first, String second) {
		// Arguments are stored as given, so a null here replaces the empty-string default.
		this.first = first;
		this.second = second;
	}

	public String getFirst() {
		return first;
	}

	public String getSecond() {
		return second;
	}

	/**
	 * A pair is complete only when both strings are non-blank as judged by
	 * ContextHelpManager.isBlank.
	 */
	public boolean isComplete() {
		if (ContextHelpManager.isBlank(first))
			return false;
		if (ContextHelpManager.isBlank(second))
			return false;
		return true;
	}

}
