package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The tab row of a {@link FlatTabbedPane}: paints the tab background and the line that separates
 * the tabs from the content.
 */
class TabBackgroundPainter extends JPanel {

	private final FlatTabbedPane owner;

	TabBackgroundPainter(FlatTabbedPane owner) {
		this.owner = owner;
		setOpaque(false);
	}

	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		Color background = FlatTabbedPane.TAB_BACKGROUND;
		if (background != null) {
			g.setColor(background);
			g.fillRect(0, 0, w, h);
		}
		Color line = FlatTabbedPane.FRAME_BORDER_COLOR != null ? FlatTabbedPane.FRAME_BORDER_COLOR : FlatTabbedPane.BORDER_COLOR;
		g.setColor(line);
		if (owner.tabPlacement == SwingConstants.BOTTOM) {
			g.drawLine(0, 0, w - 1, 0);
		} else {
			g.drawLine(0, h - 1, w - 1, h - 1);
		}
	}
}
