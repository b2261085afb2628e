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

	public void paintNumber(DateValue value) {
		Graphics2D g2 = (Graphics2D) getGraphics();
		drawText(g2, getModel().getBounds(), value.getDateText(),
				NumberRenderer.fitFont(g2, getModel().getBounds(), value.getDateText(), getFont(value)), SwingConstants.LEADING);
	}
}
