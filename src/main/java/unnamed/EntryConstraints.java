/*
 * Holds the optional active and enable expressions for an array's entries and evaluates them for
 * each entry view. bindExpressions parses each expression against the owning array and registers a
 * dependant. When an expression's inputs change, the entry's state is recomputed through the
 * array. The array reference has to be set before any change arrives.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ArrayEntryConstraintsType;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EntryConstraints extends ArrayEntryConstraintsType {
	private final static Logger logger = Logger.getLogger(EntryConstraints.class.getName());
	
	/**
	 * Set by the owning array; used as the parse scope and to route state updates.
	 */
	private ArrayEntity2 arrayEntity;
	
	public EntryConstraints() {
		super();
	}

	public void setArrayEntity(ArrayEntity2 arrayEntity) {
		this.arrayEntity = arrayEntity;
	}
	
	public ArrayEntity2 getArrayEntity() {
		return arrayEntity;
	}
	
	public void bindExpressions(DataContext context) {
		if (getActive() != null && getActive().getValue() != null) {
			try {
				getActive().parse(context, null, getArrayEntity());
				// The listener is registered only after a successful parse. A parse failure is
				// logged as severe and no listener is added.
				getActive().getExpression().getDependencySpace().addDependant(new Dependant() {
					@Override
					public void onPropagate(Object sender, ScopeView scopeContext, Changed change) {
						onActiveChanged(scopeContext, change);
					}
				});
			} catch (ParseException e) {
				logger.log(Level.SEVERE, "Invalid active-expression.", e);
			}
		}
		if (getEnable() != null && getEnable().getValue() != null) {
			try {
				getEnable().parse(context, null, getArrayEntity());
				getEnable().getExpression().getDependencySpace().addDependant(new Dependant() {
					@Override
					public void onPropagate(Object sender, ScopeView scopeContext, Changed change) {
						onEnableChanged(scopeContext, change);
					}
				});
			} catch (ParseException e) {
				logger.log(Level.SEVERE, "Invalid enable-expression.", e);
			}
		}
	}
	
	//
	// Active 
	//
	
	protected boolean evalActive(ScopeView entryView) {
		if (getActive() != null) {
			Object result = null;
			try {
				result = getActive().eval(entryView);
				// Only Boolean.TRUE counts as true; null or any other result is false. A missing
				// expression, or a ClassCastException during evaluation, yields true.
				return Boolean.TRUE.equals(result);
			} catch (ClassCastException ex) {
				logger.warning("Not a boolean (active-expression): "+result);
			}
		}
		return true;	
	}
	
	protected void onActiveChanged(ScopeView entryView, Changed change) {
		// The array's view is the parent of the entry's scope. The new value is passed as the
		// condition and is ANDed there with the array's own flag.
		ScopeView arrayView = entryView.forScope(entryView.getScopeId().getParent());
		getArrayEntity().updateEntryActive(arrayView, entryView, evalActive(entryView));
	}
	
	//
	// Enable
	//
	
	protected boolean evalEnable(ScopeView entryView) {
		// Same rules as evalActive: only Boolean.TRUE is true, and an absent expression means no
		// restriction.
		if (getEnable() != null) {
			Object result = null;
			try {
				result = getEnable().eval(entryView);
				return Boolean.TRUE.equals(result);
			} catch (ClassCastException ex) {
				logger.warning("Not a boolean (enable-expression): "+result);
			}
		}
		return true;	
	}
	
	protected void onEnableChanged(ScopeView entryView, Changed change) {
		ScopeView arrayView = entryView.forScope(entryView.getScopeId().getParent());
		getArrayEntity().updateEntryEnabled(arrayView, entryView, evalEnable(entryView));
	}
}
