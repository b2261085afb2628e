package unnamed;

/**
 * Interface for components that needs to be refreshed
 * at an '<b>Theme was changed</b>' event.
 *
 */
public interface ThemeRefreshable {
	
	/**
	 * Refresh your <b>theme related</b> state. 
	 * Do not change anything of the Swing UI of this component.
	 */
	void refresh();
}
