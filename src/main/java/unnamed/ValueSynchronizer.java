/*
 * Keeps a target value in step with two sources: on each update event from the primary or fallback
 * value, the target gets the primary's raw content, or the fallback's when the primary is empty or
 * its raw value equals the event's old value. A counter ignores events raised while the target is
 * being assigned.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
* synchronizes the contents of two single values.<br>
* 
*/
public class ValueSynchronizer implements PropertyChangeListener {
	
	private static final Logger log = Logger.getLogger(ValueSynchronizer.class.getName());
	private AbstractValue primaryValue;
	private AbstractValue fallbackValue;
	private AbstractValue targetValue;
	private int updating = 0;
	
   public ValueSynchronizer(AbstractValue primaryValue, AbstractValue fallbackValue, AbstractValue targetValue) {
		this.primaryValue = primaryValue;
		this.fallbackValue = fallbackValue;
		this.targetValue = targetValue;
		bind();
	}
	
   public ValueSynchronizer(AbstractValue primaryValue, AbstractValue fallbackValue) {
      // The target is the primary itself, so only fallback content is ever copied in.
      this(primaryValue, fallbackValue, primaryValue);
	}
	
	public void bind() {
		fallbackValue.addUpdateListener(this);
		primaryValue.addUpdateListener(this);
		// Runs one sync at bind time, with a null old value.
		propertyChange(new PropertyChangeEvent(this, "value_updated", null, null));
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent pce) {
		if (updating == 0){
			try {
				updating++;
				if (!primaryValue.isEmpty() && !primaryValue.getRawValue().equals(pce.getOldValue())){
					if (primaryValue != targetValue){						
						targetValue.assignValue(primaryValue.getRawValue());
					}	
				} else {
					targetValue.assignValue(fallbackValue.getRawValue());
				}
			} finally {
				updating--;
			}		
		}
	}
}
