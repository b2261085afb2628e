package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps a date (source) and its text input (target, dd.MM.yyyy) in step in both directions;
 * text that is no date leaves the date empty.
 */
public class DateStringInputProcessor extends SourceTargetProcessor {

	private static final String PATTERN = "dd.MM.yyyy";

	@Override
	protected Object toTarget(Object sourceValue) {
		if (sourceValue == null)
			return null;
		return sourceValue instanceof Date ? new SimpleDateFormat(PATTERN).format((Date) sourceValue) : sourceValue.toString();
	}

	@Override
	protected Object toSource(Object targetValue) {
		if (targetValue == null)
			return null;
		String text = targetValue.toString().trim();
		if (text.isEmpty())
			return null;
		SimpleDateFormat format = new SimpleDateFormat(PATTERN);
		format.setLenient(false);
		try {
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(text, position);
			if (date == null || position.getIndex() != text.length())
				throw new ParseException(text, position.getIndex());
			return date;
		} catch (ParseException e) {
			return null;
		}
	}
}
