/*
 * Paints an image over a component's area minus its TableBorders cell insets, using nine-slice
 * scaling so the corners keep their size while the edges and center stretch. Unlike the variant
 * that draws on a copy, it translates the caller's Graphics directly and undoes the translation at
 * the end.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class NineSliceRenderer {
	private static final Logger logger = Logger.getLogger(NineSliceRenderer.class.getName());

	public static void paintNineSlice(Graphics g, JComponent c, Insets borderInsets, Image img) {
		Insets cellInsets = TableBorders.getCellInsets(c);

		// iw and ih are the source size, and the border insets mark the same fixed margins in both
		// source and destination.
		int iw = img.getWidth(null);
		int ih = img.getHeight(null);

		int w = c.getWidth() - cellInsets.left - cellInsets.right;
		int h = c.getHeight() - cellInsets.top - cellInsets.bottom;

		// Moves the origin to the inset corner so the nine destination rectangles can start at
		// (0,0).
		g.translate(cellInsets.left, cellInsets.top);

		// Top line
		drawSlice(g, img, 0, 0, borderInsets.left, borderInsets.top, 0, 0, borderInsets.left,
				borderInsets.top);
		// With left and right insets of 5, w = 50 and iw = 20, the image strip from x 5 to 15 is
		// stretched across x 5 to 45.
		drawSlice(g, img, borderInsets.left, 0, w - borderInsets.right, borderInsets.top,
				borderInsets.left, 0, iw - borderInsets.right, borderInsets.top);
		drawSlice(g, img, w - borderInsets.right, 0, w, borderInsets.top, iw - borderInsets.right,
				0, iw, borderInsets.top);

		// Middle line
		drawSlice(g, img, 0, borderInsets.top, borderInsets.left, h - borderInsets.bottom, 0,
				borderInsets.top, borderInsets.left, ih - borderInsets.bottom);
		drawSlice(g, img, borderInsets.left, borderInsets.top, w - borderInsets.right,
				h - borderInsets.bottom, borderInsets.left, borderInsets.top,
				iw - borderInsets.right, ih - borderInsets.bottom);
		drawSlice(g, img, w - borderInsets.right, borderInsets.top, w, h - borderInsets.bottom,
				iw - borderInsets.right, borderInsets.top, iw, ih - borderInsets.bottom);

		// Bottom line
		drawSlice(g, img, 0, h - borderInsets.bottom, borderInsets.left, h, 0,
				ih - borderInsets.bottom, borderInsets.left, ih);
		drawSlice(g, img, borderInsets.left, h - borderInsets.bottom, w - borderInsets.right, h,
				borderInsets.left, ih - borderInsets.bottom, iw - borderInsets.right, ih);
		// The bottom-right corner's destination and source both span exactly the right and bottom
		// insets, so it is drawn unscaled.
		drawSlice(g, img, w - borderInsets.right, h - borderInsets.bottom, w, h,
				iw - borderInsets.right, ih - borderInsets.bottom, iw, ih);

		// Restores the origin so anything the caller paints afterwards is not offset.
		g.translate(-cellInsets.left, -cellInsets.top);
	}

	/**
	 * Scales the given source rectangle of the image onto the destination rectangle.
	 */
	private static void drawSlice(Graphics g, Image img, int dx1, int dy1, int dx2, int dy2,
			int sx1, int sy1, int sx2, int sy2) {
		g.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}
}
