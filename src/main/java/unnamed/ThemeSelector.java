package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.StringUtils;

/**
 * Manages Themes.
 */
public abstract class ThemeSelector {
	
	private static final Logger LOGGER = Logger.getLogger(ThemeSelector.class.getName());
	
	/**
	 * Contains all Themes that can be installed
	 */
	private Map<ThemeKind, AbstractTheme> themes = new HashMap<ThemeKind, AbstractTheme>();

	/**
	 * Current Theme.
	 */
	private AbstractTheme current;

	/**
	 * Hier können System Themen registriert werden.
	 */
	protected abstract void registerThemes();
	
	/**
	 * Konstruktor.
	 * Ruft registerThemes() der Subklassen auf.
	 */
	protected ThemeSelector() {
		
		// Runs before subclass field initializers, so registerThemes must only use registerTheme.
		registerThemes();
	}
	
   /**
	 * Registriert ein Theme unter seinem {@link ThemeKind}.
	 *
	 * @param theme
	 */
	protected final void registerTheme(AbstractTheme theme) {
		
		if (!themes.containsKey(theme.getKind())) {
			themes.put(theme.getKind(), theme); // ThemeKind ist der Identifier des Theme Objekts
		} else {
			LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Theme '" + theme.getKind() + "' already exsits in map."));
		}
	}
	
	/**
	 * Returns a collection of all registered themes.
	 * @return collection of registered themes.
	 */
	public final Collection<AbstractTheme> getThemes() {
	
		// A live view of the map, not a copy.
		return themes.values();
	}

	/**
	 * Applies the theme of the given kind, stores it in the module
	 * preferences and refreshes all windows.
	 */
	public final void setTheme(ThemeKind kind) {
		
		applyTheme(kind, true);
	}
	
	/**
	 * Get current {@link AbstractTheme} .
	 * @return currently selected theme
	 */
	protected final AbstractTheme getCurrentTheme() {

		return current;
	}
	
	/**
	 * Applies the saved theme without refreshing the user interface. 
	 * If no theme is found use the default theme.
	 */
	public final void loadSavedTheme() {

		final String themeName = readSavedThemeName();
		boolean isDefined = false;
		
		if (StringUtils.isNotBlank(themeName)) {
			try {
				// valueOf never returns null; an unknown name throws, is logged, and leads to the
				// default theme.
				final ThemeKind kind = ThemeKind.valueOf(themeName);
				if (kind != null) {
					// No refresh here because the user interface may not exist yet when this runs.
					applyTheme(kind, false);
					isDefined = true;
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "unexpected", e);
			}
		}
		
		if (!isDefined) {
			// Wenn man hier nicht machen wurde, würde man evtl.
			// gar kein Theme verwenden, was auch nicht gut wäre.
			// also wird das Default Theme verwendet
			applyTheme(ThemeKind.DEFAULT, false);
		}
	}
	
	/**
	 * Makes the theme of the given kind current and stores it.
	 * 
	 * @param kind kind of the new theme.
	 * @param doUserInterfaceRefresh whether all windows are refreshed.
	 */
	protected final void applyTheme(ThemeKind kind, boolean doUserInterfaceRefresh) {

		// Null for a kind with no registered theme, such as TEST; current is then set to null.
		AbstractTheme theme = themes.get(kind);
		
		// Reapplying the current theme saves nothing and refreshes nothing.
		if (current == null || current != theme) {
			current = theme;
			saveTheme(kind);
			if (doUserInterfaceRefresh) {
				ThemeUtils.refreshAllWindows();
			}
		}
	}
	
	/**
	 * Stores the theme kind in the module preferences.
	 */
	protected final void saveTheme(ThemeKind kind) {
		
		AppRuntime.getModulePreferences().put("UI-Theme-Selection-Key", kind.toString());
	}

	/**
	 * Get name of saved {@link AbstractTheme}.
	 * @return name of saved theme
	 */
	protected final String readSavedThemeName() {

		// An empty default means nothing was saved; loadSavedTheme then falls back to DEFAULT.
		return AppRuntime.getModulePreferences().get("UI-Theme-Selection-Key", "");
	}
}
