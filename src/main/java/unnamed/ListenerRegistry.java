package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Listener structure shared between all scope views for single listener updates.
 */
public interface ListenerRegistry {
	/**
	 * Registers a listener for changes written to this key.
	 * @param key Key the listener is registered for.
	 * @param listener Listener to register.
	 */
	public void addListener(ScopedSource key, ScopeUpdate listener);
	/**
	 * Removes all registered listeners from this key.
	 * @param key Key for listener removals.
	 */
	public void removeListeners(ScopedSource key);
	/**
	 * Returns a set of all keys the current listener registry has listeners for.
	 * @return Set of keys.
	 */
	public Set<ScopedSource> getKeys();
	/**
	 * Retrieves listeners for a key.
	 * @param key Key listeners are asked for.
	 * @return List of listeners.
	 */
	public List<ScopeUpdate> getListeners(ScopedSource key);
	
	/**
	 * Returns the pending keys.
	 */
	public Set<ScopedSource> getPendingKeys();
	
	/**
	 * Returns all pending events.
	 */
	public List<ChangeRecord> getEvents();
	
	/**
	 * Adds an event to the update list
	 */
	public void addEvent(ChangeRecord event);
}
