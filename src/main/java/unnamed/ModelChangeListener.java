/*
 * Forwards property changes whose source is an AbstractValue to the owning controller's
 * fireCellEvent; events from other sources are dropped.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ModelChangeListener implements PropertyChangeListener {

	final SheetController owner;
	public ModelChangeListener(SheetController owner){
		this.owner = owner;		
	}
	
	public void propertyChange(PropertyChangeEvent event) {
		if ((event.getSource()) instanceof AbstractValue) {
			owner.fireCellEvent( (AbstractValue)event.getSource() );
		}
	}
}
