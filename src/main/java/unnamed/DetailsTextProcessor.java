package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps values that have no column of their own in one text (text), which a column stores: a
 * change of a value writes them all into the text, a text read back writes them into the values.
 * Each value is its type's letter and its text (B yes/no, D date, N number, S text), separated
 * by '|'. The text stays empty unless enabled is yes.
 */
public class DetailsTextProcessor extends AbstractProcessor {

	enum Field implements ParameterDescriptor {
		text(false), enabled(false), value(true);

		private final boolean repeatable;

		private Field(boolean repeatable) {
			this.repeatable = repeatable;
		}

		@Override
		public ParameterDirection getDirection() {
			return ParameterDirection.BIDI_DIRECT;
		}

		@Override
		public boolean isOptional() {
			return false;
		}

		@Override
		public boolean isRepeatable() {
			return repeatable;
		}
	}

	/** Set while the processor writes, whose own changes then run it no further. */
	private boolean writing;

	@Override
	protected void doProcess(ProcessingContext pc, ScopeView root, Changed what) {
		if (pc == null || writing)
			return;
		List<ParameterBinding> values = getBindings(Field.value);
		writing = true;
		try {
			if (pc.getRootBinding().getParameter() == Field.text) {
				String text = getString(root, Field.text);
				String[] parts = text == null ? new String[0] : split(text);
				for (int i = 0; i < parts.length && i < values.size(); i++)
					((ValueParameterBinding) values.get(i)).setValue(root, fromText(parts[i]), UpdateSource.MODEL);
			} else {
				StringBuilder text = new StringBuilder();
				for (int i = 0; i < values.size(); i++)
					text.append(i == 0 ? "" : "|").append(toText(((ValueParameterBinding) values.get(i)).getValue(root)));
				setValue(root, Field.text, Boolean.TRUE.equals(getBoolean(root, Field.enabled)) ? text.toString() : null);
			}
		} finally {
			writing = false;
		}
	}

	private static String toText(Object value) {
		if (value == null)
			return "";
		if (value instanceof Boolean)
			return "B" + value;
		if (value instanceof Date)
			return "D" + ((Date) value).getTime();
		if (value instanceof Number)
			return "N" + new BigDecimal(value.toString()).toPlainString();
		return "S" + value.toString().replace("\\", "\\\\").replace("|", "\\|");
	}

	private static String[] split(String text) {
		List<String> parts = new ArrayList<>();
		StringBuilder part = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length() && (text.charAt(i + 1) == '\\' || text.charAt(i + 1) == '|'))
				part.append(text.charAt(++i));
			else if (c == '|') {
				parts.add(part.toString());
				part.setLength(0);
			} else
				part.append(c);
		}
		parts.add(part.toString());
		return parts.toArray(new String[0]);
	}

	private static Object fromText(String text) {
		String rest = text.length() > 1 ? text.substring(1) : "";
		switch (text.isEmpty() ? ' ' : text.charAt(0)) {
			case 'B':
				return Boolean.valueOf(rest);
			case 'D':
				return new Date(Long.parseLong(rest));
			case 'N':
				return new BigDecimal(rest);
			case 'S':
				return rest;
			default:
				return null;
		}
	}

	@Override
	protected ParameterDescriptor parameterFor(String paramName) throws IllegalArgumentException {
		return Field.valueOf(paramName);
	}
}
