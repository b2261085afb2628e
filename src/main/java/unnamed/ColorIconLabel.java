package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * A label which shows an icon and which can be tinted with a color dynamically.
 * Also a shadow color can be set. !IMPORTANT The text of this label will be
 * ignored.
 * 
 */
public class ColorIconLabel extends JLabel {

	private static final Logger logger = Logger.getLogger(ColorIconLabel.class
			.getName());

	public ColorIconLabel() {
		super();
	}

	public ColorIconLabel(Icon icon) {
		super(icon);
	}

	/**
	 * Always reports no text, so layout and painting treat this label as icon-only.
	 */
	@Override
	public final String getText() {
		return null;
	}

	@Override
	public final void setText(String text) {
		// ignore
	}

	/**
	 * Set the color which is used to paint the icon of this label.
	 */
	public final void setIconColor(Color color) {
		Icon icon = getIcon();
		// Only PaintableIcon supports tinting; with any other icon, or none, the call does
		// nothing.
		if (icon instanceof PaintableIcon) {
			PaintableIcon paInt = (PaintableIcon) icon;
			paInt.setPaint(color);
			// Repaint is queued on the event thread, so this may be called from any thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					invalidate();
					repaint();
				}
			});
		}
	}

	/**
	 * Set the colors which are used to paint the icon of this label.
	 */
	public void setIconColors(Color fillcolor, Color top, Color bottom,
			boolean nimmersive) {
		Icon icon = getIcon();
		// Only a ColorShadowIcon accepts these colors; other icons leave the call without effect.
		if (icon instanceof ColorShadowIcon) {
			((ColorShadowIcon) icon).setColors(fillcolor, top, bottom,
					nimmersive);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					invalidate();
					repaint();
				}
			});
		}
	}
}
