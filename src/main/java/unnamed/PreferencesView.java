package unnamed;

import java.util.prefs.Preferences;

import javax.swing.JComponent;

/**
 * View component whose state is saved to and restored from Preferences.
 */
public interface PreferencesView
{
	JComponent getComponent();
	
	void dispose();
	void saveState(Preferences preferences);
	void restoreState(Preferences preferences);
}
