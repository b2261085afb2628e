/*
 * Supplies the content panel's border from the owner's outlined, outlineHeight, topLineVisible and
 * tabPlacement fields, read on every call so changes apply at the next layout or paint. The top
 * line and outline are drawn into an offscreen image as for top placement, then copied either
 * directly or flipped vertically for bottom placement.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * The border for tab content areas.
 * 
 * @see TabBackgroundPainter and its relation to this class.
 */
class TabContentBorder implements Border {
	final FlatTabbedPane owner;

	TabContentBorder(FlatTabbedPane owner) {
		this.owner = owner;
	}
	
	@Override
	public Insets getBorderInsets(Component c) {
		int sw = owner.outlined ? 1 : 0;
		// For example, outlined with outlineHeight 5 gives 1 on the sides and 5 on the tab side;
		// not outlined but with the top line gives 0 and 1; otherwise all are 0.
		int sh = owner.outlined ? owner.outlineHeight : (owner.topLineVisible ? 1 : 0);
		Insets insets = null;
		if (owner.tabPlacement == SwingConstants.BOTTOM) {
			insets = new Insets(sw, sw, sh, sw);
		} else {
			insets = new Insets(sh, sw, sw, sw);
		}
		return insets;
	}
	
	@Override
	public boolean isBorderOpaque() {
		return false;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {

		BufferedImage selectionShadowImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = selectionShadowImage.createGraphics();
	
		if (owner.topLineVisible) {
			g2d.setColor(FlatTabbedPane.FRAME_BORDER_COLOR);
			g2d.drawLine(0, 0, w, 0);
		}
		if (owner.outlined) {
			g2d.fillRect(0, 0, 1, h); // left
			g2d.fillRect(w - 1, 0, 1, h); // right
			g2d.fillRect(0, h - 1, w, 1); // bottom
		}

		g2d.dispose();
		
		// Swapping the destination y0 and y1 mirrors the image, so the line drawn at row 0 lands
		// on the bottom edge, next to the tabs.
		if (owner.tabPlacement == SwingConstants.BOTTOM) {
			// flip the image vertically
			g.drawImage(selectionShadowImage,
					/* x0 */ 0, /* y0 */ h,
					/* x1 */ w, /* y1 */ 0,
					/* x2, y2 */ 0, 0, w, h,
					null);
		} else {
			g.drawImage(selectionShadowImage,
					/* x0 */ 0, /* y0 */ 0,
					/* x1 */ w, /* y1 */ h,
					/* x2, y2 */ 0, 0, w, h, null);
		}
		selectionShadowImage = null;
	}

}
