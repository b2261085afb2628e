/*
 * Formats messages from named resource bundles for one locale, with one shared instance per
 * locale. getInstance() picks the locale from the application configuration. getMessage looks the
 * pattern up, fills null arguments with defaults that match the pattern's formats, and formats it
 * with MessageFormat.
 */
package unnamed;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

public class LocalizedMessages {
	private static final Logger logger = Logger.getLogger(LocalizedMessages.class
			.getName());

	/**
	 * Seeded with the JVM default locale when the class loads; later lookups and additions go
	 * through the synchronized block in getInstance.
	 */
	private static final Map<Locale, LocalizedMessages> instances = new HashMap<Locale, LocalizedMessages>();
	static {
		instances.put(Locale.getDefault(), new LocalizedMessages(Locale.getDefault()));
	}

	/**
	 * Returns the instance for the given locale, creating it on first use.
	 */
	public static final LocalizedMessages getInstance(Locale locale) {
		synchronized (instances) {
			LocalizedMessages instance = instances.get(locale);
			if (instance == null) {
				instance = new LocalizedMessages(locale);
				instances.put(locale, instance);
			}
			return instance;
		}
	}

	public static final LocalizedMessages getInstance() {
		return getInstance(AppConfig.getInstance().getLocale());
	}
	
	private final Locale locale;
	
	public LocalizedMessages(Locale locale) {
		super();
		this.locale = locale;
	}
	
	/**
	 * Replaces null arguments in place, so the caller's array changes: zero for number formats,
	 * the current date for date formats, an empty string otherwise. Example: pattern "{0,number}
	 * of {1}" with {null, null} becomes {0, ""}. Indices past the array or the pattern are left
	 * alone.
	 */
	private void fillMissingArgs(MessageFormat formater, Object[] arguments) {
		Format[] formats = formater.getFormatsByArgumentIndex();
		for (int i = 0; i < formats.length; i++) {
			if (i < arguments.length && arguments[i] == null) {
				Format format = formats[i];
				if (format instanceof NumberFormat) {
					arguments[i] = BigInteger.ZERO;
				} else if (format instanceof DateFormat) {
					arguments[i] = new Date();
				} else {
					arguments[i] = "";
				}
			}
		}
	}

	public String getMessage(String bundleName, String key,
			Object... arguments) {
		String message = Messages.getString(bundleName, key);
		// Only an explicit null array skips MessageFormat and returns the raw pattern; a call with
		// no arguments passes an empty array and still goes through formatting, which applies
		// MessageFormat quoting rules.
		if (arguments != null) {
			MessageFormat formater = new MessageFormat(message, locale);
			fillMissingArgs(formater, arguments);
			return formater.format(arguments, new StringBuffer(), null)
					.toString();
		} else {
			return message;
		}
	}

	public boolean hasMessage(String bundleName, String key) {
		return Messages.hasKey(bundleName, key);
	}
}
