/*
 * Extracts a securities number from the description when the trigger fires and the no-number flag
 * is true. The first pattern finds the labelled number and a second pattern takes its digits,
 * which are written as the output. The finally block clears the trigger even on an early return or
 * exception.
 */
package unnamed;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecuritiesNumberRule extends AbstractProcessor {
	private static final Logger logger = Logger
			.getLogger(SecuritiesNumberRule.class.getName());

	/**
	 * Example: in "Share VNr 1234567 ordinary" this matches "VNr 1234567 ", and digitsPattern then
	 * yields 1234567.
	 */
	private static Pattern vnrPattern = Pattern.compile("VNr\\s*\\d{1,8}\\s?");
	private static Pattern digitsPattern = Pattern.compile("\\d{1,8}");

	public SecuritiesNumberRule() {
		super();
	}

	@Override
	protected void doProcess(ProcessingContext pc, ScopeView root, Changed what) {
		try {
			if (pc == null)
				return;

			// Identity comparison is sound for enum constants; a change to any other parameter is
			// ignored.
			if (pc.getRootBinding().getParameter() != SecuritiesNumberField.trigger)
				return;

			if (!Boolean.TRUE.equals(getBoolean(root,
					SecuritiesNumberField.trigger)))
				return;

			if (!Boolean.TRUE.equals(getBoolean(root,
					SecuritiesNumberField.hasNoSecuritiesNumberInput)))
				return; // Only derive the number when there is no securities number input

			// Use default pattern 
			Pattern activePattern = vnrPattern;

			if (getCount(SecuritiesNumberField.vnrPattern) > 0) {
				String pn = getString(root, SecuritiesNumberField.vnrPattern);

				// Allow overriding the default pattern
				if (pn != null && pn.trim().length() > 0) {
					// Keep the default pattern if the given one does not compile
					try {
						activePattern = Pattern.compile(pn);
					} catch (Exception ignore) {
					}
				}
			}

			String description = getString(root,
					SecuritiesNumberField.detailedDescription);

			if (description != null) {
				Matcher m = activePattern.matcher(description);
				if (m.find()) {
					String candidate = m.group();

					// A custom pattern may match text with no digits or with long digit runs; only
					// the first run is kept, capped at eight digits, so 123456789 gives 12345678.
					// If there is no digit, nothing is written.
					m = digitsPattern.matcher(candidate);
					if (m.find()) {

						setValue(root, SecuritiesNumberField.securitiesNumber,
								m.group());
					}
				}
			}
		}
		finally {
			// Reset trigger
			if (pc != null && pc.getRootBinding().getParameter() == SecuritiesNumberField.trigger)
				setValue(pc, SecuritiesNumberField.trigger, null);
		}
	}

	@Override
	protected ParameterDescriptor parameterFor(String paramName)
			throws IllegalArgumentException {
		return SecuritiesNumberField.fromValue(paramName);
	}
}
