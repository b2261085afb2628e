package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Border for the "content" part of a tabbedpane.
 * Border includes a line along the tab strip, leaving a gap under the selected tab.
 */
class TabbedPaneContentBorder implements Border {

	final TabbedPane tabbedPane;

	TabbedPaneContentBorder(TabbedPane tabbedPane) {

		this.tabbedPane = tabbedPane;
	}

	public Insets getBorderInsets(Component c) {

		// Left and right insets, plus the far side from the tabs, are one pixel only when the pane
		// is outlined; the side next to the tabs always reserves tabStripSize.
		int t = tabbedPane.outlined ? 1 : 0;

		Insets border = null;

		if (tabbedPane.tabPlacement == SwingConstants.BOTTOM) {

			border = new Insets(t, t, tabbedPane.tabStripSize, t);

		} else {

			border = new Insets(tabbedPane.tabStripSize, t, t, t);
		}

		return border;
	}

	public boolean isBorderOpaque() {

		return false;
	}

	/**
	 * Paint border(lines) for tab strip.
	 */
	public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height) {

		// Drawn in an off-screen image as if the tabs were on top, so that BOTTOM placement can
		// reuse it by flipping the image vertically.
		BufferedImage bi = new BufferedImage (width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2= bi.createGraphics();

		// rectangular
		{
			TabComponent selectedTab = tabbedPane.getSelectedTab();
			g2.setColor(TabbedPane.lineColor);

			int offset = 0;

			if (selectedTab != null) {
				// The line stops at the selected tab's x and restarts at its right edge, leaving a
				// gap under it. This uses the tab's own x, which only lines up if it matches the
				// border's coordinate space.
				g2.drawLine(offset, 0, selectedTab.getX(), 0);
				g2.drawLine(selectedTab.getX() + selectedTab.getWidth() - 1, 0, width - 1, 0);
			} else {
				// no tab yet: one continuous line
				g2.drawLine(offset, 0, width - 1, 0);
			}

			if (tabbedPane.outlined) {

				// x, y, width, height
				g2.fillRect(0, 0, 1, height);
				g2.fillRect(width - 1, 0, 1, height);
				g2.fillRect(0, height - 1, width, 1);
			}
		}

		g2.dispose();

		if (tabbedPane.tabPlacement == SwingConstants.BOTTOM) {

			// Swapping the destination y values, 0 and height, mirrors the image vertically so the
			// strip line ends up at the bottom edge.
			g.drawImage(bi, 0, height, width, 0, 0, 0, width, height, null);

		} else {

			g.drawImage(bi, 0, 0, width, height, 0, 0, width, height, null);
		}
	}
}
