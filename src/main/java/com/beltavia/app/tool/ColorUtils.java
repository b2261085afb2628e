package com.beltavia.app.tool;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import unnamed.ImageUtil;

public class ColorUtils
{
	private final static Logger logger = Logger.getLogger(ColorUtils.class.getName());

   private static final String RES_BACKGROUND_PAPER_TEXTURE_LIGHT = "/images/bg-paper-texture-light.png";
	private static ImageIcon backgroundIcon = null;

	/**
     * Returns the supplied color, but with alpha value set to <code>alpha</code>.
     */
	public static Color withAlpha(Color color, double alpha )
	{
		float[] rgb = color.getRGBColorComponents(null);
		// Any alpha already on the color is discarded and replaced by the given value, which must
		// lie between 0 and 1.
		return new Color(rgb[0], rgb[1], rgb[2], (float)alpha );
	}

    public static Color scaleAlpha(Color color, double alpha )
    {
        float[] rgba = color.getRGBComponents(null);
        // The existing alpha is multiplied rather than replaced. For example, 0.5 * 0.5 gives
        // 0.25.
        return new Color(rgba[0], rgba[1], rgba[2], rgba[3]*(float)alpha );
    }

	public static Color scaleBrightness(Color color, double brightness)
	{
		int r = color.getRed();
		int g = color.getGreen();
		int b = color.getBlue();

		// Each channel is capped at 255 but has no lower bound, so a negative brightness throws.
		return new Color(Math.min((int)(r*brightness), 255), Math.min((int)(g*brightness), 255), Math.min((int)(b*brightness), 255));
	}

	/**
	 * Convert a color to a hex string of the format #000000
	 * @param c The color to convert.
	 * @return The hex color string.
	 */
	public static String toHex(Color c)
	{
		String s = toHexComponent(c.getRed()) + toHexComponent(c.getGreen()) + toHexComponent(c.getBlue());
		return "#"+s.toUpperCase(Locale.getDefault());
	}


	/**
	 * Convert a color component to it's two character hex representation.
	 * A single character long hex representation is padded with a leading zero.
	 * @param c The color component to convert.
	 * @return The hex color component string.
	 */
	private static String toHexComponent(int c)
	{
		String s = Integer.toHexString(c);
		// Pads single digits with a leading zero, so 10 becomes "0a" and the result is always two
		// characters for 0 to 255.
		return s.length() == 1 ? "0"+s : s;
	}

	/**
	 * Creates a TexturePaint from the supplied image.
	 */
	public static TexturePaint createTexturePaint(Icon icon)
	{
		try
		{
			BufferedImage image = ImageUtil.iconToImage(icon);

			int width = image.getWidth();
			int height = image.getHeight();
			Rectangle r = new Rectangle(0, 0, width, height);
			return new TexturePaint(image, r);
		}
		catch (Exception ex)
		{
			logger.log(Level.WARNING, "unexpected", ex);
			// Returns null on any failure, so callers must handle a missing paint.
			return null;
		}
	}

   /**
    * Returns a reusable paper texture paint suitable for parent backgrounds.
    */
   public static TexturePaint getPaperTexture()
   {
      // The icon is loaded lazily once, but a new TexturePaint is built on every call.
      if (backgroundIcon == null)
		{
         backgroundIcon = new ImageIcon(ColorUtils.class.getResource(RES_BACKGROUND_PAPER_TEXTURE_LIGHT));
      }

      return ColorUtils.createTexturePaint(backgroundIcon);
   }

    public static Color toGrayscale(Color c)
    {
        // The weights 0.299, 0.587 and 0.114 are the standard luma factors. For example, pure red
        // (255,0,0) becomes 76.
        int gray = (int)(c.getRed()*0.299
                          + c.getGreen()*0.587
                          + c.getBlue()*0.114);

        return new Color(gray, gray, gray);
    }

    /**
     * Indicates whether a color is white or not white (e.g. light gray)
     *
     * @param c the color to test
     *
     * @return true if the color is white, false otherwise
     */
    public static boolean isWhite(Color c)
    {
        int r = c.getRed();
        int g = c.getGreen();
        int b = c.getBlue();

        // Each channel must exceed 250, so near-whites such as (251,251,251) count as white.
        return (r > 250 && g > 250 && b > 250);
    }
}
