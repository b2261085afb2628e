package unnamed;

import java.util.EventListener;

/**
 * Listener for the settings store. 
 * Implement this interface if you wish to be notified about changes to the settings.  
 */
public interface SettingsListener extends EventListener
{
	public void onSettingsChanged();
}
