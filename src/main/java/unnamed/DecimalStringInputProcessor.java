package unnamed;

import java.math.BigDecimal;

/**
 * Keeps a decimal (source) and its text input (target) in step in both directions; text that
 * is no number leaves the decimal empty.
 */
public class DecimalStringInputProcessor extends SourceTargetProcessor {

	@Override
	protected Object toTarget(Object sourceValue) {
		if (sourceValue == null)
			return null;
		return sourceValue instanceof BigDecimal ? ((BigDecimal) sourceValue).toPlainString() : sourceValue.toString();
	}

	@Override
	protected Object toSource(Object targetValue) {
		if (targetValue == null)
			return null;
		String text = targetValue.toString().trim().replace("'", "");
		if (text.isEmpty())
			return null;
		try {
			return new BigDecimal(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
