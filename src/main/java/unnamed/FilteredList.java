/*
 * Wraps a source value list and hides any value whose exclusion predicate does not evaluate to
 * Boolean.TRUE in the given scope. Until an exclusion is added, both list methods return the
 * source's own list. It subscribes to every predicate and passes their changes on to its own
 * dependants, with itself as origin.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * select items from master list
 */

public class FilteredList implements DependencySpace, Dependant, ListRule {

	private static final Logger logger = Logger.getLogger(FilteredList.class.getName());

	private final ValueList source;
	/**
	 * The exclusion map stays null until the first exclusion; the dependants list is
	 * created on first use.
	 */
	private Map<Object, ValueNode> excluded;
	private List<Dependant> dependants;

	public FilteredList(ValueList source) {
		this.source = source;
	}
	
	/**
	 * Keys are matched against source values by map lookup. A later key equal to an earlier one
	 * replaces its predicate in the map.
	 */
	public void addExclusion(Object key, ValueNode predicate) {
		if (this.excluded == null) {
			this.excluded = new HashMap<Object, ValueNode>();
			// Created here as well, so propagate has a list to walk once a predicate fires.
			if (this.dependants == null)
				this.dependants = new ArrayList<Dependant>();
		}
		this.excluded.put(key, predicate);
		predicate.getDependencySpace().addDependant(this);
	}

	@Override
	public ValueList getList(ScopeView scope) {
		if (this.excluded == null)
			return this.source;
		List<ValueEntry> entries = new ArrayList<ValueEntry>();
		for (Object value : this.source.getValues()) {
			ValueNode predicate = this.excluded.get(value);
			// A value is kept if it has no predicate or its predicate yields TRUE. FALSE, null or
			// any other result drops it. For source [A, B] with B's predicate FALSE, the result is
			// [A].
			if (predicate == null || Boolean.TRUE.equals(predicate.getValue4(scope))) {
				entries.add(new PlainEntry(value));
			}
		}
		// Entries are rebuilt as PlainEntry, so any arguments on source entries are dropped.
		return new FilteredValueList(this.source.getName(), entries);
	}

	@Override
	public List<?> getListValues(ScopeView scope) {
		if (this.excluded == null)
			return this.source.getValues();
		List<Object> values = new ArrayList<Object>();
		for (Object value : this.source.getValues()) {
			ValueNode predicate = this.excluded.get(value);
			// Same rule as getList, without building entries.
			if (predicate == null || Boolean.TRUE.equals(predicate.getValue4(scope))) {
				values.add(value);
			}
		}
		return values;
	}

	@Override
	public DependencySpace getDependencySpace() {
		return this;
	}

	@Override
	public boolean isRequired() {
		// Required only once at least one exclusion exists.
		return (this.excluded != null);
	}

	@Override
	public void addDependant(Dependant dependant) {
		if (this.dependants == null)
			this.dependants = new ArrayList<Dependant>();
		this.dependants.add(dependant);
	}

	@Override
	public void propagate(Object origin, ScopeView scope, Changed what) {
		for (Dependant dependant : this.dependants) {
			dependant.onPropagate(origin, scope, what);
		}
	}
	
	/*
	 * Dependant
	 */
	
	@Override
	public void onPropagate(Object origin, ScopeView scope, Changed what) {
		// Re-sends a predicate change with this list as origin.
		getDependencySpace().propagate(this, scope, what);
	}
	


	
}
