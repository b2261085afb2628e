/*
 * Swing component supplier that listens to property changes and takes a KurslisteMode2 source.
 */
package unnamed;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

public interface ComponentProvider extends PropertyChangeListener
{
	JComponent getComponent();
	
	void dispose();
	void setSource(KurslisteMode2 source);
}
