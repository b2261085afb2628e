package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Access to the resource bundles of the application. A bundle is named by a short name
 * ("Framework", "Resource", "Action", "TaxData", ...), which is looked up below
 * AppConfig.getComPackagePrefix() (com/beltavia/app/ once AppConfig is initialised). Names with a
 * module or app prefix ("NE/Framework") are the layered bundles of primaryBundleName,
 * secondaryBundleName and fallbackBundleName.
 * <p>
 * Nothing here throws: a missing text comes back as "!key!", a missing icon as null, and the
 * has* methods answer false. Texts run through static initialisers, so an exception would kill
 * class initialisation.
 */
public final class Messages {

	private static final Logger logger = Logger.getLogger(Messages.class.getName());

	/** The prefix used before AppConfig is initialised by the fallback lookups. */
	private static final String FALLBACK_PREFIX = "com/beltavia/app/";

	private static final Object NO_BUNDLE = new Object();

	private static final Map<String, Object> bundles = new HashMap<String, Object>();

	private static final Map<String, ImageIcon> icons = new HashMap<String, ImageIcon>();

	private static Locale locale = null;
	private static boolean localeSensitive = false;
	private static boolean rawMode = false;

	private static ResourceBundle bundle = null;

	private Messages() {
	}

	// locale ******************************************************************

	/**
	 * The locale set by setLocale while Messages is locale sensitive, otherwise the locale of the
	 * application.
	 */
	public static synchronized Locale getLocale() {
		if (localeSensitive && locale != null) {
			return locale;
		}
		if (!AppConfig.isUninitialized()) {
			return AppConfig.getInstance().getLocale();
		}
		return Locale.getDefault();
	}

	/**
	 * Makes the lookups use the given locale until setLocaleSensitive(false). With reload the
	 * bundles read so far are dropped and read again.
	 */
	public static synchronized void setLocale(Locale newLocale, boolean reload) {
		locale = newLocale;
		localeSensitive = true;
		if (reload) {
			bundles.clear();
			icons.clear();
		}
	}

	public static synchronized void setLocaleSensitive(boolean sensitive) {
		localeSensitive = sensitive;
	}

	/**
	 * In raw mode a text comes from the bundle of exactly the current locale, without falling back
	 * to the default locale of the machine.
	 */
	public static synchronized void setRawMode(boolean raw) {
		rawMode = raw;
	}

	/**
	 * The resource bundle handed to IconLoader at boot, or null before it.
	 */
	public static ResourceBundle getBundle() {
		return bundle;
	}

	static void setBundle(ResourceBundle resourceBundle) {
		bundle = resourceBundle;
	}

	// bundles *****************************************************************

	private static String bundlePath(String prefix, String bundleName) {
		if (bundleName.indexOf('/') >= 0 && bundleName.startsWith("com/")) {
			return bundleName;
		}
		return prefix + bundleName;
	}

	private static synchronized ResourceBundle findBundle(String prefix, String bundleName) {
		if (bundleName == null) {
			return null;
		}
		final Locale current = getLocale();
		final String path = bundlePath(prefix, bundleName);
		final String cacheKey = path + "|" + current + "|" + rawMode;
		Object cached = bundles.get(cacheKey);
		if (cached == null) {
			try {
				if (rawMode) {
					cached = ResourceBundle.getBundle(path, current, Messages.class.getClassLoader(),
							ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
				} else {
					cached = ResourceBundle.getBundle(path, current, Messages.class.getClassLoader());
				}
				cached = BundleUtils.wrap((ResourceBundle) cached);
			} catch (MissingResourceException e) {
				logger.fine("no bundle " + path + " for locale " + current);
				cached = NO_BUNDLE;
			}
			bundles.put(cacheKey, cached);
		}
		return cached == NO_BUNDLE ? null : (ResourceBundle) cached;
	}

	private static ResourceBundle findBundle(String bundleName) {
		return findBundle(AppConfig.getComPackagePrefix(), bundleName);
	}

	private static String lookup(ResourceBundle resourceBundle, String key) {
		if (resourceBundle == null || key == null || !resourceBundle.containsKey(key)) {
			return null;
		}
		try {
			return resourceBundle.getString(key);
		} catch (RuntimeException e) {
			logger.log(Level.WARNING, "failed to read key " + key, e);
			return null;
		}
	}

	private static String missing(String bundleName, String key) {
		logger.fine("missing key " + key + " in bundle " + bundleName);
		return "!" + key + "!";
	}

	/**
	 * The text of the key, or "!key!" when the bundle or the key is missing.
	 */
	public static String getString(String bundleName, String key) {
		String value = lookup(findBundle(bundleName), key);
		return value != null ? value : missing(bundleName, key);
	}

	/**
	 * With external, a file bundleName.properties in the base directory of the application is
	 * asked first. Answers null when the key is found nowhere.
	 */
	public static String getString(String bundleName, String key, boolean external) {
		if (external && !AppConfig.isUninitialized()) {
			File file = new File(AppConfig.getInstance().getBaseDir(), bundleName + ".properties");
			if (file.isFile()) {
				try (InputStream in = new FileInputStream(file)) {
					String value = lookup(new PropertyResourceBundle(in), key);
					if (value != null) {
						return value;
					}
				} catch (Exception e) {
					logger.log(Level.WARNING, "failed to read " + file, e);
				}
			}
		}
		return lookup(findBundle(bundleName), key);
	}

	public static String get(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getText(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getMessage(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getMessageText(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getLocalizedText(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getFrameworkString(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getResource(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getResourceText(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static String getResourceString(String bundleName, String key) {
		return getString(bundleName, key);
	}

	public static boolean hasKey(String bundleName, String key) {
		return lookup(findBundle(bundleName), key) != null;
	}

	public static boolean hasText(String bundleName, String key) {
		return hasKey(bundleName, key);
	}

	public static boolean hasString(String bundleName, String key) {
		return hasKey(bundleName, key);
	}

	public static boolean hasMessage(String bundleName, String key) {
		return hasKey(bundleName, key);
	}

	/**
	 * Lookups that work before AppConfig is initialised: they always read the bundles of the
	 * application package.
	 */
	public static boolean hasFallbackString(String bundleName, String key) {
		return lookup(findBundle(FALLBACK_PREFIX, bundleName), key) != null;
	}

	public static String getFallbackString(String bundleName, String key) {
		String value = lookup(findBundle(FALLBACK_PREFIX, bundleName), key);
		return value != null ? value : missing(bundleName, key);
	}

	// layered bundles *********************************************************

	/** The bundle of the module, e.g. "NE/Framework". */
	public static String primaryBundleName(String bundleName) {
		return AppConfig.getInstance().getModuleCode() + "/" + bundleName;
	}

	/** The bundle of the application, e.g. "EG/Framework"; the plain name without an app path. */
	public static String secondaryBundleName(String bundleName) {
		String appPath = AppConfig.getInstance().getAppPath();
		return appPath == null ? bundleName : appPath + "/" + bundleName;
	}

	/** The bundle of the app folder, e.g. "CHE/Framework"; the plain name without a folder. */
	public static String fallbackBundleName(String bundleName) {
		String appFolder = AppConfig.getInstance().getAppFolder();
		return appFolder == null ? bundleName : appFolder + "/" + bundleName;
	}

	// icons *******************************************************************

	/**
	 * The value of the key is a class path location without a leading slash. Answers null when
	 * the key or the image is missing.
	 */
	public static ImageIcon getIcon(String bundleName, String key) {
		String location = lookup(findBundle(bundleName), key);
		if (location == null) {
			logger.fine("missing icon key " + key + " in bundle " + bundleName);
			return null;
		}
		return loadImageIcon(location);
	}

	static synchronized ImageIcon loadImageIcon(String location) {
		String path = location.startsWith("/") ? location.substring(1) : location;
		if (icons.containsKey(path)) {
			return icons.get(path);
		}
		ImageIcon icon = null;
		URL url = Messages.class.getClassLoader().getResource(path);
		if (url != null) {
			icon = new ImageIcon(url);
		} else {
			logger.fine("missing image " + path);
		}
		icons.put(path, icon);
		return icon;
	}

	public static ImageIcon getIcon(String key) {
		return getIcon("Resource", key);
	}

	public static ImageIcon getImageIcon(String key) {
		return getIcon("Resource", key);
	}

	public static ImageIcon getCustomIcon(String key) {
		return getIcon("Resource", key);
	}

	public static ImageIcon getResourceIcon(String bundleName, String key) {
		return getIcon(bundleName, key);
	}

	// components **************************************************************

	/**
	 * Sets the text of a titled separator, as the component factory builds it: a panel whose
	 * label holds the title.
	 */
	public static void setSeparatorText(JComponent separator, String text) {
		JLabel label = findLabel(separator);
		if (label != null) {
			label.setText(text);
		}
	}

	private static JLabel findLabel(Component component) {
		if (component instanceof JLabel) {
			return (JLabel) component;
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				JLabel label = findLabel(child);
				if (label != null) {
					return label;
				}
			}
		}
		return null;
	}

	/**
	 * Sets the separator's title to the text of prefix + its title + suffix.
	 */
	public static void applyText(JComponent separator, String bundleName, String prefix, String suffix) {
		setSeparatorText(separator, getString(bundleName, prefix + findLabel(separator).getText() + suffix));
	}

	/**
	 * Sets the text of a label or button to the text of prefix + component name + suffix.
	 */
	public static void applyTextTo(JComponent component, String bundleName, String prefix, String suffix) {
		String text = getString(bundleName, prefix + component.getName() + suffix);
		if (component instanceof JLabel) {
			((JLabel) component).setText(text);
		} else if (component instanceof AbstractButton) {
			((AbstractButton) component).setText(text);
		} else {
			setSeparatorText(component, text);
		}
	}

	// date patterns ***********************************************************

	/**
	 * The date pattern with the pattern letters of the current locale.
	 */
	public static String localizePattern(String pattern) {
		return new SimpleDateFormat(pattern, getLocale()).toLocalizedPattern();
	}

	/**
	 * The hint shown to the user for a date pattern, e.g. "DD.MM.YYYY" for "dd.MM.yyyy".
	 */
	public static String formatPatternHint(String pattern) {
		return localizePattern(pattern).toUpperCase(getLocale());
	}
}
