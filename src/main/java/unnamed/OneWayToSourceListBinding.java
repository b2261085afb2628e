/*
 * Pushes each model element's active state onto the matching submodule of a submodule holder.
 * setIndex(row) reads whether element row's scope is active and calls
 * ModuleFormHelper.updateModuleStateShallow only when that differs from what
 * ModuleFormHelper.hasChanges reports; refresh does this for every element scope. The scope is
 * always resolved on demand: setScope does nothing and getScope throws.
 */
package unnamed;

import com.beltavia.app.tool.ModuleFormHelper;
import java.util.logging.Logger;

class OneWayToSourceListBinding extends AbstractBinding implements IndexBinding {
	
	private static final Logger logger = Logger.getLogger(OneWayToSourceListBinding.class.getName());
		
	public OneWayToSourceListBinding(AbstractBindingManager factory, AbstractSubmoduleHolder source, ScopedSource targetDescriptor, ArrayEntity target) {			
		super(factory, source, targetDescriptor, target, BindingMode.OneWayToSource);
	}
	public AbstractSubmoduleHolder getTargetValue() {
		return (AbstractSubmoduleHolder)super.getSource();
	}
	
	public ArrayEntity getListScope() {
		return (ArrayEntity)super.getTargetAdapter();
	}
	
	@Override
	public void setScope(ScopeView ui) {
	}
	
	@Override
	public void setIndex(int row) {
		ScopeView uiScope = resolveScope();
		// The same row index selects both the element scope in the model and the submodule in the
		// holder, so both must have that row.
		boolean newState = uiScope.forScope(getListScope().getElementScope(uiScope, row)).getScopeInfo().isActive();
		FormModule target = getTargetValue().getSubmoduleAt(row);
		boolean oldState = ModuleFormHelper.hasChanges(target);
		if (oldState != newState) {
			ModuleFormHelper.updateModuleStateShallow(target, newState);
		}				
	}
	
	@Override
	public void refresh() {
		ScopeView uiScope = resolveScope();
		// Loops over the model's element count, not the holder's submodule count.
		for(int i = 0; i < getListScope().getElementScopes(uiScope).size(); i++) {
			setIndex(i);
		}
	}
	
	@Override
	public ScopeView getScope() {
		throw new UnsupportedOperationException("updateTarget is not supported.");
	}
	
	@Override
	public Entity getTargetAdapter() {
		return getListScope();
	}
	@Override
	public Object getSource() {
		return getTargetValue();
	}
	
	
	
}
