package unnamed;

import java.awt.Color;
import java.util.EnumMap;
import java.util.Map;

/**
 * The application's colour palette: every {@link ColorName} in every {@link ColorShade}.
 * The shades are computed once and shared.
 */
public final class ColorPalette {

	private static ColorPalette instance = null;

	private final Map<ColorName, Map<ColorShade, Color>> colors = new EnumMap<ColorName, Map<ColorShade, Color>>(ColorName.class);

	private ColorPalette() {
		for (ColorName name : ColorName.values()) {
			Map<ColorShade, Color> shades = new EnumMap<ColorShade, Color>(ColorShade.class);
			for (ColorShade shade : ColorShade.values()) {
				shades.put(shade, mix(name.getBase(), shade.getPercent()));
			}
			colors.put(name, shades);
		}
	}

	public static synchronized ColorPalette getInstance() {
		if (instance == null) {
			instance = new ColorPalette();
		}
		return instance;
	}

	public Color getColor(ColorName name, ColorShade shade) {
		return colors.get(name).get(shade);
	}

	/**
	 * Mixes white (positive percent) or black (negative percent) into the colour.
	 */
	private static Color mix(Color c, int percent) {
		int target = percent > 0 ? 255 : 0;
		double f = Math.abs(percent) / 100.0;
		return new Color(
				(int) Math.round(c.getRed() + (target - c.getRed()) * f),
				(int) Math.round(c.getGreen() + (target - c.getGreen()) * f),
				(int) Math.round(c.getBlue() + (target - c.getBlue()) * f),
				c.getAlpha());
	}
}
