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
 * UI für den FormsTreeButton.
 *
 */
class FormsTreeButtonUI extends BasicButtonUI
{

	/**
	 * Der Button.
	 */
	final FormsTreeButton button;

	/**
	 * Konstruktor.
	 * 
	 * @param button Der Button.
	 */
	FormsTreeButtonUI(FormsTreeButton button)
	{
		// The button reference is used to read the model for the pressed and rollover state.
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
		// Sets the foreground to gray on every paint, so the underline drawn in paintText is gray
		// too.
		c.setForeground(Color.GRAY);
		if (button.getModel().isPressed()
			&& button.getModel().isArmed())
		{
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
		// Underlines on rollover, or when pressed while armed, because && binds before ||.
		if (model.isRollover() || model.isPressed() && model.isArmed())
		{
			final FontMetrics fm = g.getFontMetrics();
			g.setColor(b.getForeground());
			// The underline is one pixel high and sits one pixel below the text baseline.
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
		// The focus rectangle fills the button area inside the insets.
		BasicGraphicsUtils.drawDashedRect(g, i.left, i.top, b
			.getWidth()
			- i.left - i.right,
			b.getHeight() - i.top - i.bottom);
	}
}
