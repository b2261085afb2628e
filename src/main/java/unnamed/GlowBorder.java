/*
 * Draws a border of four one-pixel rectangles nested inward, each painted first in white and then
 * in the given color at a decreasing share of its alpha, so the color fades toward the outside.
 * The insets equal the layer count, which keeps the component's content clear of all rings.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.border.AbstractBorder;

/**
 * Rahmen aus mehreren Schichten einer Farbe, deren Deckkraft nach
 * außen hin abnimmt.
 */
public class GlowBorder extends AbstractBorder {
	private int layers = 4;
	private Color[] layerColors = null;
	/*
	 * Wird unter jede Schicht gezeichnet
	 */
	private Color highlightColor = null;
	private Insets insets = new Insets(layers, layers, layers, layers);

	public GlowBorder(Color color) {
		// Index 0 is the outermost ring at 5 % of the color's alpha, rising to the full alpha at
		// index 3, the innermost; an opaque color gives alphas of 0.05, 0.2, 0.45 and 1.0.
		float[] comps = color.getRGBComponents(null);
		layerColors = new Color[4];
		layerColors[3] = new Color(comps[0], comps[1], comps[2], comps[3] * 1.0F);
		layerColors[2] = new Color(comps[0], comps[1], comps[2], comps[3] * 0.45F);
		layerColors[1] = new Color(comps[0], comps[1], comps[2], comps[3] * 0.20F);
		layerColors[0] = new Color(comps[0], comps[1], comps[2], comps[3] * 0.05F);
		highlightColor = new Color( 1.0F, 1.0F, 1.0F, comps[ 3]);
	}

	public Insets getBorderInsets(Component c) {
		return insets;
	}

	public Insets getBorderInsets(Component c, Insets newInsets) {
		newInsets.left = insets.left;
		newInsets.top = insets.top;
		newInsets.right = insets.right;
		newInsets.bottom = insets.bottom;
		return newInsets;
	}

	public boolean isBorderOpaque() {
		return true;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// A copy of the graphics keeps the stroke and paint changes from reaching the caller and
		// is disposed afterwards.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setStroke(new BasicStroke());
		// Subtracting one from width and height keeps the right and bottom lines inside the area.
		Rectangle r = new Rectangle(x, y, width-1, height-1);
		for (int i = 0; i < layers; i++) {
			if (i > 0) {
				r.grow(-1, -1);
			}
			g2d.setPaint( highlightColor);
			g2d.draw(r);
			g2d.setPaint( layerColors[i]);
			g2d.draw(r);
		}
		g2d.dispose();
	}
}
