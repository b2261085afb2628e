package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel in the window background colour of the active theme.
 */
public class BasePanel extends JPanel implements ThemeRefreshable {

	public BasePanel(LayoutManager layout) {
		super(layout);
		refresh();
	}

	@Override
	public void refresh() {
		setBackground(ThemeManager.getActiveTheme().getColor(ThemeResource.WINDOW, ColorResource.BACKGROUND));
	}
}
