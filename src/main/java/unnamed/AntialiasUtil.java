/*
 * Sets the antialiasing hint on a Graphics from a ToggleState, where ON and OFF force the setting
 * and DEFAULT decides by font size.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.logging.Logger;

public class AntialiasUtil {
	private static final Logger logger = Logger.getLogger(AntialiasUtil.class.getName());

	public static void setAntialiasing(int fontSize, ToggleState antialias, Graphics g) {
		boolean setting = false;
		switch (antialias) {
		case DEFAULT:
			// DEFAULT enables smoothing only at size 15 or above, so a 14 point font renders
			// without antialiasing and a 15 point font with it.
			setting = (fontSize >= 15);
			break;
		case ON:
			setting = true;
			break;
		case OFF:
			setting = false;
			break;
		default:
			break;
		}
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				setting ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
	}
}
