/*
 * Keeps a list of element scope ids that belong to another array entity, the primary, which is
 * resolved from a path in setDomainContext. Elements are matched to primary elements by key
 * values, and child values are bound to same-id primary children. The class listens to the
 * primary's list changes and to two hysteresis expressions, and inserts or removes elements to
 * follow them. initializeHierarchy fills the id map with keys and local entities, and
 * setDomainContext adds the primary's children; getChildren and findChildById throw until
 * setDomainContext has run.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.AbstractNodeType;
import com.beltavia.core.domain.jaxb.SecondaryArrayType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public class SecondaryArray
	extends SecondaryArrayType
	implements ArrayEntity, ScopeProvider, ElementScopeManager {

	private static final Logger log = Logger.getLogger(SecondaryArray.class.getName());

	@XmlTransient
	private ArrayEntity primaryArray;
	@XmlTransient
	private final Map<String, ModelEntity> childrenByKey = new HashMap<String, ModelEntity>();
	@XmlTransient
	private boolean primaryKeysSet;
	@XmlTransient
	private List<ScopeContainer> secondaries;

	@Override
	public int getScopeDepth() {
		return this.getParent().getScopeDepth() + 1;
	}

	/**
	 * Accessor used by every primary-facing method in the class.
	 */
	private ArrayEntity getPrimaryArray() {
		return primaryArray;
	}

	/**
	 * Asks the primary for a child; if the primary is not yet initialized, it is set up with the
	 * same context and asked once more, and a second failure is logged and yields null, which
	 * callers treat as having no primary counterpart.
	 */
	private Entity lookupChild(DataContext context, String id) {
		Entity pkEntry;
		try {
			pkEntry = primaryArray.getChild(id);
		}
		catch (EntityNotInitializedException e1) {
			((ScopeNode2) primaryArray).setDomainContext(context);
			try {
				pkEntry = primaryArray.getChild(id);
			}
			catch (EntityNotInitializedException e2) {
				log.log(Level.SEVERE, "Entity not properly initialized: ", e2);
				return null;
			}
		}
		return pkEntry;
	}

	/**
	 * Same initialize-and-retry scheme as lookupChild, for the primary's full child collection;
	 * null after a second failure.
	 */
	private Collection<? extends ModelEntity> lookupChildren(DataContext context) {
		Collection<? extends ModelEntity> pkEntries;
		try {
			pkEntries = primaryArray.getChildren();
		}
		catch (EntityNotInitializedException e1) {
			((ScopeNode2) primaryArray).setDomainContext(context);
			try {
				pkEntries = primaryArray.getChildren();
			}
			catch (EntityNotInitializedException e2) {
				log.log(Level.SEVERE, "Entity not properly initialized: ", e2);
				return null;
			}
		}
		return pkEntries;
	}

	@Override
	public Collection<ModelEntity> getChildren()
		throws EntityNotInitializedException {
		if (!primaryKeysSet)
			throw new EntityNotInitializedException(this);
		// Read-only view over the map values, so callers cannot change the registered children.
		return Collections.unmodifiableCollection(childrenByKey.values());
	}

	public ModelEntity findChildById(String id) throws EntityNotInitializedException {
		if (!primaryKeysSet)
			throw new EntityNotInitializedException(this);
		return childrenByKey.get(id);
	}

	@Override
	public boolean isActive(ScopeView scopeId) {
		return super.isActive(scopeId);
	}

	protected ItemList getElementList(ScopeView scopeId) {
		// The element list is this entity's data item in the given scope; getDataItem is
		// overridden to return this cast.
		return (ItemList) super.getDataItem(scopeId);
	}

	@Override
	public ScopeNode2 findNode(int i, String[] path) {
		// Resolves path segments from index i onward: ".." steps to the parent, and any other
		// segment is looked up among this array's children; the rest of the path is then handed to
		// the found node's own findNode. Example: ["..","a"] at i=0 reaches the parent and calls
		// parent.findNode(1, path). The result is null past the end of the path, on a miss, or
		// when children are not initialized.
		if (i < path.length) {
			ScopeNode2 pathNode = null;
			if ("..".equals(path[i]))
				pathNode = (ScopeNode2) getParent();
			else
				try {
					pathNode = (ScopeNode2) findChildById(path[i]);
				}
				catch (EntityNotInitializedException e1) {
					log.log(Level.SEVERE, "Model not properly initialized.", e1);
					return null;
				}
			if (pathNode != null) {
				i++;
				if (i < path.length)
					return pathNode.findNode(i, path);
				else
					return pathNode;
			}
		}
		return null;
	}

	@Override
	public ModelEntity findEntity(String path) {
		// A leading "/" makes the path absolute and hands it to the model, returning whatever
		// comes back with no warning; relative paths such as "x/y" are split into ["x","y"] and
		// walked from here. A null path or a relative miss is logged and gives null.
		if (path != null) {
			if (path.startsWith("/")) {
				return getModel().lookupEntity(path);
			}
			else {
				ModelEntity entity = (ModelEntity) findNode(0, path.split("/"));
				if (entity != null)
					return entity;
			}
		}
		log.warning("Not found: " + path);
		return null;
	}

	@Override
	public ScopeNode getElementScope(ScopeView scopeId, int index) {
		// The element helpers read the list registered under this entity's id in the scope info;
		// without one they give null, an empty list and -1.
		ItemScope scope = scopeId.getScopeInfo();
		if (scope.hasItem(getId()))
			return scope.getList(getId()).getItem(index);
		return null;
	}

	@Override
	public List<ScopeNode> getElementScopes(ScopeView scopeId) {
		ItemScope scope = scopeId.getScopeInfo();
		if (scope.hasItem(getId()))
			return scope.getList(getId()).getItems();
		return Collections.emptyList();
	}

	@Override
	public int getElementIndex(ScopeView scopeId, ScopeNode id) {
		ItemScope scope = scopeId.getScopeInfo();
		if (scope.hasItem(getId()))
			return scope.getList(getId()).indexOf(id);
		return -1;
	}

	@Override
	public ScopeNode adjustElementScopeId(ScopeNode id)
		throws IllegalArgumentException {
		return getPrimaryArray().adjustElementScopeId(id);
	}

	protected ScopeView toPrimaryScope(ScopeView context) {
		// Maps a context to the single primary scope that owns it; if there is exactly one it
		// returns a view on it, otherwise null, and it also logs when more than one appears.
		// insertNewElementScope and getScopeIds test for that null.
		List<ScopeNode> primaries = getPrimary().getProvider().getPrimaryScopeList(context);
		if (primaries.size() == 1)
			return context.forScope(primaries.get(0));
		else if (primaries.size() > 1)
			log.severe("Secondary to primary relation must be 1:1. Reference returned " + primaries.size() + "primary scope ids.");
		return null;
	}

	protected List<ScopeNode> getPrimaryScopeIds(ScopeView context) {
		return getPrimary().getProvider().getPrimaryScopeIds(context);
	}

	protected ScopeView getParentScope(ScopeView context) {
		// Takes the primary array's parent scope ids for the context and continues with the first
		// one, logging when there is not exactly one.
		List<ScopeNode> parents = getPrimaryArray().evalParentScopeIds(context);
		if (parents.size() != 1)
			log.severe("Primary element context has zero or multiple parent contexts: " + context + ".");
		return context.forScope(parents.get(0));
	}

	@Override
	public List<ScopeNode> getParentScopeIds(ScopeView scopeId) {
		// A local scope id in the view answers directly with its children; otherwise, for every
		// parent scope of the primary array, the provider's primary scope ids in that parent are
		// collected.
		if (scopeId.getLocalScopeId() != null)
			return scopeId.getLocalScopeId().getChildren();

		List<ScopeNode> scopes = new ArrayList<ScopeNode>();
		for (ScopeNode node : getPrimaryArray().evalParentScopeIds(scopeId))
			scopes.addAll(getPrimaryScopeIds(scopeId.forScope(node)));
		return scopes;
	}

	@Override
	public List<ScopeNode> getScopeIds(ScopeView scopeId) {
		// The primary array's elements within the one primary scope, or an empty list when
		// toPrimaryScope finds no unique scope.
		ScopeView context = toPrimaryScope(scopeId);
		if (context != null)
			return getPrimaryArray().getElementScopes(context);
		return Collections.emptyList();
	}

	@Override
	public ScopeNode insertNewElementScope(ScopeView context, final int destination, UpdateSource source) {
		ArrayEntity primary = getPrimaryArray();
		ScopeView primaryContext = toPrimaryScope(context);
		if (primaryContext != null) {
			ItemModel model = context.getDataModel();
			ItemList list = getElementList(context);
			if (destination < list.getSize()
					&& model.getScope(list.getItem(destination)).isFixed())
				return null;
			ItemScope scope = ((ElementScopeManager) primary).createElementScope(primaryContext);
			if (list.insertItem(destination, scope.getScopeNode())) {
				// Retrieve the scope id from the primary array.
				ScopeNode id = scope.getScopeNode();
				ScopeView elementContext = context.forScope(id);
				ensureElementScopes(elementContext);
				initializeElement(context, elementContext, true);
				// Null sender and value make resolveEntry match purely on the keys' stored values.
				ScopeNode secondaryId = resolveEntry(context, elementContext, null, null).getScopeId();
				if (!id.equals(secondaryId))
					log.severe("Element initialization delivers ambiguous primary relations: " + getPath());
				getDependencySpace().propagate(
					this,
					context,
					new ListChange(ListChangeKind.ADDED, source, id, destination));
				publishScopeUpdate(context, new ScopeUpdate(id, ChangeType.INSERT_BEFORE, destination));
				return id;
			}
		}
		return null;
	}

	/**
	 * Inserts an existing element id at the given index.
	 *
	 * @return true, if the element has been inserted at the provided index,
	 * false if the insertion point is fixed or the list rejects the id.
	 */
	@Override
	public boolean insertElementScope(ScopeView context, int destination, ScopeNode id, UpdateSource source) {
		// Uses the same fixed-slot guard as insertNewElementScope. Defaults are written only after
		// the ADDED change and the update have gone out, so listeners see the element before its
		// default values.
		ItemModel model = context.getDataModel();
		ItemList list = getElementList(context);
		if (destination < list.getSize()
				&& model.getScope(list.getItem(destination)).isFixed())
			return false;
		if (list.insertItem(destination, id)) {
			getDependencySpace().propagate(
				this,
				context,
				new ListChange(ListChangeKind.ADDED, source, id, destination));
			publishScopeUpdate(context, new ScopeUpdate(id, ChangeType.INSERT_BEFORE, destination));
			updateDefaultValues(context.forScope(id));
			return true;
		}
		return false;
	}

	/**
	 * For each local child that is a value entity with a default in this element scope, stores the
	 * evaluated default with MODEL as source.
	 */
	protected void updateDefaultValues(ScopeView context) {
		for (ConditionalEntity child : getLocalChildren())
			if (child instanceof ValueEntity) {
				ValueEntity value = (ValueEntity) child;
				if (value.hasDefault(context))
					value.updateValue(context, value.evalDefault(context), UpdateSource.MODEL);
			}
	}

	@Override
	public boolean moveElementScope(ScopeView context, ScopeNode sourceId, int destination, UpdateSource source) {
		// Unknown source ids give false, and a move to the current index gives true with nothing
		// changed. A fixed source element or a fixed element at the destination blocks the move.
		// setItemAt receives the offset, e.g. index 1 to destination 3 passes 2, and MOVE_BEFORE
		// carries both new and old index.
		int index = getElementIndex(context, sourceId);
		if (index < 0)
			return false;
		if (index == destination)
			return true;
		ItemList list = getElementList(context);
		ItemModel model = context.getDataModel();
		if (model.getScope(sourceId).isFixed())
			return false;
		if (destination < list.getSize()) {
			if (model.getScope(list.getItem(destination)).isFixed())
				return false;
		}
		if (list.setItemAt(destination - index, sourceId)) {
			getDependencySpace().propagate(
				this,
				context,
				new ListChange(ListChangeKind.MOVED, source, sourceId, destination));
			publishScopeUpdate(context, new ScopeUpdate(sourceId, ChangeType.MOVE_BEFORE, destination, index));
			return true;
		}
		return false;
	}

	@Override
	protected ItemType getDataItemType() {
		return ItemType.LIST;
	}

	@Override
	public void removeElementScope(ScopeView context, int index, UpdateSource source) {
		ItemList list = getElementList(context);

		if (index >= 0 && index < list.getSize()) {
			ScopeNode id = list.getItem(index);
			if (isUpdatePrimaryOnRemove() && source == UpdateSource.USER) {
				if (list.getSize() > getMinElementCount(context)) {
					if (isScopeAbsent(toPrimaryScope(context), id)) {
						if (list.removeItem(id)) {
							getDependencySpace().propagate(
								this,
								context,
								new ListChange(ListChangeKind.REMOVED, source, id, index));
							clearPrimaryScope(context.forScope(id));
							context.getDataModel().removeScope(id);
							publishScopeUpdate(context, new ScopeUpdate(id, ChangeType.REMOVE, index));
						}
					}
					else
						getPrimaryArray().removeElementScope(toPrimaryScope(context), id, source);
				}
			}
			else {
				// Non-user sources remove regardless of the minimum; user removals only when above
				// it, e.g. minimum 2 with size 2 blocks. Scope data is cleared and dropped only
				// when the primary no longer lists the id, because a primary-held scope still
				// belongs to the primary.
				if (source != UpdateSource.USER || list.getSize() > getMinElementCount(context)) {
					if (list.removeItem(id)) {
						getDependencySpace().propagate(
							this,
							context,
							new ListChange(ListChangeKind.REMOVED, source, id, index));
						if (isScopeAbsent(toPrimaryScope(context), id)) {
							clearPrimaryScope(context.forScope(id));
							context.getDataModel().removeScope(id);
						}
						publishScopeUpdate(context, new ScopeUpdate(id, ChangeType.REMOVE, index));
					}
				}
			}
		}
	}

	@Override
	public void removeElementScope(ScopeView context,
			ScopeNode sourceId,
			UpdateSource source) {
		// Translates the id to its index here; ids not in the list are ignored.
		int index = getElementList(context).indexOf(sourceId);
		if (index >= 0)
			removeElementScope(context, index, source);
	}

	@Override
	public Object eval(ScopeView context) {
		// The array's value is its list of element scope ids.
		return getElementScopes(context);
	}

	@Override
	public boolean isCalculated(ScopeView context) {
		return false;
	}

	@Override
	public boolean isOverridden(ScopeView context) {
		return false;
	}

	@Override
	protected void clearScope(ScopeView context) {
		// Size is read once because each pass removes index 0 and shrinks the list; MODEL as
		// source keeps the minimum count from blocking.
		int size = getElementList(context).getSize();
		for (int n = 0; n < size; n++)
			removeElementScope(context, 0, UpdateSource.MODEL);
	}

	@Override
	public ItemScope createElementScope(ScopeView context) {
		// New element scopes always come from the primary array, in the single primary scope of
		// the context.
		return ((ElementScopeManager) getPrimaryArray()).createElementScope(toPrimaryScope(context));
	}

	@Override
	public void setDomainContext(DataContext context) {
		if (primaryKeysSet)
			return;

		primaryKeysSet = true;
		super.setDomainContext(context);

		if (getPrimary() == null || getPrimary().getValue() == null) {
			log.log(Level.SEVERE, getId() + ": missing or empty primary tag.");
			return;
		}

		try {
			// The primary path is resolved relative to this entity's parent.
			getPrimary().parse(context, this, getParent());
			if (!(getPrimary().getResolved() instanceof ArrayEntity)) {
				log.log(Level.SEVERE, getId() + ": primary must be array. " + getPrimary().getResolved());
				return;
			}
			primaryArray = (ArrayEntity) getPrimary().getResolved();
			((ElementScopeManager) primaryArray).addSecondary(this);
			getPrimary().getProvider().getDependencySpace().addDependant(new Dependant() {

				@Override
				public void onPropagate(Object source, ScopeView context, Changed changed) {
					dispatchPrimaryChange(context, changed);
				}

				@Override
				public String toString() {
					return getPath() + ":onPrimaryChange";
				}
			});
		}
		catch (ParseException e1) {
			log.log(Level.SEVERE, "Invalid primary-path.", e1);
			return;
		}

		if (getPrimaryKeys() == null || getPrimaryKeys().getEntries().isEmpty()) {
			log.log(Level.SEVERE, getId() + ": missing or empty primaryKeys tag.");
			return;
		}

		for (ExpressionValueEntity primaryKey : getPrimaryKeys().getEntries()) {
			Entity pkEntry = lookupChild(context, primaryKey.getId());
			// A key with no same-id primary child gets no binding but is still initialized below.
			if (pkEntry != null)
				primaryKey.setDelegator(
					new ScopeSyncBinding(
						this,
						true,
						primaryKey,
						(ConditionalEntity) pkEntry));
			primaryKey.setDomainContext(context);
		}

		if (getHysteresisLower() == null || getHysteresisLower().getValue() == null) {
			log.warning(getId() + ": missing or empty hysteresis-lower-expression.");
		}
		else {
			try {
				// Hysteresis expressions are parsed relative to the primary container; a missing
				// one is only a warning, and the automatic moves it drives then never fire.
				getHysteresisLower().parse(
					context,
					this,
					(ScopeContainer) getPrimary().getResolved());
				getHysteresisLower().getExpression().getDependencySpace().addDependant(new Dependant() {

					@Override
					public void onPropagate(Object source, ScopeView context, Changed changed) {
						onLowerHysteresisChange(context, changed);
					}

					@Override
					public String toString() {
						return getPath() + ":onHysteresisLowerChange";
					}
				});
			}
			catch (ParseException e) {
				log.log(Level.WARNING, "Invalid hysteresis-lower-expression.", e);
			}
		}

		if (getHysteresisUpper() == null || getHysteresisUpper().getValue() == null) {
			log.warning(getId() + ": missing or empty hysteresis-upper-expression.");
		}
		else {
			try {
				getHysteresisUpper().parse(
					context,
					this,
					(ScopeContainer) getPrimary().getResolved());
				getHysteresisUpper().getExpression().getDependencySpace().addDependant(new Dependant() {

					@Override
					public void onPropagate(Object source, ScopeView context, Changed changed) {
						onUpperHysteresisChange(context, changed);
					}

					@Override
					public String toString() {
						return getPath() + ":onHysteresisUpperChange";
					}
				});
			}
			catch (ParseException e) {
				log.log(Level.WARNING, "Invalid hysteresis-upper-expression.", e);
			}
		}

		// Primary children are added only under ids no key or local entity already holds.
		for (ModelEntity entry : lookupChildren(context)) {
			if (!childrenByKey.containsKey(entry.getId()))
				childrenByKey.put(entry.getId(), entry);
		}

		for (ConditionalEntity child : getLocalChildren()) {
			Entity pkEntry = lookupChild(context, child.getId());
			if (pkEntry != null)
				child.setDelegator(
					new ScopeSyncBinding(
						this,
						false,
						child,
						(ConditionalEntity) pkEntry));
			child.setDomainContext(context);
		}
	}

	/**
	 * Non-list changes are ignored; MOVED reaches an empty handler, so primary reordering leaves
	 * this list as it is.
	 */
	protected void dispatchPrimaryChange(ScopeView context, Changed changed) {
		if (changed instanceof ListChange) {
			ListChange listChanged = (ListChange) changed;
			switch (listChanged.getKind()) {
			case ADDED:
				onElementAdded(context, listChanged);
				break;
			case REMOVED:
				onElementRemoved(context, listChanged);
				break;
			case MOVED:
				onElementMoved(context, listChanged);
				break;
			case STATE_CHANGED:
				onStateChanged(context, listChanged);
				break;
			case LIST_CHANGED:
				onListChanged(context, listChanged);
				break;
			}
		}
	}

	protected void onElementAdded(ScopeView context, ListChange changed) {
		// Acts only while this path is shielded in the context, applying upper hysteresis to the
		// primary's new element.
		if (context.isShielded(getPath()))
			applyUpperHysteresis(context.forScope(changed.getScope()));
	}

	protected void onElementRemoved(ScopeView context, ListChange changed) {
		// When shielded and the removed id is listed here, a replacement element is appended first
		// if the count is at or below the minimum, e.g. minimum 1 and size 1 ends with size 1. The
		// index was read before the append, which adds at the end and so leaves it valid.
		if (context.isShielded(getPath())) {
			ItemList list = getElementList(context);
			ScopeNode id = changed.getScope();
			int index = list.indexOf(id);
			if (index >= 0) {
				List<ScopeNode> scopes = getElementScopes(context);
				if (scopes.size() <= getMinElementCount(context))
					insertNewElementScope(context, scopes.size(), UpdateSource.MODEL);
				// checking for existance again
				if (list.removeItem(changed.getScope())) {
					getDependencySpace().propagate(
										this,
										context,
										new ListChange(ListChangeKind.REMOVED, UpdateSource.MODEL, id, index));
					publishScopeUpdate(context, new ScopeUpdate(id, ChangeType.REMOVE, index));
				}
			}
		}
	}

	protected void onElementMoved(ScopeView context, ListChange changed) {
	}

	protected void onStateChanged(ScopeView context, ListChange changed) {
		// Re-announces the primary's state change with this array's own index, only for ids that
		// are elements here.
		int index = getElementIndex(context, changed.getScope());
		if (index >= 0)
			getDependencySpace().propagate(
				this,
				context,
				new ListChange(ListChangeKind.STATE_CHANGED, UpdateSource.MODEL, changed.getScope(), index));
	}

	/**
	 * Same as onStateChanged, for LIST_CHANGED.
	 */
	protected void onListChanged(ScopeView context, ListChange changed) {
		int index = getElementIndex(context, changed.getScope());
		if (index >= 0)
			getDependencySpace().propagate(
				this,
				context,
				new ListChange(ListChangeKind.LIST_CHANGED, UpdateSource.MODEL, changed.getScope(), index));
	}

	protected boolean isScopeAbsent(ScopeView primaryContext, ScopeNode id) {
		// True when the primary's list in that primary scope does not contain the id.
		return getPrimaryArray().getElementIndex(primaryContext, id) < 0;
	}

	/**
	 * A sender without payload fails; otherwise every key except the sender must be non-empty,
	 * since the sender's pending value is not stored yet.
	 */
	protected boolean keysMatch(ScopeView context, AbstractNodeType sender, Object payload) {
		if (sender != null & payload == null)
			return false;
		for (ExpressionValueEntity primaryKey : getPrimaryKeys().getEntries()) {
			if (primaryKey != sender && primaryKey.isEmpty(context))
				return false;
		}
		return true;
	}

	/**
	 * Checks that the given entity is marked as extension and merges its
	 * content into this array.
	 * 
	 * @param remote the extending entity.
	 */
	@Override
	public void mergeIn(Object remote) throws MergeException {
		if (!(remote instanceof SecondaryArray))
			throw new MergeException(this, " incompatibel with " + remote.getClass().getName());
		SecondaryArray array = (SecondaryArray) remote;
		if (!array.isExtends())
			throw new MergeException(this, " extending entity must be marked as extension.");
		// After the inherited merge, the two flags are copied only when the remote sets them, and
		// local children are merged as lists.
		super.mergeIn(remote);
		if (array.ignoreIrrelevantPrimaryValues != null)
			setIgnoreIrrelevantPrimaryValues(array.ignoreIrrelevantPrimaryValues);
		if (array.updatePrimaryOnRemove != null)
			setUpdatePrimaryOnRemove(array.updatePrimaryOnRemove);
		MergeSupport.mergeLists(getLocalChildren(), array.getLocalChildren());
	}

	@Override
	public void mergeScopes(ScopeView context, ScopeView extContext) {
		// Only the inherited scope merge runs; this array's own element data is not merged, which
		// is logged.
		super.mergeScopes(context, extContext);

		log.severe("Merging of secondary arrays not implemented.");
	}

	/**
	 * Iterate over children. Raise shield for this. Let each entity copy its
	 * scope data. Lower shield on completion.
	 */
	protected void mergeScopeData(ScopeView context, ScopeView extContext) {
		try {
			// Shields are raised on both views before copying; finally lowers them even when a
			// child lookup fails.
			extContext.raiseShield(getPath());
			context.raiseShield(getPath());
			for (ModelEntity c : getChildren())
				c.mergeScopes(context, extContext);
		}
		catch (EntityNotInitializedException e) {
			log.log(Level.SEVERE, "Unexpected", e);
		}
		finally {
			extContext.lowerShield(getPath());
			context.lowerShield(getPath());
		}
	}

	protected boolean matchesPrimaryKeys(ScopeView context, ScopeView extContext,
			AbstractNodeType sender, Object payload) {
		// Every key must have a non-null value in both views, and the values must be equal; for
		// the sender key the pending payload replaces the stored value. Example: primary "A" with
		// payload "A" matches, while a null on either side fails.
		for (ExpressionValueEntity primaryKey : getPrimaryKeys().getEntries()) {
			Object primaryValue = primaryKey.getValue(context);
			if (primaryValue == null)
				return false;
			Object extValue = primaryKey == sender ? payload : primaryKey
				.getValue(extContext);
			if (extValue == null)
				return false;
			if (!primaryValue.equals(extValue))
				return false;
		}
		return true;
	}

	protected ScopeView resolveEntry(ScopeView context,
			ScopeView extContext,
			ExpressionValueEntity sender,
			Object newValue) {
		// Searches the primary elements under the entry's parent scope for one whose keys match
		// the entry in extContext. The primary context stays shielded under this path for the
		// whole search, and finally lowers it on every return path.
		ScopeView primaryContext = getParentScope(extContext);
		ArrayEntity primaryArray = getPrimaryArray();
		boolean scopeAbsent = isScopeAbsent(primaryContext, extContext
			.getScopeId());
		List<ScopeNode> scopes = primaryArray.getElementScopes(primaryContext);
		primaryContext.raiseShield(getPath());
		try {
			for (ScopeNode primaryScope : scopes) {
				ScopeView primaryElementContext = primaryContext
					.forScope(primaryScope);
				if (!matchesPrimaryKeys(
					primaryElementContext,
					extContext,
					sender,
					newValue))
					continue;
				// A match that is a different scope: if it is already an element here, the entry
				// duplicates it, so the sender receives a rejection and null is returned.
				// Otherwise the entry's data is copied into the primary element when the primary
				// lacks the entry, and the entry is swapped for the primary element at the same
				// index.
				if (!primaryScope.equals(extContext.getScopeId())) {
					if (getElementScopes(context).contains(primaryScope)) {
						if (sender != null) {
							ScopedSource dataId = extContext.getDataId(sender.getId());
							sender.publishUpdate(extContext);
							sender.publishEvent(
								extContext,
								new Rejection(getRejectionMessageCode(), dataId, newValue));
						}
						return null;
					}
					if (scopeAbsent) {
						mergeScopeData(primaryElementContext, extContext);
					}
					int index = getElementIndex(context, extContext.getScopeId());
					removeElementScope(context, index, UpdateSource.MODEL);
					insertElementScope(context, index, primaryScope, UpdateSource.MODEL);
					return primaryElementContext;
				}
				else
					return extContext;
			}
			// No match: an entry absent from the primary with all keys filled is added to the
			// primary list, either appended or put in place of a reusable empty primary element.
			if (scopeAbsent && keysMatch(extContext, sender, newValue)) {
				int index = findRemovableIndex(
					primaryContext,
					extContext,
					getElementScopes(context));
				if (index < 0) {
					primaryArray.insertElementScope(
						primaryContext,
						scopes.size(),
						extContext.getScopeId(),
						UpdateSource.MODEL);
				}
				else {
					// Inserting at index pushes the reused element to index + 1, which is then
					// removed, so the entry takes its position; MODEL_ADJUSTING marks the
					// intermediate step.
					primaryArray.insertElementScope(
						primaryContext,
						index,
						extContext.getScopeId(),
						UpdateSource.MODEL_ADJUSTING);
					primaryArray.removeElementScope(
						primaryContext,
						index + 1,
						UpdateSource.MODEL);
				}
				return extContext;
			}
			else
				return extContext;
		}
		finally {
			primaryContext.lowerShield(getPath());
		}
	}

	@Override
	public boolean isElementEmpty(ScopeView context) {
		try {
			for (ModelEntity child : getChildren()) {
				if (!child.isRelevant() || child.isEmpty(context))
					continue;
				return false;
			}
		}
		catch (EntityNotInitializedException e) {
			log.log(Level.SEVERE, "Unexpected", e);
		}
		return true;
	}

	/**
	 * Returns the index of the first empty element or -1.
	 */
	protected int findEmptyElementIndex(ScopeView context) {
		List<ScopeNode> scopes = getElementScopes(context);
		for (int primaryIndex = 0; primaryIndex < scopes.size(); primaryIndex++) {
			if (isElementEmpty(context.forScope(scopes.get(primaryIndex))))
				return primaryIndex;
		}
		return -1;
	}

	/**
	 * Returns the primary index of the first primary element that is not already an element here,
	 * is empty in the primary, and is either allowed by the ignore flag or passes
	 * canIgnoreChildren; -1 otherwise.
	 */
	protected int findRemovableIndex(ScopeView primaryContext,
			ScopeView extContext,
			List<ScopeNode> scopes) {
		List<ScopeNode> primaryScopes = getPrimaryArray().getElementScopes(
			primaryContext);
		for (int i = 0; i < primaryScopes.size(); i++) {
			ScopeNode scopeId = primaryScopes.get(i);
			if (scopes.contains(scopeId))
				continue;
			ScopeView elementContext = primaryContext.forScope(scopeId);
			if (!getPrimaryArray().isElementEmpty(elementContext))
				continue;
			if (isIgnoreIrrelevantPrimaryValues()
					|| canIgnoreChildren(elementContext, extContext))
				return i;
		}
		return -1;
	}

	private boolean canIgnoreChildren(ScopeView primaryContext,
			ScopeView extContext) {
		try {
			for (ModelEntity mc : getChildren()) {
				if (mc.isRelevant() || !isLocalChild(mc) || mc.isEmpty(primaryContext))
					continue;
				if (!(mc instanceof ValueEntity))
					continue;
				ValueEntity me = (ValueEntity) mc;
				if (me.isCalculated(primaryContext))
					continue;
				if (!me.getValue(primaryContext).equals(me.getValue(extContext)))
					return false;
			}
		}
		catch (EntityNotInitializedException e) {
			log.log(Level.SEVERE, "Unexpected", e);
		}
		return true;
	}

	private boolean isLocalChild(ModelEntity child) {
		return getLocalChildren().contains(child);
	}

	/**
	 * Only changes flagged as VALUE trigger a re-check.
	 */
	protected void onUpperHysteresisChange(ScopeView context, Changed changed) {
		if (changed instanceof ChangeSet
				&& ((ChangeSet) changed).isSet(ChangeFlag.VALUE))
			applyUpperHysteresis(context);
	}

	protected void onLowerHysteresisChange(ScopeView context, Changed changed) {
		if (changed instanceof ChangeSet
				&& ((ChangeSet) changed).isSet(ChangeFlag.VALUE))
			applyLowerHysteresis(context);

	}

	/**
	 * Runs only while the parent primary scope is shielded and the element is in the primary. For
	 * each provider scope that does not yet list the element, the upper expression is evaluated
	 * with that scope as local scope. Only an exact TRUE adds the element, either at the end or in
	 * place of the first empty element.
	 */
	protected void applyUpperHysteresis(ScopeView context) {
		ScopeView primaryContext = getParentScope(context);
		if (!primaryContext.isShielded(getPath()))
			return;
		ScopeNode id = context.getScopeId();
		if (isScopeAbsent(primaryContext, id))
			return;
		for (ScopeNode scopeId : getPrimaryScopeIds(primaryContext)) {
			ScopeView elementContext = context.forScope(scopeId);
			if (getElementIndex(elementContext, id) >= 0)
				continue;
			ScopeView scopeContext = context.withLocalScope(scopeId);
			Object value = getHysteresisUpper().eval(scopeContext);
			if (Boolean.TRUE.equals(value)) {
				int index = findEmptyElementIndex(elementContext);
				if (index < 0)
					insertElementScope(
						elementContext,
						getElementScopes(elementContext).size(),
						id,
						UpdateSource.MODEL);
				else {
					removeElementScope(elementContext, index, UpdateSource.MODEL_ADJUSTING);
					insertElementScope(elementContext, index, id, UpdateSource.MODEL);
				}
			}
		}
	}

	/**
	 * Mirrors applyUpperHysteresis for scopes that do list the element: any result other than
	 * exact TRUE, including null, removes it. An element is added when upper is true and removed
	 * when lower is not true, so between the two it stays put. A new element is appended first
	 * when the count is at or below the minimum.
	 */
	protected void applyLowerHysteresis(ScopeView context) {
		ScopeView primaryContext = getParentScope(context);
		if (!primaryContext.isShielded(getPath()))
			return;
		ScopeNode id = context.getScopeId();
		if (isScopeAbsent(primaryContext, id))
			return;
		for (ScopeNode pid : getPrimaryScopeIds(primaryContext)) {
			ScopeView elementContext = context.forScope(pid);
			if (getElementIndex(elementContext, id) < 0)
				continue;
			ScopeView scopeContext = context.withLocalScope(pid);
			Object value = getHysteresisLower().eval(scopeContext);
			if (!Boolean.TRUE.equals(value)) {
				List<ScopeNode> elementScopes = getElementScopes(elementContext);
				if (elementScopes.size() <= getMinElementCount(elementContext))
					insertNewElementScope(elementContext, elementScopes.size(), UpdateSource.MODEL);
				removeElementScope(elementContext, id, UpdateSource.MODEL);
			}
		}
	}

	@Override
	protected void ensureScopes(ScopeView context) {
		ItemList list = getElementList(context);
		for (int i = list.getSize(); i < getMinElementCount(context); i++)
			list.insertItem(i, createElementScope(context).getScopeNode());
		List<ScopeNode> scopes = getElementScopes(context);

		for (ScopeNode scopeId : scopes)
			ensureElementScopes(context.forScope(scopeId));
	}

	@Override
	public void ensureElementScopes(ScopeView elementContext) {
		((ElementScopeManager) getPrimaryArray()).ensureElementScopes(elementContext);
	}

	/**
	 * The primary array is always called with flag false, and this array's children are
	 * initialized only when the flag is set.
	 */
	@Override
	public void initializeElement(ScopeView context, ScopeView elementContext, boolean initialize) {
		((ElementScopeManager) getPrimaryArray())
			.initializeElement(toPrimaryScope(context), elementContext, false);
		if (initialize)
			try {
				for (ModelEntity child : getChildren()) {
					((PropagatingNode) child).initialize(elementContext);
				}
			}
			catch (EntityNotInitializedException e) {
				log.log(Level.SEVERE, "Unexpected", e);
			}
	}

	/**
	 * Same pattern as initializeElement for upgrades.
	 */
	@Override
	public void upgradeElement(ScopeView context, final ScopeView elementContext, boolean upgrade) {
		((ElementScopeManager) getPrimaryArray())
			.upgradeElement(toPrimaryScope(context), elementContext, false);
		if (upgrade)
			try {
				for (ModelEntity child : getChildren()) {
					((PropagatingNode) child).upgrade(elementContext);
				}
			}
			catch (EntityNotInitializedException e) {
				log.log(Level.SEVERE, "Unexpected", e);
			}
	}

	/**
	 * Clears only keys and local children in the element scope; values held by primary children
	 * are untouched.
	 */
	protected void clearPrimaryScope(ScopeView context) {
		for (ExpressionValueEntity primaryKey : getPrimaryKeys().getEntries())
			primaryKey.clearScope(context);
		for (ConditionalEntity localChild : getLocalChildren()) {
			localChild.clearScope(context);
		}
	}

	@Override
	public boolean isScopeManager() {
		return true;
	}

	@Override
	protected void initialize(ScopeView context) {
		ItemList list = getElementList(context);

		for (ScopeNode scopeId : list.getItems())
			initializeElement(context, context.forScope(scopeId), true);

		super.initialize(context);
	}

	@Override
	protected void initializeDataItem(ScopeView context, BindableNode item) {
		item.setEnabled(true);
		item.setFixed(true);
	}

	@Override
	protected void upgrade(ScopeView context) {
		super.upgrade(context);

		ScopeView primaryContext = toPrimaryScope(context);
		for (ScopeNode scopeId : getElementScopes(context)) {
			if (isScopeAbsent(primaryContext, scopeId))
				upgradeElement(context, context.forScope(scopeId), true);
		}
	}

	@Override
	public void initializeHierarchy(ScopeContainer parent) {
		super.initializeHierarchy(parent);

		// We need to register keys thru a map in order to
		// be able to ignore duplicate ids.
		if (getPrimaryKeys() != null && !getPrimaryKeys().getEntries().isEmpty()) {
			for (ExpressionValueEntity key : getPrimaryKeys().getEntries()) {
				key.initializeHierarchy(this);
				childrenByKey.put(key.getId(), key);
			}
			for (ConditionalEntity child : getLocalChildren()) {
				((PropagatingNode) child).initializeHierarchy(this);
				for (ModelEntity entity : ((PropagatingNode) child).getRegisterableEntities()) {
					if (!childrenByKey.containsKey(entity.getId()))
						childrenByKey.put(entity.getId(), entity);
					else
						log.warning("Ignoring second occurence of '" + entity.getId() + "'.");
				}
			}
		}
		else
			log.log(Level.SEVERE, getId() + ": missing or empty primaryKeys tag.");
	}

	@Override
	protected boolean dataItemRequired(ScopeView context) {
		return true;
	}

	@Override
	public List<ScopeNode> evalParentScopeIds(ScopeView context) {
		List<ScopeNode> result = new ArrayList<ScopeNode>();

		List<ScopeNode> primaryParentScopeIds = getPrimaryArray().evalParentScopeIds(context);
		for (ScopeNode pid : primaryParentScopeIds)
			for (ScopeNode scopeId : getPrimaryScopeIds(context.forScope(pid)))
				if (getElementIndex(context.forScope(scopeId), context.getScopeId()) >= 0)
					result.add(scopeId);
		return result;
	}

	@Override
	public ScopeNode verifyScopeId(ScopeNode scopeId)
		throws IllegalArgumentException {
		return ((ScopeNode2) getPrimaryArray()).verifyScopeId(scopeId);
	}

	@Override
	public boolean isArrayEntity() {
		return true;
	}

	/**
	 * The constraint count serves as minimum element count; 0 when no constraint or count is
	 * given.
	 */
	protected int getMinElementCount(ScopeView context) {
		if (getConstraints() == null || getConstraints().getCount() == null)
			return 0;
		return getConstraints().getCount();
	}

	@Override
	public boolean isEmpty(ScopeView context) {
		for (ScopeNode scopeId : getElementScopes(context)) {
			if (!isElementEmpty(context.forScope(scopeId)))
				return false;
		}
		return true;
	}

	@Override
	public String getRejectionMessageCode() {
		String rejectionMessageCode = super.getRejectionMessageCode();
		if (rejectionMessageCode != null && rejectionMessageCode.length() > 0)
			return rejectionMessageCode;
		return "ambiguousentry";
	}

	@Override
	public List<ScopeNode> collectCreatedScopeIds(ScopeView scopeId) {
		List<ScopeNode> ids = new ArrayList<ScopeNode>(getElementScopes(scopeId));
		if (secondaries != null) {
			Set<ScopeNode> set = new HashSet<ScopeNode>();
			for (ScopeContainer secondary : secondaries)
				set.addAll(((ElementScopeManager) secondary).collectSecondaryElementScopeIds(scopeId));
			set.removeAll(ids);
			ids.addAll(set);
		}
		return ids;
	}

	@Override
	public void addSecondary(ScopeContainer secondary) {
		if (secondaries == null)
			secondaries = new ArrayList<ScopeContainer>();
		secondaries.add(secondary);
	}

	@Override
	public Set<ScopeNode> collectSecondaryElementScopeIds(ScopeView scopeId) {
		Set<ScopeNode> secondaryIds = new HashSet<ScopeNode>();
		for (ScopeNode scopeNode : getPrimary().getScopeIds(scopeId)) {
			ScopeView context = scopeId.forScope(scopeNode);
			secondaryIds.addAll(getElementScopes(context));
			if (secondaries != null) {
				for (ScopeContainer secondary : secondaries) {
					secondaryIds
						.addAll(((ElementScopeManager) secondary)
							.collectSecondaryElementScopeIds(context));
				}
			}
		}
		return secondaryIds;
	}

	@Override
	protected BindableNode getDataItem(ScopeView scopeId) {
		// getElementList reads the inherited data item, so this override does not call itself.
		return getElementList(scopeId);
	}

	@Override
	public Entity getChild(String id) throws EntityNotInitializedException {
		return findChildById(id);
	}
}
