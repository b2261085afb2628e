package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import com.beltavia.app.tool.SystemUtil;

/**
 * Font sizes scaled relative to the label font of the look and feel.
 */
public class FontSizes {
	
	private static final Logger LOGGER = Logger.getLogger(FontSizes.class.getName());
	
	/**
	 * Base UIManager Font Size.
	 */
	public static float baseFontSize;

	/**
	 * Reference font size for the scale factor.
	 */
	private static int sizeUnit;
	
	/**
	 * Font scale factor. 
	 */
	private static float scaleFactor;
	
	static {
		// The reference size differs by platform, so scaleFactor is 1.0 when the label font
		// matches that platform's usual size.
		if (SystemUtil.isAlternativePlatform()) {
			sizeUnit = 13;
		} else {
			sizeUnit = 12;
		}

		// The look and feel must be installed before this class loads, because these values are
		// never recomputed.
		Object font = UIManager.get("Label.font");
		if (font instanceof FontUIResource) {
			baseFontSize = ((FontUIResource)font).getSize();
		} else {
			// Falls back to a new label's font when the UI default is missing or not a
			// FontUIResource.
			baseFontSize = new JLabel().getFont().getSize();
		}

		// Float division, for example 13 / 12 gives about 1.083.
		scaleFactor = baseFontSize / sizeUnit;
	}
	
	/**
	 * Gets the scale factor. 
	 * @return Scale factor corresponding to font default size.
	 */
	public static float getScaleFactor() {
	
		return scaleFactor;
	}
	
	/**
	 * Scales font for <em>Large</em> labels. 
	 * @param c Visua Component.
	 */
	public static void applyLargeFont(Component c) {
		
		int defaultFontSize = 18;
		
		if (SystemUtil.isAlternativePlatform()) {
			// Assigns the same value as the default, so both platforms get 18.
			defaultFontSize = 18;
		}

		final float scale = scaleSize(defaultFontSize);
		
		try {
			// deriveFont(float) sets the size and deriveFont(int) sets the style; with an int
			// argument the size call would be taken as a style.
			c.setFont(c.getFont().deriveFont(scale).deriveFont(Font.PLAIN));
		} catch (Exception e) {
			// Failures such as a null font are logged and the component keeps its font.
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
	}
	
	/**
	 * Scales font for <em>Bold Body</em> labels. 
	 * @param c Visual Component.
	 */
	public static void applyBoldFont(Component c) {
		
		int defaultFontSize = 14;
		
		if (SystemUtil.isAlternativePlatform()) {
			// Same value as the default, so both platforms get 14.
			defaultFontSize = 14;
		}
		
		final float scale = scaleSize(defaultFontSize);

		try {
			c.setFont(c.getFont().deriveFont(scale).deriveFont(Font.BOLD));
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
	}
	
	/**
	 * Scales font for <em>Small</em> labels.
	 * @param c Visual Component.
	 */
	public static void applySmallFont(Component c) {
		
		int defaultFontSize = 14;
		
		if (SystemUtil.isAlternativePlatform()) {
			defaultFontSize = 13;
		}
		
		final float scale = scaleSize(defaultFontSize);
		
		try {
			c.setFont(c.getFont().deriveFont(scale).deriveFont(Font.PLAIN));
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
	}
	
	/**
	 * Scales font for <em>Bold Small</em> labels.
	 * @param c Visual Component.
	 */
	public static void applySmallBoldFont(Component c) {
		
		int defaultFontSize = 14;
		
		if (SystemUtil.isAlternativePlatform()) {
			defaultFontSize =  13;
		}
			
		final float scale = scaleSize(defaultFontSize);

		try {
			c.setFont(c.getFont().deriveFont(scale).deriveFont(Font.BOLD));
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
	}
	
	/**
	 * Scales font for <em>Tiny</em> labels.
	 * @param c Visual Component.
	 */
	public static void applyTinyFont(Component c) {
		
		int defaultFontSize = 12;
		
		if (SystemUtil.isAlternativePlatform()) {
			defaultFontSize =  11;
		}

		final float scale = scaleSize(defaultFontSize);
		
		try {
			c.setFont(c.getFont().deriveFont(scale).deriveFont(Font.PLAIN));
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
	}
	
	/**
	 * Scales font for <em>Body</em> labels.
	 * @param c Visual Component.
	 */
	public static void applyBodyFont(Component c) {
		
		int defaultFontSize = 14;
		
		if (SystemUtil.isAlternativePlatform()) {
			defaultFontSize =  13;
		}

		final float scale = scaleSize(defaultFontSize);

		try {
			c.setFont(c.getFont().deriveFont(scale).deriveFont(Font.PLAIN));
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
	}

	/**
	 * Scale the parameter.
	 * @param value Value to scale.
	 * @return Return the floor of the scaled value.
	 */
	public static float scaleSize(int value) {
		
		// Rounded down, for example 14 × 1.083 = 15.16 gives 15.
		float scale = (float)Math.floor(value * scaleFactor);
		
		if (SystemUtil.isAlternativePlatform()) {
			// Sizes 12 and 15 become 13 and 16 on the alternative platform, so the result there is
			// never 12 or 15.
			if (scale == 12) {
				scale = 13;
			} else if (scale == 15) {
				scale = 16;
			}
		}
		
		return scale;
	}
	
}
