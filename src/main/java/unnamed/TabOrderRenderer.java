package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows the focus order of form fields in a GUI designer: a numbered mark in the top left corner
 * of each field.
 */
public final class TabOrderRenderer {

	private TabOrderRenderer() {
	}

	/**
	 * Paints the position of the field in the focus order; fields outside the order (index -1) get
	 * no mark.
	 */
	public static <T extends JComponent & BindableRow> void paintTabOrder(T component, Graphics g, Rectangle bounds, TabStyle style) {
		int index = component.getIndex();
		if (index == -1) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		String text = String.valueOf(index);
		g2.setFont(component.getFont().deriveFont(style.getFontSize()));
		FontMetrics fm = g2.getFontMetrics();
		int w = Math.max(style.getSize(), fm.stringWidth(text) + 4);
		int h = Math.min(style.getSize(), bounds.height);
		g2.setColor(ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Base));
		g2.fillRoundRect(0, 0, w, h, 4, 4);
		g2.setColor(Color.WHITE);
		g2.drawString(text, (w - fm.stringWidth(text)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
		g2.dispose();
	}

	/**
	 * Finds the scroll pane around the component, or null.
	 */
	public static JComponent findScrollPane(Component component) {
		return (JComponent) SwingUtilities.getAncestorOfClass(JScrollPane.class, component);
	}
}
