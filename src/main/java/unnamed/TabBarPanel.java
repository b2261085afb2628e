/*
 * Paints the strip behind a TabbedPane's tabs. It first fills an optional horizontal gradient from
 * the owner's background color, then paints the children, then draws shadow lines and an outline
 * into an offscreen image. That image is flipped vertically when tabs sit at the bottom, so the
 * same drawing code serves both placements.
 */
package unnamed;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

class TabBarPanel extends TransparentPanel {

	final TabbedPane owner;

	public TabBarPanel(TabbedPane owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();

		Graphics2D g2 = (Graphics2D) g.create();

		if (owner.backgroundColor != null) {
			// The gradient runs left to right from x 1 to w - 2, fading from the owner's color
			// into this panel's own background.
			GradientPaint gp = new GradientPaint(1, 0, owner.backgroundColor, w - 2, 0,
					getBackground());
			g2.setPaint(gp);
			g2.fillRect(1, 0, getWidth() - 2, getHeight());
		}

		// Children are painted after the gradient and before the overlay image, so the shadow
		// lines land on top of the tabs.
		super.paint(g);
		TabComponent tc = owner.getSelectedTab();
		// The selected tab's x range is the gap left out of the shadow lines, which makes that tab
		// look joined to the content below.
		int selX = tc.getX();
		int selWidth = tc.getWidth();

		// Paint shadow lines beside the selected tab
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2img = img.createGraphics();

		if (owner.showBorder) {
			g2img.setColor(TabbedPane.shadowColor);
			// The left-hand segments are skipped when the selected tab starts at x 0, since they
			// would have no length there.
			if (selX > 0)
				g2img.drawLine(1, h - 1, selX - 1, h - 1);
			g2img.drawLine(selX + selWidth, h - 1, w - 1, h - 1);
			g2img.setColor(TabbedPane.midShadow);
			if (selX > 0)
				g2img.drawLine(1, h - 2, selX - 1, h - 2);
			g2img.drawLine(selX + selWidth, h - 2, w - 1, h - 2);
			g2img.setColor(TabbedPane.lightShadow);
			if (selX > 0)
				g2img.drawLine(1, h - 3, selX - 1, h - 3);
			g2img.drawLine(selX + selWidth, h - 3, w - 1, h - 3);
		}

		if (owner.scrollable) {
			// Draw gradient outline
			g2img.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			GradientPaint gp = new GradientPaint(0, 0, TabbedPane.tabBorderColor, 0, h,
					TabbedPane.lineColor);
			g2img.setPaint(gp);
			// The height h + 10 pushes the bottom edge out of the image, so only the top and sides
			// of the outline are visible.
			g2img.drawRect(0, 0, w - 1, h + 10);
			g2img.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		}

		g2img.dispose();
		if (owner.tabPlacement == SwingConstants.BOTTOM) {
			// Drawing to destination y from h to 0 mirrors the image vertically for bottom
			// placement.
			g2.drawImage(img, 0, h, w, 0, 0, 0, w, h, null);
		} else {
			g2.drawImage(img, 0, 0, w, h, 0, 0, w, h, null);
		}

		g2.dispose();
	}

}
