package unnamed;

import java.util.prefs.Preferences;

import javax.swing.JComponent;

public interface PreferencesView
{
	JComponent getComponent();
	
	void dispose();
	void restoreState(Preferences preferences);
	void saveState(Preferences preferences);
}
