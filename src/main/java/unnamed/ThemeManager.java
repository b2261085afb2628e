package unnamed;

import java.awt.Color;
import java.awt.Paint;
import java.util.logging.Logger;

/**
 * Manages Themes via {@link ThemeSelector}.
 * <ul>
 * <li>Defines app themes.
 * <li>Manages different themes otherwise.
 * <li>Refreshes all windows on theme change.
 * </ul> 
 * <p>
 * To change a theme at runtime the whole application user interface
 * must updated. All components and windows are refreshed and repainted.
 * 
 * @see AbstractTheme
 */
public class ThemeManager extends ThemeSelector {
	
	private static final Logger LOGGER = Logger.getLogger(ThemeManager.class.getName());
	
	/** lazy singleton instance */
	private static ThemeManager instance = null;
	
	/**
	 * Constructor.
	 */
	private ThemeManager() {
		
		// Runs after the ThemeSelector constructor has registered the themes; it saves the setting
		// and refreshes all windows.
		setTheme(ThemeKind.DEFAULT);
	}
	
	/**
	 * Register the themes.
	 */
	@Override
	protected void registerThemes() {
		
		registerTheme(new DefaultTheme());
		registerTheme(new NegativeTheme());
	}
	
	/**
	 * Gets the instance of the {@link ThemeManager} singleton.
	 * @return ThemeManager instance.
	 */
	public static ThemeManager getInstance() {
		
		// Lazy creation without synchronization, so it should only be called from one thread such
		// as the event thread.
		if (instance == null) {
			instance = new ThemeManager();
		}
		
		return instance;
	}
   
	/**
	 * Gets the active {@link AbstractTheme}.
	 * @return Theme instance.
	 */
	public static AbstractTheme getActiveTheme() {
		
		return getInstance().getCurrentTheme();
	}

	/**
	 * Gets the paint of a resource colour of the active theme.
	 */
	public Paint getPaint(ThemeResource resource, ColorResource color) {

		return getCurrentTheme().getColor(resource, color);
	}

	/**
	 * Gets a resource colour of the active theme.
	 */
	public Color getColor(ThemeResource resource, ColorResource color) {

		return getCurrentTheme().getColor(resource, color);
	}

	/**
	 * Applies the theme of the given kind without refreshing the windows, for use before the user
	 * interface is built.
	 */
	public void applyTheme(ThemeKind kind) {

		applyTheme(kind, false);
	}

	/**
	 * Applies the saved theme, or the default theme when none is saved, without refreshing the
	 * windows.
	 */
	public void applyDefaultTheme() {

		loadSavedTheme();
	}
}
