/*
 * Forwards value_changed and value_updated events from the parent a value is connected to, so that
 * value refires them as value_updated to its own listeners.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ValueRelay implements PropertyChangeListener {
	
	final AbstractValue owner;


	protected ValueRelay(AbstractValue value){
		this.owner = value;
	}
	
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Property names match regardless of case.
		if("value_changed".compareToIgnoreCase(event.getPropertyName()) == 0){
			owner.fireValueUpdated(event.getOldValue(), event.getNewValue());
		}
		else if("value_updated".compareToIgnoreCase(event.getPropertyName()) == 0){
			owner.fireValueUpdated(event.getOldValue(), event.getNewValue());
		}
	}
}
