package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * UI für den AddMoreFormsButton.
 *
 */
class AddMoreFormsButtonUI extends BasicButtonUI
{

	/**
	 * Der Button.
	 */
	final AddMoreFormsButton button;

	/**
	 * Konstruktor.
	 * 
	 * @param button Der Button.
	 */
	AddMoreFormsButtonUI(AddMoreFormsButton button)
	{
		super();
		this.button = button;
	}

	/**
	 * Setzt die Textfarbe grau und verschiebt den Inhalt beim Drücken.
	 * 
	 * @param g Graphics Kontext
	 * @param c JComponent die Komponente, welche bearbeitet wird
	 * 
	 * @see javax.swing.plaf.basic.BasicButtonUI#paint(java.awt.Graphics,
	 *      javax.swing.JComponent)
	 */
	public void paint(final Graphics g, final JComponent c)
	{
		// The text is always drawn gray, whatever foreground was set on the button.
		c.setForeground(Color.GRAY);
		if (button.getModel().isPressed()
			&& button.getModel().isArmed())
		{
			// Shifts the whole content by one pixel while the button is held down over itself,
			// which gives a pressed look.
			g.translate(1, 1);
		}
		super.paint(g, c);
	}

	/**
	 * Unterstreicht den Text bei Rollover oder beim Drücken.
	 * 
	 * @param g Graphics Kontext
	 * @param b Der AbstractButton
	 * @param textRect Koordinaten des Textrechtecks
	 * @param text der String welcher gezeichnet wird
	 * 
	 * @see javax.swing.plaf.basic.BasicButtonUI#paintText(java.awt.Graphics,
	 *      javax.swing.AbstractButton, java.awt.Rectangle, java.lang.String)
	 */
	protected void paintText(final Graphics g, AbstractButton b,
		Rectangle textRect, String text)
	{
		super.paintText(g, b, textRect, text);
		final ButtonModel model = button.getModel();
		// && binds tighter than ||: this underlines on rollover, or when the button is pressed
		// while armed.
		if (model.isRollover() || model.isPressed() && model.isArmed())
		{
			final FontMetrics fm = g.getFontMetrics();
			g.setColor(b.getForeground());
			// The underline is one pixel below the baseline, across the full width of the text.
			g.fillRect(textRect.x, textRect.y + fm.getAscent() + 1,
				textRect.width, 1);
		}
	}

	/**
	 * Zeichnet ein gestricheltes Rechteck für den Fokus.
	 * 
	 * @param g Graphics Kontext
	 * @param b AbstractButton
	 * @param viewRect Das Rechteck
	 * @param textRect Rechteck für den Text
	 * @param iconRect Rechteck für das darzustellende Icon
	 * 
	 * @see javax.swing.plaf.basic.BasicButtonUI#paintFocus(java.awt.Graphics,
	 *      javax.swing.AbstractButton, java.awt.Rectangle, java.awt.Rectangle, java.awt.Rectangle)
	 */
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect,
			Rectangle textRect, Rectangle iconRect)
	{
		// Damit er nicht paintet falls der Button auf einer ToolBar liegt
		if (b.getParent() instanceof JToolBar)
			return;
		g.setColor(Color.GRAY);
		final Insets i = b.getInsets();
		// The dashed focus rectangle covers the whole button minus its insets.
		BasicGraphicsUtils.drawDashedRect(g, i.left, i.top, b
			.getWidth()
			- i.left - i.right,
			b.getHeight() - i.top - i.bottom);
	}
}
