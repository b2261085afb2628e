package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.SwingConstants;

/**
 * Prints the value of a date text control: the date as text (dd.MM.yyyy) in the control's
 * bounds.
 */
public class TextUtils extends TextRenderer {

	public TextUtils(Graphics g, TextControl element) {
		super(g, element);
	}

	public void paintNumber(DateField2 value) {
		drawText((Graphics2D) getGraphics(), getModel().getBounds(), value.getDateText(), getFont(value),
				SwingConstants.LEADING);
	}
}
