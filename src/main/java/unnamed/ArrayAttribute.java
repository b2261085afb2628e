/*
 * Presents the elements of an array node as a list rule. For each element scope the source
 * resolves, it evaluates the source's element node, and it can add the values of registered entry
 * rules, each evaluated in that element's scope, as arguments. It is also its own dependency
 * space. A change on the source is passed on once, with the scope unchanged. A change on an entry
 * rule is passed on once for each element scope. The same element scopes are offered to scope
 * consumers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * array of entities
 * 
 */

public class ArrayAttribute implements DependencySpace, ListRule, ScopeProvider {

	private static final Logger logger = Logger.getLogger(ArrayAttribute.class.getName());

	private final String name;
	private final ArrayNode source;
	/**
	 * Registered dependants, notified in the order they were added.
	 */
	private final List<Dependant> watchers;
	
	/**
	 * The position of a rule in this list is its index in each entry's argument array.
	 */
	private List<ValueNode> entryRules;

	public ArrayAttribute(String name, ArrayNode source) {
		this.name = name;
		this.watchers = new ArrayList<Dependant>();
		this.entryRules = new ArrayList<ValueNode>();
		this.source = source;
		// Registered at construction, so any change on the source reaches this attribute's
		// watchers with this attribute as origin.
		this.source.getDependencySpace().addDependant(new Dependant() {

			@Override
			public void onPropagate(Object origin, ScopeView scope, Changed what) {
				propagateChange(scope, what);
			}
		});
	}

	public void addEntryRule(ValueNode entryRule) {
		this.entryRules.add(entryRule);
		// A rule change is fanned out to every element scope, because each entry's arguments
		// depend on its own element.
		entryRule.getDependencySpace().addDependant(new Dependant() {

			@Override
			public void onPropagate(Object origin, ScopeView scope, Changed what) {
				propagateChangeForEachScope(scope, what);
			}
		});		
	}

	@Override
	public boolean isRequired() {
		return true;
	}

	/**
	 * one entry per array element, with the entry rules evaluated as its arguments
	 */
	@Override
	public ValueList getList(ScopeView scope) {
		ValueListImpl list = new ValueListImpl(this.name);
		// Entities are read through a view whose local scope is the caller's own scope id;
		// getListValues and getScopeIds do the same.
		ScopeView temp = scope.withLocalScope(scope.getScopeId());
		for (ScopeNode elementScope : this.source.getEntities(temp)) {
			ScopeView child = temp.forScope(elementScope);
			Object value = this.source.getElementNode().eval(child);
			ValueEntryImpl entry = new ValueEntryImpl(value);
			// Arguments are set only when at least one rule exists; otherwise the entry's getArgs
			// stays null. With two rules, args has length 2 and args[0] comes from the rule added
			// first.
			if (this.entryRules != null && this.entryRules.size() > 0) {
				Object[] args = new Object[this.entryRules.size()];
				for (int i = 0; i < args.length; i++) {
					args[i] = this.entryRules.get(i).getValue4(child);
				}
				entry.setArgs(args);
			}
			list.addEntry(entry);			
		}
		return list; 
	}

	@Override
	public List<?> getListValues(ScopeView scope) {
		List<Object> values = new ArrayList<Object>();
		ScopeView temp = scope.withLocalScope(scope.getScopeId());
		// Same walk as getList, but it returns bare values and evaluates no entry rules.
		for (ScopeNode elementScope : this.source.getEntities(temp)) {
			ScopeView child = temp.forScope(elementScope);
			Object value = this.source.getElementNode().eval(child);
			values.add(value);
		}
		return values; 
	}

	@Override
	public DependencySpace getDependencySpace() {
		return this;
	}

	/*
	 * DependencySpace
	 */
	
	@Override
	public void addDependant(Dependant dependant) {
		this.watchers.add(dependant);
	}
	
	@Override
	public void propagate(Object origin, ScopeView scope, Changed what) {
		for (Dependant watcher : this.watchers) {
			watcher.onPropagate(origin, scope, what);
		}
	}

	protected void propagateChange(ScopeView scopeId, Changed what) {
		// The origin is replaced by this attribute.
		getDependencySpace().propagate(this, scopeId, what);
	}
	
	protected void propagateChangeForEachScope(ScopeView scope, Changed what) {
		// Unlike getList, this walk uses the given scope directly. With three element scopes, the
		// dependants are notified three times, once for each element's view.
		for (ScopeNode childScope : this.source.getEntities(scope)) {
			ScopeView temp = scope.forScope(childScope);
			getDependencySpace().propagate(this, temp, what);
		}
	}
	
	/*
	 * ScopeProvider
	 */
	
	@Override
	public List<ScopeNode> getScopeIds(ScopeView scope) {
		ScopeView temp = scope.withLocalScope(scope.getScopeId()); 
		// Uses the overload with create set to true.
		return this.source.getEntities(temp, true);
	}

	@Override
	public List<ScopeNode> getParentScopeIds(ScopeView scope) {
		// When the view has a local scope id, that node's children are returned and the source is
		// not consulted.
		if (scope.getLocalScopeId() != null)
			return scope.getLocalScopeId().getChildren();
		return this.source.getEntities(scope);
	}
	
}
