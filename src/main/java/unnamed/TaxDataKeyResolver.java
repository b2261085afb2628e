/*
 * Resolves message keys against the TaxData bundle, optionally placing the text between a prefix
 * and a suffix, and formats the message with MessageFormat when parameters are given.
 */
package unnamed;

import java.text.MessageFormat;

class TaxDataKeyResolver {	
	private String prefix;
	private String suffix;
	private String bundleName;

	final KeyedTextConverter owner;
	
	TaxDataKeyResolver(KeyedTextConverter owner) {
		this.owner = owner;
		bundleName = "TaxData";
	}
	
	public String resolveKey(String text) {
		text = buildKey(text);
		return Messages.getString(
				bundleName, 
				text);
	}
	
	public String formatKey(String text, Object... parameters) {
		// Only a null array takes the plain lookup; any array, even one holding a single null,
		// goes through MessageFormat.
		if (parameters == null) {
			return resolveKey(text);
		} else {
			text = buildKey(text);
			return MessageFormat.format(
					Messages.getString(
							bundleName, 
							text), parameters);			
		}
	}
	
	private String buildKey(String text) {
		// With neither prefix nor suffix set, the text is the key; otherwise it becomes
		// prefix.text.suffix, and a null part prints as "null".
		if (prefix == null && suffix == null) {
			return text;
		} else {
			return String.format("%s.%s.%s", prefix, text, suffix);
		}
	}
}
