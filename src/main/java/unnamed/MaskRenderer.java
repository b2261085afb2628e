package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.SwingConstants;

/**
 * Prints the value of a masked input control: its display text on one line in the control's
 * bounds.
 */
public class MaskRenderer extends TextRenderer {

	public MaskRenderer(Graphics g, MaskControl element) {
		super(g, element);
	}

	public void paintValue(ComboValue value) {
		drawText((Graphics2D) getGraphics(), getModel().getBounds(), value.getDisplayText(), getFont(value),
				SwingConstants.LEADING);
	}
}
