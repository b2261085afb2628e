package unnamed;

import javax.swing.ImageIcon;

/**
 * The texts and icons of {@link Messages}, under the names some callers use.
 */
public final class Messages2 {

	private Messages2() {
	}

	public static String getString(String bundleName, String key) {
		return Messages.getString(bundleName, key);
	}

	public static String getText(String bundleName, String key) {
		return Messages.getText(bundleName, key);
	}

	public static String getMessage(String bundleName, String key) {
		return Messages.getMessage(bundleName, key);
	}

	public static String getDialogText(String bundleName, String key) {
		return Messages.getText(bundleName, key);
	}

	/**
	 * Short form used for constant labels.
	 */
	public static String c(String bundleName, String key) {
		return Messages.getString(bundleName, key);
	}

	public static ImageIcon getIcon(String bundleName, String key) {
		return Messages.getIcon(bundleName, key);
	}
}
