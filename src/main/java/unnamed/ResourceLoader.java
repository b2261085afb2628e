package unnamed;

import javax.swing.ImageIcon;

/**
 * Icons named by keys of the "Resource" bundle, or of another bundle. Missing icons come back as
 * null.
 */
public final class ResourceLoader {

	private ResourceLoader() {
	}

	public static ImageIcon getIcon(String key) {
		return IconLoader.load(key);
	}

	public static ImageIcon getIcon(String bundleName, String key) {
		return Messages.getIcon(bundleName, key);
	}

	public static ImageIcon getImageIcon(String key) {
		return IconLoader.load(key);
	}

	public static ImageIcon loadIcon(String key) {
		return IconLoader.load(key);
	}
}
