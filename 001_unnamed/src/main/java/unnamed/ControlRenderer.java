package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Prints the ground of a control: its style's background where the style has one, and a frame
 * in the style's foreground where the style draws a border.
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
		Color background = theme.getBackground();
		if (background != null && background.getAlpha() > 0) {
			g2.setColor(background);
			g2.fill(b);
		}
		if (theme.getBorderStyle() != 0) {
			g2.setColor(theme.getForeground() != null ? theme.getForeground() : Color.BLACK);
			g2.draw(b);
		}
		g2.dispose();
	}
}
