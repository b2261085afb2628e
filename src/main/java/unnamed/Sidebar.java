package unnamed;

import java.awt.Dimension;

import javax.swing.Icon;

/**
 * Icons of the side bar.
 */
public final class Sidebar {

	private Sidebar() {
	}

	/**
	 * Gets the application logo as a square icon of the given size.
	 */
	public static Icon getIcon(int size) {
		RoundedLogoIcon icon = new RoundedLogoIcon(false);
		icon.setSize(new Dimension(size, size));
		return icon;
	}
}
