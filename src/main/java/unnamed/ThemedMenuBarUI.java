/*
 * Menu bar UI that, when defaults are installed, sets the border, background and text color from
 * the active theme's menu entries on top of the basic defaults.
 */
package unnamed;

import javax.swing.plaf.basic.BasicMenuBarUI;

class ThemedMenuBarUI extends BasicMenuBarUI {

	final ThemedMenuBar owner;

	public ThemedMenuBarUI(ThemedMenuBar theListener) {
		super();
		this.owner = theListener;
	}

	protected final void installDefaults() {
		super.installDefaults();
		menuBar.setBorder(new ThemedMenuBorder(this, ThemeManager
				.getActiveTheme().getColor(ThemeResource.MENU,
						ColorResource.BORDER)));
		menuBar.setBackground(ThemeManager.getActiveTheme().getColor(
				ThemeResource.MENU, ColorResource.BACKGROUND));
		menuBar.setForeground(ThemeManager.getActiveTheme().getColor(
				ThemeResource.MENU, ColorResource.TEXT));
	}

}
