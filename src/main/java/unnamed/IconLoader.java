package unnamed;

import com.beltavia.app.tool.IoUtils;

import java.io.InputStream;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

/**
 * Icons, images and other class path resources named in the "Resource" bundle. The bundle is
 * handed over once at boot by load(ResourceBundle); before that the "Resource" bundle is read
 * through Messages. A value is a class path location without a leading slash. Missing icons come
 * back as null.
 */
public final class IconLoader {

	private static final Logger logger = Logger.getLogger(IconLoader.class.getName());

	private static ResourceBundle resources = null;

	private IconLoader() {
	}

	public static void load(ResourceBundle bundle) {
		resources = bundle;
		Messages.setBundle(bundle);
	}

	public static ClassLoader getClassLoader() {
		return IconLoader.class.getClassLoader();
	}

	/**
	 * The value of the key, or the given default when it is missing.
	 */
	public static String lookup(String key, String defaultValue) {
		if (resources != null) {
			if (resources.containsKey(key)) {
				return resources.getString(key);
			}
			return defaultValue;
		}
		if (Messages.hasKey("Resource", key)) {
			return Messages.getString("Resource", key);
		}
		return defaultValue;
	}

	/**
	 * The value of the key, or "!key!" when it is missing.
	 */
	public static String getString(String key) {
		String value = lookup(key, null);
		return value != null ? value : "!" + key + "!";
	}

	public static ImageIcon load(String key) {
		String location = lookup(key, null);
		if (location == null) {
			logger.fine("missing icon key " + key);
			return null;
		}
		return Messages.loadImageIcon(location);
	}

	public static ImageIcon loadIcon(String key) {
		return load(key);
	}

	public static ImageIcon getIcon(String key) {
		return load(key);
	}

	/**
	 * Reads a UTF-8 text file from the class path. Answers null, after logging, when it is
	 * missing or cannot be read.
	 */
	public static String loadResourceText(String location) {
		String path = location.startsWith("/") ? location.substring(1) : location;
		try (InputStream in = getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				logger.warning("missing resource text " + path);
				return null;
			}
			return IoUtils.readString(in, "UTF-8");
		} catch (Exception e) {
			logger.log(Level.WARNING, "failed to read resource text " + path, e);
			return null;
		}
	}
}
