/*
 * Draws a 3-pixel top-only border as three horizontal lines, highlight then shadow then highlight.
 * The colours come from EtchedBorder's highlight and shadow for the component, and there are no
 * insets on the other sides.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.EtchedBorder;

class TripleLineBorder extends EtchedBorder
{



	@Override
	public Insets getBorderInsets(Component c)
	{
		return new Insets(3, 0, 0, 0);
	}


	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
	{

		int width = w;

		// Translating to the border's origin lets the lines use rows 0 to 2; translating back
		// afterwards leaves the Graphics as the caller passed it.
		g.translate(x, y);

		g.setColor(getHighlightColor(c));
		g.drawLine(0, 0, width, 0);


		g.setColor(getShadowColor(c));
		g.drawLine(0, 1, width, 1);

		g.setColor(getHighlightColor(c));
		g.drawLine(0, 2, width, 2);

		g.translate(-x, -y);
	}


}
