/*
 * Viewport that paints its view normally, then overlays seven nested one-pixel white rectangles,
 * opaque for the outer two and fading inward, as an inner glow.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.JViewport;

import com.beltavia.app.tool.ColorUtils;

public class BeveledViewport extends JViewport {

	private static final Logger logger = Logger
			.getLogger(BeveledViewport.class.getName());

	public BeveledViewport() {
		super();
		setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
	}

	@Override
	public void paint(Graphics g) {
		// Children paint first, so the rings sit on top of the scrolled content.
		super.paint(g);

		int w = this.getWidth();
		int h = this.getHeight();
		Color c1 = Color.WHITE;

		Graphics g2 = g.create();

		g2.setColor(c1);
		// Ring n starts at (n,n) with size w-1-2n, so w=100 gives widths 99, 97 and so on.
		g2.drawRect(0, 0, w - 1, h - 1);
		g2.drawRect(1, 1, w - 3, h - 3);

		g2.setColor(ColorUtils.withAlpha(c1, 0.8));
		g2.drawRect(2, 2, w - 5, h - 5);

		g2.setColor(ColorUtils.withAlpha(c1, 0.6));
		g2.drawRect(3, 3, w - 7, h - 7);

		g2.setColor(ColorUtils.withAlpha(c1, 0.4));
		g2.drawRect(4, 4, w - 9, h - 9);

		g2.setColor(ColorUtils.withAlpha(c1, 0.2));
		g2.drawRect(5, 5, w - 11, h - 11);

		g2.setColor(ColorUtils.withAlpha(c1, 0.1));
		g2.drawRect(6, 6, w - 13, h - 13);

		g2.dispose();
	}

}
