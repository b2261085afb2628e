/*
 * Keeps, per ScopedSource, the list of ScopeUpdate listeners registered for it, a set of keys
 * marked pending, and an ordered list of ChangeRecord events. Registration appends to the per-key
 * list, creating it on first use. Readers get unmodifiable views backed by the live collections,
 * so they see later additions but cannot change them through the view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ChangeTracker implements ListenerRegistry {

	private static final Logger LOG = Logger.getLogger(ChangeTracker.class.getName());
	private final Set<ScopedSource> updates = new HashSet<>();
	private final Map<ScopedSource, List<ScopeUpdate>> scopeUpdates = new HashMap<>();
	private final List<ChangeRecord> events = new ArrayList<>();

	@Override
	public void addListener(ScopedSource key, final ScopeUpdate expr) {

		// The list is created lazily, so a key appears in getKeys only after its first listener.
		if (!scopeUpdates.containsKey(key)) {
			scopeUpdates.put(key, new ArrayList<ScopeUpdate>());
		}

		final List<ScopeUpdate> scopeEvents = scopeUpdates.get(key);

		// The duplicate checks run only when FINE logging is enabled, and they never block the
		// add, so the same update can be registered more than once.
		if (LOG.isLoggable(Level.FINE)) {
			// diagnostics: report identical or similar events added for the same key

			if (scopeEvents.contains(expr)) {
				LOG.fine("Adding same scope event twice: " + expr);
			} else {
				for (ScopeUpdate e : scopeEvents) {
					// Similar means the same type and an equal value while not equal as a whole.
					if (e.getType() == expr.getType()) {
						if (e.getValue().equals(expr.getValue())) {
							LOG.fine("Adding similar scope event twice: " + e + "/" + expr);
						}
					}
				}
			}
		}

		scopeEvents.add(expr);
	}

	@Override
	public void removeListeners(ScopedSource key) {
		// Records the key as pending only; the listener list in scopeUpdates is left as it is.
		updates.add(key);
	}

	@Override
	public Set<ScopedSource> getKeys() {
		// Returns the map's live key set rather than a copy; removing a key from it also drops
		// that key's listeners.
		return scopeUpdates.keySet();
	}

	@Override
	public List<ScopeUpdate> getListeners(final ScopedSource key) {
		
		final List<ScopeUpdate> list = scopeUpdates.get(key);
		
		if (list != null) {
			return Collections.unmodifiableList(list);
		}
		
		// An unknown key gives an empty immutable list rather than null.
		return Collections.emptyList();
	}

	@Override
	public Set<ScopedSource> getPendingKeys() {
		return Collections.unmodifiableSet(updates);
	}

	@Override
	public List<ChangeRecord> getEvents() {
		return Collections.unmodifiableList(events);
	}

	@Override
	public void addEvent(ChangeRecord change) {
		events.add(change);
	}

	@Override
	public String toString() {

		final StringBuilder builder = new StringBuilder(getClass().getName());

		builder.append("[");

		builder.append("events = " + events);
		builder.append(", scopeUpdates = " + scopeUpdates);
		builder.append(", updates = " + updates);

		builder.append("]");

		return builder.toString();
	}
}
