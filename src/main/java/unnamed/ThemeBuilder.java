package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Helper class to initialize {@link AbstractTheme} colors.
 */
public class ThemeBuilder {

	/**
	 * Theme identification.
	 */
	private ThemeResource themeResource;

	/**
	 * Map of colors for this theme.
	 */
	private Map<ColorResource, Color> colors;
	
	/**
	 * Creates a new Theme Builder for Theme
	 * 
	 * @param themeResource Associated ThemeResource
	 */
	public ThemeBuilder(ThemeResource themeResource) {
		
		this.themeResource = themeResource;
		// A new builder holds no colors; putColors on an empty builder adds nothing.
		this.colors = new HashMap<ColorResource, Color>();
	}
	
	/**
	 * Adds the ColorResource color and the RGB value
	 * 
	 * @param color ColorResource
	 * @param rgb RGB Value
	 */
	public void putColor(ColorResource color, Color rgb) {
		
		// Duplicates are logged, but the later color replaces the earlier one.
		if (colors.containsKey(color)) {
			AbstractTheme.LOGGER.log(Level.WARNING, "Attention! Setter: " + themeResource + "; colorResource: " + color + " already exists!");
		}
		
		colors.put(color, rgb);
	}

	/**
	 * Getter method to get ThemeRessource
	 * @return ThemeResource
	 */
	public ThemeResource getThemeResource() {
		
		return themeResource;
	}
	
	/**
	 * Getter method to get the Map of the theme colors
	 * @return Map<ColorRessource, Color>
	 */
	public Map<ColorResource, Color> getColors() {
		
		// The live map, not a copy; changes made through it affect later putColors calls.
		return colors;
	}
}
