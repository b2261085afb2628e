package unnamed;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A resource bundle of messages in one locale, whose texts are passed to MessageFormat with the
 * arguments. A key missing from the bundle (or a bundle that cannot be found) gives the key itself.
 */
public class MessageBundle {

	private static final Logger LOGGER = Logger.getLogger(MessageBundle.class.getName());

	/**
	 * Where bundles named without a path are found when no prefix is given.
	 */
	private static final String DEFAULT_PREFIX = "com/beltavia/app/";

	private final Locale locale;
	private final ResourceBundle bundle;

	/**
	 * @param prefix path of the bundle's package, ending with '/'; null for com/beltavia/app/
	 * @param bundleName name of the bundle, e.g. "warnings"
	 * @param locale locale of the texts; null for the default locale
	 */
	public MessageBundle(String prefix, String bundleName, Locale locale) {
		this.locale = locale != null ? locale : Locale.getDefault();
		String path = (prefix != null ? prefix : DEFAULT_PREFIX) + bundleName;
		ResourceBundle found = null;
		try {
			found = ResourceBundle.getBundle(path, this.locale, MessageBundle.class.getClassLoader());
		} catch (MissingResourceException e) {
			LOGGER.log(Level.WARNING, "No bundle " + path + " for " + this.locale);
		}
		this.bundle = found;
	}

	public String format(String key, Object... arguments) {
		if (bundle == null || key == null || !bundle.containsKey(key)) {
			return key;
		}
		String text = bundle.getString(key);
		if (arguments == null || arguments.length == 0) {
			return new MessageFormat(text, locale).format(new Object[0]);
		}
		return new MessageFormat(text, locale).format(arguments);
	}

	public String getMessage(String key, Object... arguments) {
		return format(key, arguments);
	}

	public String formatMessage(String key, Object... arguments) {
		return format(key, arguments);
	}
}
