package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides colors and UI Resources.
 * <p>
 * Each {@code Color} used in the UI Components is
 * branded to a {@link ThemeResource} and is unique
 * defined in this resource.
 * The colors are looked up using {@link ThemeManager#getActiveTheme()} and 
 * {@link AbstractTheme#getColor(ThemeResource, ColorResource)}.
 * This has the benefit that a Theme can change at runtime and
 * all the colors of the UI will adapt on refresh.
 */
public abstract class AbstractTheme {
	
	static final Logger LOGGER = Logger.getLogger(AbstractTheme.class.getName());

	/**
	 * Theme kind.
	 */
	private ThemeKind kind;
	
	/**
	 * Colors per {@link ThemeResource} and {@link ColorResource}.
	 */
	private Map<ThemeResource, Map<ColorResource, Color>> colors;
	
	/**
	 * Constructor.
	 * @param kind Theme kind.
	 */
	public AbstractTheme(ThemeKind kind) {

		this.kind = kind;
		colors = new HashMap<ThemeResource, Map<ColorResource, Color>>();
		// initColors runs from this constructor before subclass fields are set, so implementations
		// must not use their own instance fields.
		initColors();
		// Only logs a warning; a missing resource still makes getColor throw NullPointerException
		// later.
		checkResources();
	}
	
	/**
	 * Gets the related {@code ThemeKind}.
	 * @return Theme kind.
	 */
	public ThemeKind getKind() {
	
		return kind;
	}
	
	/**
	 * Gets the name of this Theme.
	 * @return Name.
	 */
	public abstract String getName();
	
	/**
	 * Initialize all colors of this theme.
	 */
	protected abstract void initColors();

	/**
	 * Checks if all {@link ThemeResource}s are initialized.
	 */
	private void checkResources() {
		
		for (ThemeResource themeResource : ThemeResource.values()) {
			if (!colors.containsKey(themeResource)) {
				LOGGER.log(Level.WARNING, "Missing theme resource. Theme: " + getName() + "; resource: " + themeResource);
			}
		}
	}

	/**
	 * Find the color for the given {@link ThemeResource} os {@link ColorResource}.
	 * @param theme theme resource
	 * @param color color resource
	 * @return related color
	 */
	public final Color getColor(ThemeResource theme, ColorResource color) {
		
		// Throws NullPointerException when no color was ever put for this theme resource, and
		// returns null for a missing color resource.
		return colors.get(theme).get(color);
	}

	/**
	 * Put a {@link Color} for a given {@link ThemeResource} and a {@link ColorResource}.
	 * @param theme theme of the color
	 * @param color color unique id 
	 * @param value color value
	 */
	protected final void putColor(ThemeResource theme, ColorResource color, Color value) {
		
		Map<ColorResource, Color> map = colors.get(theme);
		
		if (map == null) {
			map = new HashMap<ColorResource, Color>();
			colors.put(theme, map);
		}
		
		// Duplicates are logged, but the last value put wins.
		if (map.containsKey(color)) {
			LOGGER.log(Level.WARNING, "Attention! Theme: " + getName() + "; themeResource: " + theme + "; colorResource: " + color + " already exists!");
		}
		
		map.put(color, value);
	}

	/**
	 * Put a number of color's for theme
	 * @param builder theme builder
	 */
	protected final void putColors(ThemeBuilder builder) {
		
		// Every color in the builder goes under its single theme resource.
		final ThemeResource theme = builder.getThemeResource();
		
		for (Map.Entry<ColorResource, Color> en : builder.getColors().entrySet()) {
			putColor(theme, en.getKey(), en.getValue());
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		
		return getName();
	}
	
	/**
	 * Adjusts the given color by the given factor.
	 *   
	 * @param c RGB color to adjust.
	 * @param f Factor.
	 *  
	 * @return Adjusted color.
	 */
	public static Color adjustBrightness(Color c, double f) {
		// Passes f straight to withAlpha.
		return com.beltavia.app.tool.ColorUtils.withAlpha(c, f);
	}
}
