/*
 * Keeps an ordered list of element scopes under a parent scope view and lets callers insert, move
 * and remove entries, keep a minimum size and merge two views. Each structural change first
 * updates the list in the view's data item, then propagates a ListChange through the dependency
 * space, then publishes a ScopeUpdate. The enabled and active flags of each entry come from the
 * array's own flags, ANDed with the optional EntryConstraints expressions, and a change cascades
 * to the child entities for that entry. The hierarchy and domain-context hooks link the
 * constraints back to this entity and bind their expressions.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ArrayType;

import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public class ArrayEntity2 extends ArrayType implements ArrayEntity {
	
	private final static Logger LOGGER = Logger.getLogger(ArrayEntity2.class.getName());
	
	public ArrayEntity2() {
		super();
	}

	@Override
	public boolean insertElementScope(ScopeView parentView, int index, ScopeNode elemId,
			UpdateSource source) {
		ItemModel model = parentView.getDataModel();
		ItemList list = getDataItem(parentView);
		// User inserts are refused when the entry they would push down is fixed. Appending at
		// index == size skips the check because no entry sits there, for example index 3 in a list
		// of 3. Other sources never check.
		if (source == UpdateSource.USER && index < list.getSize()) {
			// insert before fixed entry?
			if (model.getScope(list.getItem(index)).isFixed()) return false;			
		}
		
		// If insertItem reports false, nothing is propagated or published and false is returned.
		if (list.insertItem(index, elemId)) {
			getDependencySpace().propagate(this, parentView, new ListChange(ListChangeKind.ADDED, source, elemId, index));		

			
			publishScopeUpdate(parentView, new ScopeUpdate(elemId, ChangeType.INSERT_BEFORE, index));
			return true;
		} else
			return false;
	}

	@Override
	public ScopeNode insertNewElementScope(ScopeView parentView, int index,
			UpdateSource source) {
		ItemList list = getDataItem(parentView);
		ItemModel model = parentView.getDataModel();
		if (source == UpdateSource.USER && index < list.getSize()) {
			// insert before fixed entry?
			if (model.getScope(list.getItem(index)).isFixed()) return null;			
		}
		
		// The new scope is created before insertion, and null is returned if insertItem refuses
		// it.
		ItemScope scope = createElementScope(parentView);

		ScopeNode elemId = scope.getScopeNode();
		if (list.insertItem(index, scope.getScopeNode())) {
			ScopeView elemView = parentView.forScope(elemId);
			// The new element's sub-scopes are built and its enabled and active state is set
			// (initial = true) before any listener is told, so listeners see a complete entry.
			ensureElementScopes(elemView);
			initializeElement(parentView, elemView, true);
			// SILENT inserts change the list and set up the element but send no ListChange and no
			// ScopeUpdate.
			if (source != UpdateSource.SILENT) {
				getDependencySpace().propagate(this, parentView, new ListChange(ListChangeKind.ADDED, source, elemId, index));
				
				publishScopeUpdate(parentView, new ScopeUpdate(elemId, ChangeType.INSERT_BEFORE, index));					
			}
			return elemId;
		} else
			return null;
	}

	@Override
	public boolean moveElementScope(ScopeView parentView, ScopeNode elemId, int index,
			UpdateSource source) {
		// -1 means the element is not in this array, which yields false. Moving to the current
		// index succeeds without any notification.
		int oldIndex = getElementIndex(parentView, elemId);
		if (oldIndex >= 0) {
			if (oldIndex == index)
				return true;

			ItemList list = getDataItem(parentView);
			ItemModel model = parentView.getDataModel();
			ItemScope scope =  model.getScope(elemId);
			
			// User moves cannot take a fixed entry, and cannot land on a slot held by a fixed
			// entry.
			if (source == UpdateSource.USER && scope.isFixed()) return false;
			
			if (source == UpdateSource.USER && index < list.getSize()) {
				// fixed entry?
				if (model.getScope(list.getItem(index)).isFixed()) return false;			
			}
			
			// setItemAt gets the distance rather than the target, so a move from 1 to 4 passes 3.
			if (list.setItemAt(index - oldIndex, elemId)) {
				getDependencySpace().propagate(this, parentView, new ListChange(ListChangeKind.MOVED, source, elemId, index));
				
				// The update carries both the new and the old position, so receivers can relocate
				// the entry.
				publishScopeUpdate(parentView, new ScopeUpdate(elemId, ChangeType.MOVE_BEFORE, index, oldIndex));
				return true;
			}
		}
		return false;
	}

	@Override
	public ScopeNode getElementScope(ScopeView parentView, int index) {
		ItemScope scopeInfo = parentView.getScopeInfo();
		// If this view's scope info has no item for this array, the context is logged and the
		// method returns null. getElementIndex returns -1 in that case and getElementScopes
		// returns an empty list.
		if (scopeInfo.hasItem(getId()))
			return scopeInfo.getList(getId()).getItem(index);
		else 
			logIllegalContext(LOGGER, getClass(), "getElementScope", parentView);
		return null;
	}

	@Override
	public int getElementIndex(ScopeView parentView, ScopeNode elemId) {
		ItemScope scopeInfo = parentView.getScopeInfo();
		if (scopeInfo.hasItem(getId()))
			return scopeInfo.getList(getId()).indexOf(elemId);
		else
			logIllegalContext(LOGGER, getClass(), "getElementIndex", parentView);
		return -1;
	}

	@Override
	public List<ScopeNode> getElementScopes(ScopeView parentView) {
		ItemScope scopeInfo = parentView.getScopeInfo();
		if (scopeInfo.hasItem(getId())) {
			return scopeInfo.getList(getId()).getItems();
		} else {
			logIllegalContext(LOGGER, getClass(), "getElementScopes", parentView);
			return Collections.emptyList();
		}
	}

	@Override
	public void mergeIn(Object entity) throws MergeException {
		// Only another ArrayEntity2 can be merged. Its constraint objects replace this entity's
		// only when they are non-null, so absent ones keep the current settings.
		if (entity instanceof ArrayEntity2) {
			super.mergeIn(entity);
			ArrayEntity2 arrayEntity = (ArrayEntity2)entity;
			if (arrayEntity.getConstraints() != null)
				setConstraints(arrayEntity.getConstraints());
			if (arrayEntity.getEntryConstraints() != null)
				setEntryConstraints(arrayEntity.getEntryConstraints());
		} else
			throw new MergeException(this, "incompatibel with " + entity.getClass().getName());
	}

	@Override
	public Object eval(ScopeView viewContext) {
		// The evaluated value of the array is its list of element scope nodes.
		return getElementScopes(viewContext);
	}

	@Override
	protected void initializeDataItem(ScopeView viewContext, BindableNode nowEntity) {
		super.initializeDataItem(viewContext, nowEntity);
	}
	
	protected int getMinimumSize(ScopeView parentView) { 
		// The minimum is 0 when there are no constraints or no minSize is set.
		if (getConstraints() != null && getConstraints().getMinSize() != null) {
			return getConstraints().getMinSize().intValue();

		} else {
			return 0;
		}
	}
	
	@Override
	protected void ensureScopes(ScopeView parentView) {
		ItemList list = getDataItem(parentView);
		
		// Pads the list with new, unannounced element scopes. With size 1 and minimum 3, it
		// inserts at indexes 1 and 2. Afterwards every element, old or new, gets its sub-scopes
		// ensured.
		for (int i=list.getSize(); i<getMinimumSize(parentView); i++) {
			list.insertItem(i, createElementScope(parentView).getScopeNode());
		}
		
		for (ScopeNode elemId : getElementScopes(parentView)) {
			ensureElementScopes(parentView.forScope(elemId));
		}
	}

	@Override
	protected void initialize(ScopeView parentView) {
		// Elements are initialized before the superclass initializes the array itself.
		for (ScopeNode subId : getDataItem(parentView).getItems()) {
			ScopeView subView = parentView.forScope(subId);
			
			initializeElement(parentView, subView, true);
		}
		super.initialize(parentView);
	}

	//
	// Entry setActive/setEnable
	// 
	
	@Override
	public void initializeElement(ScopeView parentView, ScopeView elemView, boolean initial) {
		// After the superclass step, the entry's flags become the array's flags ANDed with the
		// constraint expressions. Without constraints, the entry simply follows the array.
		super.initializeElement(parentView, elemView, initial);

		EntryConstraints andCondition = getEntryConstraints();
		if (andCondition != null) {
			updateEntryEnabled(parentView, elemView, isEnabled(parentView) && andCondition.evalEnable(elemView));
			updateEntryActive(parentView, elemView, isActive(parentView) && andCondition.evalActive(elemView));
		} else {
			updateEntryEnabled(parentView, elemView, isEnabled(parentView));
			updateEntryActive(parentView, elemView, isActive(parentView));
		} 
	}
	
	@Override
	public void upgradeElement(ScopeView parentView, ScopeView elemView, boolean initial) {
		// Unlike initializeElement, the entry flags are refreshed before the superclass upgrade
		// runs.
		EntryConstraints andCondition = getEntryConstraints();
		if (andCondition != null) {
			updateEntryEnabled(parentView, elemView, isEnabled(parentView) && andCondition.evalEnable(elemView));
			updateEntryActive(parentView, elemView, isActive(parentView) && andCondition.evalActive(elemView));
		} else {
			updateEntryEnabled(parentView, elemView, isEnabled(parentView));
			updateEntryActive(parentView, elemView, isActive(parentView));
		}
		
		super.upgradeElement(parentView, elemView, initial);
	}
	
	@Override
	protected void upgrade(ScopeView parentView) {
		// The array is upgraded first, then each of its elements.
		super.upgrade(parentView);
		for (ScopeNode subId : getDataItem(parentView).getItems()) {
			ScopeView subView = parentView.forScope(subId);
			
			upgradeElement(parentView, subView, true);
		}
	}

	@Override
	public void removeElementScope(ScopeView parentView, int index,
			UpdateSource source) {
		ItemList list = getDataItem(parentView);
		
		// Out-of-range indexes are ignored. A list at or below the minimum size is never shrunk,
		// for example size 2 with minimum 2.
		if (index < 0 || index >= list.getSize() || list.getSize() <= getMinimumSize(parentView)) return;

		ScopeNode elemId = list.getItem(index);
		
		ItemModel model = parentView.getDataModel();
		ItemScope scope = model.getScope(elemId);

		// Users cannot remove fixed entries.
		if (source == UpdateSource.USER && scope.isFixed()) return;			
		
		
		if (list.removeItem(elemId)) {
			// Dependants are notified first. Then the entry's descendant scopes are cleared and
			// its scope is dropped from the model, and finally REMOVE is published with the old
			// index.
			getDependencySpace().propagate(this, parentView, new ListChange(ListChangeKind.REMOVED, source, elemId, index));
			
			ScopeView elemView = parentView.forScope(elemId);
			clearDescendantScopes(elemView);
			model.removeScope(elemId);

			publishScopeUpdate(parentView, new ScopeUpdate(elemId, ChangeType.REMOVE, index));
		}
	}

	@Override
	public void removeElementScope(ScopeView parentView, ScopeNode elemId,
			UpdateSource source) {
		// Unknown elements are ignored.
		int index = getDataItem(parentView).indexOf(elemId);
		if (index >= 0)
			removeElementScope(parentView, index, source);
	}

	@Override
	protected void clearScope(ScopeView parentView) {
		// The count is taken once, and index 0 is removed each time because the remaining entries
		// shift down. Once the minimum size is reached, the remaining calls do nothing.
		int count = getDataItem(parentView).getSize();
		for (int i=0; i<count; i++) {
			removeElementScope(parentView, 0, UpdateSource.MODEL);
		}
	}
	
	protected void synchronizeSize(ScopeView parentView, ScopeView sourceView) {
		// The source view's element count is the target size. Missing entries are appended as new
		// MODEL elements. Extra entries are removed at index minimumSize, which each trailing
		// entry shifts into in turn: current 5 and target 3 removes index 3 twice.
		int minimumSize = getElementScopes(sourceView).size();
		int currentSize = getElementScopes(parentView).size();
		for (int i=currentSize; i<minimumSize; i++) {
			insertNewElementScope(parentView, i, UpdateSource.MODEL);
		}
		
		for (int i=minimumSize; i<currentSize; i++) {
			removeElementScope(parentView, minimumSize, UpdateSource.MODEL); // always remove at index length
		}
	}

	@Override
	public void mergeScopes(ScopeView parentView, ScopeView sourceView) {
		super.mergeScopes(parentView, sourceView);
		// When the source has entries, this view is resized to match it and its elements are
		// merged from the source.
		if (!isEmpty(sourceView)) {
			synchronizeSize(parentView, sourceView);
			mergeElementScopes(parentView, sourceView);
		} else if (isEnabled(parentView) && !isEmpty(parentView)) {
			// source is empty: bring it in line with this scope's entries
			synchronizeSize(sourceView, parentView);
			mergeElementScopes(sourceView, parentView);
		}
	}
	
	@Override
	public void initializeHierarchy(ScopeContainer parent) {
		super.initializeHierarchy(parent);
		
		// The back-reference lets the constraints' change handlers call updateEntryActive and
		// updateEntryEnabled on this array.
		if (getEntryConstraints() != null)
			getEntryConstraints().setArrayEntity(this);
	}
	
	@Override
	public void setDomainContext(DataContext context) {
		super.setDomainContext(context);
		
		// Expressions are bound only after the superclass has taken the context.
		if (getEntryConstraints() != null)
			getEntryConstraints().bindExpressions(context);
	}
	
	//
	// Active/Enable
	//
	
	public void updateEntryActive(ScopeView parentView, ScopeView entryView, boolean andCondition) {
		// The given condition is ANDed again with the array's active flag. Notifications happen
		// only when setActive reports a change: STATE_CHANGED is published, a ListChange is
		// propagated, and then each child entity refreshes its active state for the entry.
		boolean active = andCondition & isActive(parentView);
		if (entryView.getScopeInfo().setActive(active)) {
			int elementIndex = getElementIndex(parentView, entryView.getScopeId());
			publishScopeUpdate(parentView, new ScopeUpdate(entryView.getScopeId(), ChangeType.STATE_CHANGED, elementIndex));
			
			getDependencySpace().propagate(this, parentView, new ListChange(ListChangeKind.STATE_CHANGED, UpdateSource.MODEL, entryView.getScopeId(), elementIndex));
			
			for (ModelEntity entity : getChildren()) {
				((ScopeNode2)entity).updateActive(entryView);
			}
		}
	}
	
	@Override
	public boolean updateActive(ScopeView parentView, boolean active, UpdateSource source) {
		// The returned flag reflects only the array's own change. Each entry is then recomputed
		// from the new flag and its active expression.
		boolean changed = super.updateActive(parentView, active, source);
		EntryConstraints andCondition = getEntryConstraints();
		for (ScopeNode entryId : getElementScopes(parentView)) {
			ScopeView entryView= parentView.forScope(entryId);
			updateEntryActive(parentView, entryView, active && (andCondition == null || andCondition.evalActive(entryView)));
		}
		return changed;
	}
	
	public void updateEntryEnabled(ScopeView parentView, ScopeView entryView, boolean andCondition) {
		// Same flow as updateEntryActive, using the enabled flag and the children's updateEnabled.
		boolean enabled = andCondition & isEnabled(parentView);
		if (entryView.getScopeInfo().setEnabled(enabled)) {
			int elementIndex = getElementIndex(parentView, entryView.getScopeId());
			publishScopeUpdate(parentView, new ScopeUpdate(entryView.getScopeId(), ChangeType.STATE_CHANGED, elementIndex));
			
			getDependencySpace().propagate(this, parentView, new ListChange(ListChangeKind.STATE_CHANGED, UpdateSource.MODEL, entryView.getScopeId(), elementIndex));
			
			for (ModelEntity entity : getChildren()) {
				((ScopeNode2)entity).updateEnabled(entryView);
			}
		}
	}
	
	@Override
	public boolean updateEnabled(ScopeView parentView, boolean enabled, UpdateSource source) {
		// Each entry is recomputed from the new flag and its enable expression. The result
		// reflects only the array's own change.
		boolean changed = super.updateEnabled(parentView, enabled, source);
		
		EntryConstraints andCondition = getEntryConstraints();
		for (ScopeNode entryId : getElementScopes(parentView)) {
			ScopeView entryView= parentView.forScope(entryId);
			updateEntryEnabled(parentView, entryView, enabled && (andCondition == null || andCondition.evalEnable(entryView)));
		}
		
		return changed;
	}
	
	//
	// Fixed
	//
	
	public boolean isEntryFixed(ScopeView scopeContext) {
		return scopeContext.getScopeInfo().isFixed();
	}
	
	public void updateEntryFixed(ScopeView scopeContext, boolean fixed) {
		if (scopeContext.getScopeInfo().setFixed(fixed)) {
			// The array's view is found through the parent of the entry's scope id. Notifications
			// are sent only when the fixed flag actually changed.
			ScopeView parentView = scopeContext.forScope(scopeContext.getScopeId().getParent());
			int elementIndex = getElementIndex(parentView, scopeContext.getScopeId());
			publishScopeUpdate(parentView, new ScopeUpdate(scopeContext.getScopeId(), ChangeType.STATE_CHANGED, elementIndex));
			
			getDependencySpace().propagate(this, parentView, new ListChange(ListChangeKind.STATE_CHANGED, UpdateSource.MODEL, scopeContext.getScopeId(), elementIndex));
		}
	}


	
	@Override
	public boolean isArrayEntity() {
		return true;
	}
	
	@Override
	public ScopeNode adjustElementScopeId(ScopeNode scopeId)
			throws IllegalArgumentException {
		// After verifying the id, returns the node found at this array's scope depth.
		return verifyScopeId(scopeId).getChildAt(getScopeDepth());
	}

}
