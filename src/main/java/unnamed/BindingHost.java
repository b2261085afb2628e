/*
 * Interface only, with no behaviour shown: its methods take qualifiers, sources, listener pairs,
 * values and a registry with an event, and return values, qualifiers or scope holders.
 */
package unnamed;

import java.beans.PropertyChangeListener;

public interface BindingHost {

	public AbstractValue resolve(Qualifier qualifier);

	public Qualifier resolveWith(Qualifier qualifier, String source);

	public void addListenerPair(PropertyChangeListener listener, PropertyChangeListener source);

	public void removeListenerPair(PropertyChangeListener listener, PropertyChangeListener source);

	public void flush();

	public ScopeHolder createView(AbstractValue value);
	
	public void setProperty(ListenerRegistry registry, Object event);
}
