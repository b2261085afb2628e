package unnamed;

import java.util.logging.Logger;

import javax.swing.JMenuBar;

/**
 * Themable version of a menu bar. Reads its colors out of the active theme.
 */
public class ThemedMenuBar extends JMenuBar {

	private static final Logger logger = Logger.getLogger(ThemedMenuBar.class
			.getName());

	public ThemedMenuBar() {
		super();
		// Installed once; updateUI is empty so look-and-feel changes keep this UI.
		setUI(new ThemedMenuBarUI(this));
	}

	@Override
	public final void updateUI() {
	}

}
