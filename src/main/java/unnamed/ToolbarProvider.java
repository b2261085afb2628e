package unnamed;

import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Action;

/**
 * Supplies a SpacedToolBar, rebuilds it, creates buttons from actions and hears property changes.
 */
public interface ToolbarProvider extends PropertyChangeListener
{
	SpacedToolBar getMenu();
	void rebuild();
	
	AbstractButton createButton(Action action);
}
