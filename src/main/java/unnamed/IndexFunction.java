/*
 * Supplies the position of the enclosing array element: getValue4 climbs from the current scope
 * through parent containers to the nearest array entity and returns the element's index there as a
 * BigDecimal. addDependant registers the function with the scope's dependency space. Through that
 * registration onPropagate receives list changes and re-signals the elements whose index shifted.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function to provide the value of the index of the (array) element itself.
 */
@SuppressWarnings("serial")
public class IndexFunction extends AbstractDependency {
	private static final Logger logger = Logger.getLogger(IndexFunction.class.getName());
	
	/**
	 * When null, evaluation returns null and nothing is registered or propagated.
	 */
	private final ScopeContainer scope;
	
	public IndexFunction(ScopeContainer scope) {
		this.scope = scope;
	}
	
	public static final String getUsage() {
		return "Usage: index()";
	}
	
	/**
	 * Collects the parent scope ids of all given scopes.
	 */
	private List<ScopeNode> resolveParentScopes(ScopeContainer container, ScopeView scopeView, 
			List<ScopeNode> scopes) {
		List<ScopeNode> result = new ArrayList<ScopeNode>();
		for (ScopeNode scope : scopes) {
			result.addAll(container.evalParentScopeIds(scopeView.forScope(scope)));
		}
		return result;
	}

	@Override
	public final Object getValue4(final ScopeView scopeView) {
		try {
			if (scope != null) {
				ScopeContainer parent = scope;
				// Each loop step moves one level up, starting from the current scope's children;
				// previous keeps the level below, which is the element scope when the loop stops.
				List<ScopeNode> scopes = scopeView.getScopeId().getChildren();
				List<ScopeNode> previous = scopes;
				// walk up until the enclosing array entity is found
				while (parent != null) {
					previous = scopes;
					scopes = resolveParentScopes(parent, scopeView, previous);
					// More or fewer than one parent leaves the element ambiguous, so evaluation
					// stops with null.
					if (scopes.size() != 1) {
						logger.warning(scope.getPath() + ": index() does not work inside structures/arrays that"
									   + " return multiple parent scope ids.");
						return null;
					}
					if (parent.isArrayEntity()) {
						break;
					}
					else {
						parent = parent.getParent();
					}
				}
				if (parent == null) {
					logger.warning(scope.getPath() + ": index() should be called from within an array.");
					return null;
				}
				else {
					// Looks up the position of element scope previous[0] within the array scope
					// scopes[0].
					return new BigDecimal(parent.getElementIndex(scopeView.forScope(scopes.get(0)), previous.get(0)));
				}
			}
			else {
				return null;
			}
		}
		catch (Exception ex) {
			logger.log(Level.WARNING, "unexpected", ex);
			return null;
		}
	}
	
	public String getName() {
		return "index";
    }

	@Override
	public String getExpressionText() {
		return getName() + "()";
	}

	@Override
	public void addDependant(final Dependant dependant) {
		// Registration happens only for an unlinked dependant.
		if (isUnlinked(dependant)) {
			if (scope != null) {
				scope.getDependencySpace().addDependant(this);
			}
			super.addDependant(dependant);
		}
	}
	
	@Override
	public void onPropagate(final Object origin, final ScopeView scopeView, final Changed changed) {
		if (scope == null) {
			return;
		}
		if (changed instanceof ListChange) {
			ListChange listChange = (ListChange) changed;
			switch (listChange.getKind()) {
				case ADDED:
				case REMOVED:
					List<ScopeNode> scopes = scope.getElementScopes(scopeView); // index changed 
					// After an insertion or removal at index i, only elements from i onward shift;
					// e.g. adding at 2 re-signals elements 2 to the end, while 0 and 1 keep their
					// index.
					for (int i = listChange.getIndex(); i < scopes.size(); i++) {
						super.onPropagate(this, scopeView.forScope(scopes.get(i)), 
										  new ChangeSet(ChangeFlag.VALUE, changed.getSource()));
					}
					break;
				case LIST_CHANGED:
				case MOVED:
					scopes = scope.getElementScopes(scopeView); // index changed 
					// Moves and whole-list changes may reorder anything, so every element gets a
					// VALUE change.
					for (int i = 0; i < scopes.size(); i++) {
						super.onPropagate(this, scopeView.forScope(scopes.get(i)), 
										  new ChangeSet(ChangeFlag.VALUE, changed.getSource()));
					}
					break;
				default:
					//  nop
					break;
			}
		}
	}

}
