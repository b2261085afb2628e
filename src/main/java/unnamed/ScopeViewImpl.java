/*
 * View onto one scope of an ItemModel, carrying an optional local scope, an attribute map, a
 * listener registry and per-key shield counters. Views derived with forScope or withLocalScope
 * share the registry, shield map and attributes with their source, so a shield raised through one
 * is counted in all of them. A view built by the public constructor starts with its own
 * ChangeTracker and shield map. Scope info is fetched from the model on first use and cached.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class ScopeViewImpl implements ScopeView {
	private static final Logger LOG = Logger.getLogger(ScopeViewImpl.class.getName());
	
	private final ItemModel dataModel;
	private final ScopeNode scopeId;
	private final ListenerRegistry listeners;
	private final Map<ScopedSource, Integer> shields;	
	
	private ItemScope scopeInfo;
	private ScopeNode localScopeId;	
	private final Map<String, Object> attributes;

	/**
	 * Creates a new scope view.
	 * @param dataModel Referenced data model.
	 * @param scopeKey Referenced scope.
	 * @param attributes Attibutes of this view.
	 * @param listeners Listeners to register at.
	 * @param shields Shields to abide.
	 */
	private ScopeViewImpl(ItemModel dataModel, ScopeNode scopeKey, Map<String, Object> attributes,
			ListenerRegistry listeners, Map<ScopedSource, Integer> shields) {
		this.dataModel = dataModel;
		this.scopeId = scopeKey;
		this.attributes = attributes;
		// Null arguments, as passed by the public constructor, give this view a fresh registry and
		// a fresh shield map.
		this.listeners = (listeners != null ? listeners : new ChangeTracker());
		this.shields = (shields != null ? shields : new HashMap<ScopedSource, Integer>());
	}
	
	/**
	 * Creates a new scope view.
	 * @param dataModel Referenced data model.
	 * @param scopeKey Referenced scope.
	 * @param attributes Attibutes of this view.
	 */
	public ScopeViewImpl(ItemModel dataModel, ScopeNode scopeKey, Map<String, Object> attributes) {
		this(dataModel, scopeKey, attributes, null, null);
	}
	
	@Override
	public ListenerRegistry getListeners() {
		return listeners;
	}
	
	@Override
	public ItemModel getDataModel() {
		return dataModel;
	}

	@Override
	public ScopeNode getScopeId() {
		return scopeId;
	}
	
	@Override
	public ItemScope getScopeInfo() {
		// Cached only once it is found; a missing scope logs a warning and is looked up again on
		// the next call.
		if (scopeInfo == null) {
			scopeInfo = dataModel.getScope(scopeId);
			if (scopeInfo == null) {
				LOG.warning("Scope "+scopeId+" not found. Maybe you forgot to update domain model version?");
			}
		}
		return scopeInfo;
	}
	
	@Override
	public boolean isActive() {
		return dataModel.hasScope(scopeId);
	}
	
	@Override
	public ScopeView forScope(ScopeNode scopeKey) {
		// Keeps the current local scope while switching the main scope.
		ScopeViewImpl scopeView = new ScopeViewImpl(dataModel, scopeKey, attributes, listeners, shields);
		scopeView.setLocalScope(localScopeId);
		return scopeView;
	}
	
	@Override
	public ScopeView withLocalScope(ScopeNode localScopeKey) {
		// Keeps scopeId and replaces only the local scope.
		ScopeViewImpl scopeView = new ScopeViewImpl(dataModel, scopeId, attributes, listeners, shields);
		scopeView.setLocalScope(localScopeKey);
		return scopeView;
	}

	/**
	 * Returns a scoped key for this scope, bound to "dataId".
	 */
	@Override
	public ScopedSource getDataId(String key) {
		return dataModel.createKey(scopeId, key);
	}
	
	@Override
	public void raiseShield(String key) {
		// Counts are kept per data id, built from this view's scope and the key. Example: two
		// raises on an unseen key give 1, then 2.
		ScopedSource dataId = getDataId(key);
		if (shields.containsKey(dataId)) {
			int count = shields.get(dataId);
			shields.put(dataId, new Integer(count + 1));
		} else {
			shields.put(dataId, new Integer(1));
		}
	}
	
	@Override
	public void lowerShield(String key) {
		ScopedSource dataId = getDataId(key);
		// Example: a count of 1 lowers to 0, and further calls leave it at 0. A key that was never
		// raised only logs a warning.
		if (shields.containsKey(dataId)) {
			int count = shields.get(dataId);
			if (count > 0) {
				shields.put(dataId, new Integer(count - 1));
			}
		} else {
			LOG.warning("Attempt to lower shield below zero for key: " + dataId);
		}
	}
	
	@Override
	public boolean isShielded(String key) {
		ScopedSource dataId = getDataId(key);
		if (shields.containsKey(dataId)) {
			return shields.get(dataId) <= 0;
		} else {
			return true;
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getName()+"{");
		sb.append("dataModel: "+dataModel+", ");
		sb.append("scopeId: "+scopeId+", ");
		sb.append("currentLocalScopeId: "+localScopeId);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Sets the internal additional local scope.
	 */
	public void setLocalScope(ScopeNode localScopeKey) {
		this.localScopeId = localScopeKey;
	}
	 
	@Override
	public ScopeNode getLocalScopeId() {
		return localScopeId;
	}

	@Override
	public Object getAttribute(String key) {
		// Attributes may be null when the constructor received none; lookups then return null.
		if (attributes != null) {
			return attributes.get(key);
		} else return null;
	}
}
