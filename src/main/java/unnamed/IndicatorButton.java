/*
 * Draws its own rounded background, border and focus glow from the colour group, then the
 * superclass paints text and icon over them; with no colour group only the superclass paints.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;

import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/**
 * Button painted in the colours of a {@link ButtonColors} group: background, border, text and icon
 * follow the state of the button (default, rollover, pressed, disabled, focused).
 */
public class IndicatorButton extends JButton implements ThemeRefreshable {

	private static final int ARC = 6;

	private ButtonColors colors;

	private boolean bold;

	public IndicatorButton(ButtonColors colors, Action action) {
		super(action);
		this.colors = colors;
		// Turning off the look-and-feel's fill, border and focus painting leaves paintComponent as
		// the only painter of the button's shape.
		setContentAreaFilled(false);
		setBorderPainted(false);
		setFocusPainted(false);
		setOpaque(false);
		setRolloverEnabled(true);
		setBorder(new EmptyBorder(4, 12, 4, 12));
	}

	/**
	 * Changes the colour group the button is painted in.
	 */
	public void setStyle(ButtonColors colors) {
		this.colors = colors;
		repaint();
	}

	public ButtonColors getColors() {
		return colors;
	}

	public void setBold(boolean bold) {
		if (this.bold != bold) {
			this.bold = bold;
			Font font = getFont();
			if (font != null) {
				// Only the bold bit is set or cleared, so an italic font stays italic.
				setFont(font.deriveFont(bold ? font.getStyle() | Font.BOLD : font.getStyle() & ~Font.BOLD));
			}
		}
	}

	@Override
	public void refresh() {
		if (colors != null) {
			colors.refresh();
		}
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (colors != null) {
			ButtonModel model = getModel();
			// Antialiasing is set on a copy, so the hint does not reach the superclass painting.
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			int w = getWidth();
			int h = getHeight();
			Color glow = colors.getFocusedOuterGlow();
			if (hasFocus() && glow != null) {
				g2.setColor(glow);
				// The glow ring uses the full size, one pixel outside the fill and border that
				// start at 1,1.
				g2.drawRoundRect(0, 0, w - 1, h - 1, ARC + 2, ARC + 2);
			}
			Color background = colors.getBackground(model);
			if (background != null) {
				g2.setColor(background);
				g2.fillRoundRect(1, 1, w - 2, h - 2, ARC, ARC);
			}
			// A focused border overrides the model state's border.
			Color border = hasFocus() && colors.getFocusedBorder() != null ? colors.getFocusedBorder() : colors.getBorder(model);
			if (border != null) {
				g2.setColor(border);
				g2.drawRoundRect(1, 1, w - 3, h - 3, ARC, ARC);
			}
			g2.dispose();
			Color text = colors.getForeground(model);
			if (text != null) {
				// Foreground and icon paint are set before super.paintComponent so the text and
				// icon are drawn in the state's colours.
				setForeground(text);
			}
			Icon icon = getIcon();
			Color iconColor = colors.getIcon(model);
			if (icon instanceof PaintableIcon) {
				// Without an icon colour the icon takes the text colour.
				Paint paint = iconColor != null ? iconColor : text;
				if (paint != null) {
					((PaintableIcon) icon).setPaint(paint);
				}
			}
		}
		super.paintComponent(g);
	}
}
