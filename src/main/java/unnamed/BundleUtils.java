package unnamed;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Creates the resource bundles of the application by their short name (e.g. "Resource"), below
 * the package prefix of AppConfig, in the locale that Messages uses.
 */
public final class BundleUtils {

	private BundleUtils() {
	}

	/**
	 * A name that contains a '/' is taken as a full path, any other name is put below
	 * AppConfig.getComPackagePrefix(). Throws MissingResourceException when no such bundle
	 * exists.
	 */
	public static ResourceBundle create(String name) {
		String path = name.indexOf('/') >= 0 ? name : AppConfig.getComPackagePrefix() + name;
		Locale locale = Messages.getLocale();
		return wrap(ResourceBundle.getBundle(path, locale, BundleUtils.class.getClassLoader()));
	}

	/**
	 * Wraps a bundle so that its values come back without the surrounding blanks that a
	 * properties file keeps at the end of a line.
	 */
	public static ResourceBundle wrap(final ResourceBundle bundle) {
		if (bundle instanceof TrimmedBundle) {
			return bundle;
		}
		return new TrimmedBundle(bundle);
	}

	private static final class TrimmedBundle extends ResourceBundle {
		private final ResourceBundle delegate;

		TrimmedBundle(ResourceBundle delegate) {
			this.delegate = delegate;
		}

		@Override
		protected Object handleGetObject(String key) {
			if (!delegate.containsKey(key)) {
				return null;
			}
			Object value = delegate.getObject(key);
			return value instanceof String ? ((String) value).trim() : value;
		}

		@Override
		public Enumeration<String> getKeys() {
			return delegate.getKeys();
		}

		@Override
		public Locale getLocale() {
			return delegate.getLocale();
		}
	}
}
