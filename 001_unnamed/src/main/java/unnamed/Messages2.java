package unnamed;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

/**
 * Texts and icons of the application's resource bundles, named by their short name
 * ("Framework", "Resource", "TaxData", "VectorForms" ...), read from
 * <code>com/beltavia/app/&lt;name&gt;.properties</code>. A missing text gives "!key!", a missing
 * icon null; nothing here throws, since callers read texts in static initialisers.
 */
public final class Messages2 {
	private static final Logger LOGGER = Logger.getLogger(Messages2.class.getName());

	private static final String BUNDLE_ROOT = "com/beltavia/app/";

	private Messages2() {
	}

	private static ResourceBundle bundle(String bundleName) {
		try {
			return ResourceBundle.getBundle(BUNDLE_ROOT + bundleName, Locale.getDefault(), Messages2.class.getClassLoader());
		} catch (MissingResourceException e) {
			LOGGER.fine("Missing bundle: " + bundleName);
			return null;
		}
	}

	public static String getString(String bundleName, String key) {
		ResourceBundle bundle = bundle(bundleName);
		if (bundle != null && key != null && bundle.containsKey(key)) {
			return bundle.getString(key);
		}
		LOGGER.fine("Missing text: " + bundleName + "/" + key);
		return "!" + key + "!";
	}

	public static String getText(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getMessage(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getDialogText(String bundleName, String key) {
		return getString(bundleName, key);
	}

	/**
	 * Short form used for constant labels.
	 */
	public static String c(String bundleName, String key) {
		return getString(bundleName, key);
	}

	/**
	 * The icon whose classpath location the bundle names under the key, or null.
	 */
	public static ImageIcon getIcon(String bundleName, String key) {
		ResourceBundle bundle = bundle(bundleName);
		if (bundle == null || key == null || !bundle.containsKey(key)) {
			return null;
		}
		URL url = Messages2.class.getClassLoader().getResource(bundle.getString(key));
		return url != null ? new ImageIcon(url) : null;
	}
}
