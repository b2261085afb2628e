package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingConstants;

/**
 * Prints the ground of a control: its style's background where the style has one, and a frame
 * in the style's foreground where the style draws a border. On screen, render draws a page's label
 * (script): its text in its own font, colour and alignment over its fill colour, scaled to the page's zoom.
 */
public class ControlRenderer extends BaseRenderer {

	public ControlRenderer(Graphics g, AbstractControl control) {
		super(g, control);
	}

	public void paint() {
		Theme theme = getModel().getStyle();
		if (theme == null) {
			return;
		}
		Rectangle2D b = getModel().getBounds();
		Graphics2D g2 = (Graphics2D) getGraphics().create();
		Color background = theme.getDefaultBorderColor();
		if (background != null && background.getAlpha() > 0) {
			g2.setColor(background);
			g2.fill(b);
		}
		if (theme.getBorderWidth() != 0) {
			g2.setColor(theme.getMouseOverBorderColor() != null ? theme.getMouseOverBorderColor() : Color.BLACK);
			g2.draw(b);
		}
		g2.dispose();
	}

	/**
	 * Paints the label into the given area (in pixels) at the given scale factors of the page.
	 */
	public static void render(Graphics g, LabelElement label, Rectangle area, double scaleX, double scaleY) {
		Graphics2D g2D = (Graphics2D) g.create();
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (label.getFillColor() != null) {
			g2D.setColor(label.getFillColor());
			g2D.fill(area);
		}
		String text = label.getText();
		if (text != null && text.length() > 0) {
			double scale = Math.min(scaleX, scaleY);
			Font font = new Font(label.getFontName(), label.getFontStyle(), Math.max(1, label.getFontSizeValue()));
			int align = label.getAlignment() == LabelElement.ALIGN_CENTER ? SwingConstants.CENTER
					: label.getAlignment() == LabelElement.ALIGN_RIGHT ? SwingConstants.RIGHT : SwingConstants.LEFT;
			g2D.setColor(label.getTextColor() != null ? label.getTextColor() : Color.BLACK);
			TextPainter.drawText(g2D, area, scale, scale, text, font, align);
		}
		g2D.dispose();
	}
}
