/*
 * Selects one element of an array entity (the primary) and exposes that element's children through
 * proxy entities; it also serves as its own dependency space and scope manager. setDomainContext
 * runs once: it parses the optional index expression, resolves the primary path, wraps each child
 * of the primary in a proxy keyed by id, and registers IndexDependant and PrimaryDependant on the
 * dependency spaces of the two expressions. The evaluated index is stored as a decimal item named
 * by this entity's id in the current scope. When that value changes, updateIndex publishes the
 * update, propagates it and pushes it to every proxy in the element scope. onPrimaryChange
 * refreshes the children only when a list change can affect the selected position.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ArrayElementSelectorType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

public class ArrayElementEntity extends ArrayElementSelectorType implements ContainerEntity, Mergeable, ScopedNode {
    static final Logger LOGGER = Logger.getLogger(ArrayElementEntity.class.getName());

    /**
     * The resolved array entity behind the primary path. It is set in setDomainContext only when
     * the path resolves to an ArrayEntity; otherwise it stays null.
     */
    @XmlTransient
    private ArrayEntity primary;
    /**
     * Proxies for the primary's children, keyed by proxy id, so a later child with the same id
     * replaces an earlier one. The map is filled once in setDomainContext.
     */
    @XmlTransient
    private final Map<String, ProxyEntity> children = new HashMap<>();
    /**
     * Set at the start of setDomainContext, even if resolution then fails. While it is false,
     * getChildEntity and getChildren throw EntityNotInitializedException.
     */
    @XmlTransient
    private boolean contextSet;

    @Override
    public Entity getRoot() {
        return getParent().getRoot();
    }

    @Override
    public String getPath() {
        // For example, a parent path "/order" and id "current" give "/order/current".
        return getParent().getPath() + "/" + getId();
    }

    private ScopeNode resolveElementScope(final ScopeView scopeView) {
        // The element scope is the child of the current scope named by this id at position 0;
        // there is only ever one element, so the position is always 0.
        return scopeView.getScopeId().getChild(getId(), 0);
    }

    @Override
    protected void ensureScopes(final ScopeView scopeView) {

        final ScopeView elementScope = scopeView.forScope(resolveElementScope(scopeView));
        // An inactive element scope is first added to the data model and made active and enabled,
        // so the children below have a scope to create theirs in.
        if (!elementScope.isActive()) {
            //Create element scope and activate
            final ItemScope scope = scopeView.getDataModel().addScope(elementScope.getScopeId());
            scope.setActive(true);
            scope.setEnabled(true);
        }

        for (final ProxyEntity child : children.values()) {
            child.createScope(elementScope);
        }
    }

    @Override
    public Object eval(final ScopeView scopeView) {
        // Evaluates to the scope nodes under the element scope, not to a value.
        return getElementScopes(scopeView);
    }

    @Override
    public Object eval(final ScopeView scopeView, final String constraint) {
        return null;
    }

    @Override
    public boolean isEnabled(final ScopeView scopeView) {
        // The scope is found through the primary at the stored index. With no scope there, the
        // entity counts as disabled; isEmpty and isActive fall back the same way to empty and
        // inactive.
        final ScopeNode elementScopeId = getScopeId(scopeView);
        if (elementScopeId != null) {
            return scopeView.forScope(elementScopeId).getScopeInfo().isEnabled();
        }
        return false;
    }

    @Override
    public boolean isEmpty(final ScopeView scopeView) {
        final ScopeNode elementScopeId = getScopeId(scopeView);
        if (elementScopeId != null) {
            final ScopeView elementScope = scopeView.forScope(elementScopeId);
            // The primary array decides whether the selected element is empty.
            return primary.isElementEmpty(elementScope);
        }
        return true;
    }

    @Override
    public boolean isActive(final ScopeView scopeView) {
        final ScopeNode elementScopeId = getScopeId(scopeView);
        if (elementScopeId != null) {
            return scopeView.forScope(elementScopeId).getScopeInfo().isActive();
        }
        return false;
    }

    @Override
    public DependencySpace getDependencySpace() {
        return this;
    }

    @Override
    public int getScopeDepth() {
        // One level below the parent, so a parent at depth 2 gives 3.
        return getParent().getScopeDepth() + 1;
    }

    public ModelEntity getChildEntity(final String childName) throws EntityNotInitializedException {
        if (!contextSet) {
            throw new EntityNotInitializedException(this);
        }
        return children.get(childName);
    }

    @Override
    public ScopeNode getElementScope(final ScopeView scopeView, final int elementIndex) {
        // Only index 0 exists; any other index yields null.
        if (elementIndex == 0) {
            return scopeView.getScopeId().getChild(getId(), 0);
        }
        return null;
    }

    @Override
    public List<ScopeNode> getElementScopes(final ScopeView scopeView) {
        return scopeView.getScopeId().getChild(getId(), 0).getChildren();
    }

    @Override
    public int getElementIndex(final ScopeView scopeView, final ScopeNode scopeId) {
        // Returns 0 when scopeId is this entity's element scope under the current scope, and -1
        // for any other scope.
        if (scopeId.equals(scopeView.getScopeId().getChild(getId(), 0))) {
            return 0;
        }
        return -1;
    }

    @Override
    public List<ModelEntity> getRegisterableEntities() {
        // Only this entity is registered; the proxies in children are not listed here.
        return Collections.singletonList((ModelEntity) this);
    }

    @Override
    public boolean isScopeManager() {
        return true;
    }

    @Override
    public DomainModel getModel() {
        return (DomainModel) getRoot();
    }

    @Override
    public ScopeNode2 findNode(final int pathElementIndex, final String[] path) {
        // Walks a split relative path one segment at a time: ".." moves to the parent, any other
        // segment looks up a child proxy, and the search recurses into the found node until the
        // last segment. For {"..", "x"} it takes the parent, then asks the parent to find "x" at
        // index 1. An unknown child, a start index past the end or an uninitialized entity gives
        // null.
        if (pathElementIndex < path.length) {
            ScopeNode2 current;
            if ("..".equals(path[pathElementIndex])) {
                current = (ScopeNode2) getParent();
            } else {
                try {
                    current = (ScopeNode2) getChildEntity(path[pathElementIndex]);
                } catch (EntityNotInitializedException ex) {
                    // This happens when a child lookup runs before setDomainContext.
                    LOGGER.log(Level.SEVERE, "Model not properly initialized.", ex);
                    return null;
                }
            }
            if (current != null) {
                if ((pathElementIndex + 1) < path.length) {
                    return current.findNode(pathElementIndex + 1, path);
                } else {
                    return current;
                }
            }
        }
        return null;
    }

    @Override
    public void mergeScopes(final ScopeView mergeScope, final ScopeView targetContext) {
        //Empty
    }

    @Override
    public void setDomainContext(final DataContext ctx) {
        // The flag is set before any parsing, so a failed resolution is not retried on later
        // calls.
        if (contextSet) {
            return;
        }
        contextSet = true;

        // The index expression is optional. When one is present, it is parsed against this entity
        // and its parent, and an IndexDependant is registered so that any change it depends on
        // calls onIndexUpdate.
        if (getIndexExpression() != null && getIndexExpression().getValue() != null) {
            try {
                getIndexExpression().parse(ctx, this, getParent());
                final DependencySpace dependencySpace = getIndexExpression().getExpression().getDependencySpace();
                dependencySpace.addDependant(new IndexDependant(this));
            } catch (ParseException ex) {
                LOGGER.log(Level.SEVERE, "Invalid index-expression.", ex);
            }
        }

        if (getPrimary() != null && getPrimary().getValue() != null) {
            try {
                getPrimary().resolve(ctx, this, getParent());
                // A non-array target leaves primary null: no children are built and no
                // PrimaryDependant is registered.
                if (!(getPrimary().getEntity() instanceof ArrayEntity)) {
                    LOGGER.log(Level.SEVERE, getId() + ": primary must be domain array entity. " + getPrimary().getEntity());
                    return;
                }
                this.primary = (ArrayEntity) getPrimary().getEntity();

                final Collection<? extends ModelEntity> primaryChildren = loadChildren(ctx);

                // The type checks run in this order, so an entity that matches several types takes
                // the first matching branch. Each proxy gets the same context before it is stored.
                for (final ModelEntity childEntity : primaryChildren) {
                    if (childEntity instanceof ValueEntity) {
                        final AttributeProxyEntity child = new AttributeProxyEntity(this, (ValueEntity) childEntity);
                        child.setDomainContext(ctx);
                        children.put(child.getId(), child);
                    } else if (childEntity instanceof ArrayEntity) {
                        final ProxyEntity child = new ArrayEntityWrapper(this, (ArrayEntity) childEntity);
                        child.setDomainContext(ctx);
                        children.put(child.getId(), child);
                    } else if (childEntity instanceof ContainerEntity) {
                        final ProxyEntity child = new CompositeEntity(this, (ContainerEntity) childEntity);
                        child.setDomainContext(ctx);
                        children.put(child.getId(), child);
                    } else if (childEntity instanceof ResolvableEntity) {
                        LOGGER.fine("Skipping child interface implementation of type: " + childEntity);
                    } else {
                        LOGGER.warning("Skipping child entity of unknown type: " + childEntity);
                    }
                }

                // Registered only after the children exist, so onPrimaryChange always has proxies
                // to refresh.
                final DependencySpace dependencySpace = getPrimary().getPathExpression().getDependencySpace();
                dependencySpace.addDependant(new PrimaryDependant(this));
            } catch (ParseException ex) {
                LOGGER.log(Level.SEVERE, "Invalid primary-path.", ex);
            }
        } else {
            LOGGER.log(Level.SEVERE, getId() + ": empty primary tag.");
        }
    }

    /**
     * Reads the stored index item; returns -1 when the item is missing or holds no value. A stored
     * 2.7 becomes 2 through intValue.
     */
    public int currentIndex(final ScopeView scopeView) {

        final ItemScope itemScope = scopeView.getScopeInfo();
        if (itemScope.hasItem(getId())) {
            final Object index = itemScope.getOrCreateItem(getValueType(), getId()).getValue();
            if (index != null) {
                return ((Number) index).intValue();
            }
        }

        return -1;
    }

    /**
     * Returns the expression's value as a BigDecimal. It returns null when there is no expression
     * or when the expression itself yields null. A result of any other type is logged as a warning
     * and also gives null.
     */
    protected BigDecimal evalIndex(final ScopeView scopeView) {
        if (getIndexExpression() != null) {
            final ScopeView actualContext = scopeView;
            Object i = null;
            try {
                i = getIndexExpression().eval(actualContext);
                return (BigDecimal) i;
            } catch (ClassCastException ex) {
                LOGGER.warning("Not a Number (condition-expression): " + i);
                return null;
            }
        }

        //We have no index-expression return empty
        return null;
    }

    /**
     * Index items are stored as decimals; a subclass can override this.
     */
    protected ItemType getValueType() {
        return ItemType.DECIMAL;
    }

    /**
     * Creates the index item on first access. Only a newly created item goes through
     * initIndexScope, so an existing item keeps its flags.
     */
    protected BindableNode getIndexScope(final ScopeView scopeView) {
        final ItemScope itemScope = scopeView.getScopeInfo();
        if (!itemScope.hasItem(getId())) {
            final BindableNode node = itemScope.getOrCreateItem(getValueType(), getId());
            initIndexScope(scopeView, node);
            return node;
        }

        return itemScope.getOrCreateItem(getValueType(), getId());
    }

    protected void initIndexScope(final ScopeView scopeView, final BindableNode node) {
        // A new index item is marked fixed and active.
        node.setFixed(true);
        node.setActive(true);
    }

    @Override
    protected void initialize(final ScopeView scopeView) {
        // A null result here leaves a missing index item untouched; see updateIndex.
        updateIndex(scopeView, evalIndex(scopeView), UpdateSource.MODEL);

        //Index has been updated, now we can initialize children
        for (final ProxyEntity child : children.values()) {
            child.refreshScope(scopeView);
        }
    }

    @Override
    protected void upgrade(final ScopeView scopeView) {
        updateIndex(scopeView, evalIndex(scopeView), UpdateSource.MODEL);

        //Index has been updated, now we can upgrade children
        for (final ProxyEntity child : children.values()) {
            child.upgradeScope(scopeView);
        }
    }

    @Override
    protected void clearScope(final ScopeView scopeView) {
        // Only an active scope is cleared. The children remove their scopes first, while the
        // element scope is still active. The element scope is then removed from the data model
        // whether or not it was active.
        if (scopeView.isActive()) {
            final ScopeNode elementScopeId = resolveElementScope(scopeView);
            final ItemModel itemModel = scopeView.getDataModel();
            final ScopeView elementScopeView = scopeView.forScope(elementScopeId);
            if (elementScopeView.isActive()) {
                for (final ProxyEntity child : children.values()) {
                    child.removeScope(elementScopeView);
                }
            }
            itemModel.removeScope(elementScopeId);
        }
    }

    public void updateIndex(final ScopeView scopeView, final BigDecimal index, UpdateSource source) {
        final ItemScope scopeInfo = scopeView.getScopeInfo();
        // For example, with no stored item and a null index nothing happens. A stored 1 with a new
        // value of 1 fires nothing. A new value of 2 publishes the update, propagates an empty
        // change set to dependants and refreshes all children.
        if (index != null || scopeInfo.hasItem(getId())) {
            //Both null -> no change
            final BindableNode scopeItem = getIndexScope(scopeView);

            if (scopeItem.setValueFromObject(index)) {
                publishUpdate(scopeView);
                getDependencySpace().propagate(this, scopeView, ChangeSet.EMPTY);
                updateChildren(scopeView, source);
            }
        }
    }

    private void updateChildren(final ScopeView scopeView, final UpdateSource source) {
        //Eval elementScope should be only one
        final ScopeView elementScope = scopeView.forScope(getElementScopes(scopeView).get(0));
        for (final ProxyEntity proxy : children.values()) {
            proxy.propagateUpdate(elementScope, source);
        }
    }

    protected void onIndexUpdate(final ScopeView scopeView, final Changed event) {
        LOGGER.finest("Index update received. " + getPath() + " " + scopeView.getScopeId());
        // A change to anything the index expression reads re-evaluates it and stores the result.
        updateIndex(scopeView, evalIndex(scopeView), UpdateSource.MODEL);
    }

    protected void onPrimaryChange(final ScopeView scopeView, final Changed event) {
        // Events for inactive scopes are ignored.
        if (!scopeView.isActive()) {
            return;
        }

        if (event instanceof ListChange) {
            final ListChange listChange = (ListChange) event;
            final int currentIndex = currentIndex(scopeView);
            LOGGER.finest("Current index=" + currentIndex);
            switch (listChange.getKind()) {
                case ADDED:
                    // An addition at or before the selected position shifts which element sits at
                    // the stored index. For example, with index 3 an addition at 2 refreshes the
                    // children and one at 5 does not. With no index (-1), every addition refreshes
                    // them.
                    if (currentIndex < 0 || listChange.getIndex() <= currentIndex) {
                        LOGGER.finest("Primary ADD received. " + getPath() + " " + scopeView.getScopeId() + " " + listChange.getScope());
                        updateChildren(scopeView, event.getSource());
                    }
                    break;
                case REMOVED:
                    // For example, with index 3 a removal at 3 refreshes the children and one at 4
                    // does not.
                    if (listChange.getIndex() <= currentIndex) {
                        LOGGER.finest("Primary REMOVED received. " + getPath() + " " + scopeView.getScopeId() + " " + listChange.getScope());
                        updateChildren(scopeView, event.getSource());
                    }
                    // Index should not be affected by removed changes of elements AFTER the current one
                    break;
                case MOVED:
                    LOGGER.finest("Primary MOVED received. " + getPath() + " " + scopeView.getScopeId() + " " + listChange.getScope());
                    // A move can change which element sits at the index, so it always refreshes
                    // the children.
                    updateChildren(scopeView, event.getSource());
                    break;
                case STATE_CHANGED:
                    // Only a state change of the selected element itself publishes, propagates and
                    // refreshes.
                    if (listChange.getIndex() == currentIndex) {
                        LOGGER.finest("Primary STATE_CHANGED received. " + getPath() + " " + scopeView.getScopeId() + " " + listChange.getScope());
                        publishUpdate(scopeView);
                        getDependencySpace().propagate(this, scopeView, ChangeSet.EMPTY);
                        updateChildren(scopeView, event.getSource());
                    }
                    break;
                case LIST_CHANGED:
                    // A whole-list change always refreshes the children.
                    updateChildren(scopeView, event.getSource());
                    break;
            }
        } else {
            // A non-list event is republished and propagated with the original event, but the
            // children are not refreshed.
            publishUpdate(scopeView);
            getDependencySpace().propagate(this, scopeView, event);
        }
    }

    @Override
    public void mergeIn(final Object dependantExpressionContext) throws MergeException {
        // Merging is never supported; it always fails with this id.
        throw new MergeException(getId());
    }

    @Override
    public String getMergeId() {
        return MergeSupport.buildMergeId(this, getId());
    }

    @Override
    public ScopeNode getScopeId(final ScopeView parentContext) {
        // Maps the parent context to the primary's scope, then asks the primary for its element
        // scope at the index stored in the parent context.
        final ScopeView childContext = getChildScope(parentContext);
        return findElementScope(parentContext, childContext);
    }

    public ScopeNode findElementScope(final ScopeView parentContext, final ScopeView childContext) {
        final int index = currentIndex(parentContext);
        return primary.getElementScope(childContext, index);
    }

    @Override
    public List<ScopeNode> getScopeIds(final ScopeView scopeView) {
        final List<ScopeNode> result = new ArrayList<>();
        // For each parent scope id of the primary, and each scope the primary path resolves to
        // from it, keeps this entity's element scope when the element selected there equals the
        // current scope.
        for (final ScopeNode parentId : primary.evalParentScopeIds(scopeView)) {
            final ScopeView parentContext = scopeView.forScope(parentId);
            for (final ScopeNode childId : getPrimary().resolveScopeIds(parentContext)) {
                final ScopeView childContext = scopeView.forScope(childId);
                final ScopeNode elementId = findElementScope(childContext, parentContext);
                if (scopeView.getScopeId().equals(elementId)) {
                    result.add(getElementScope(childContext, 0));
                }
            }
        }

        return result;
    }

    @Override
    public boolean isArrayEntity() {
        return false;
    }

    @Override
    public boolean isValueEntity() {
        return false;
    }

    @Override
    public List<ScopeNode> evalParentScopeIds(final ScopeView scopeView) {
        final ScopeNode selfId = scopeView.getScopeId();
        // Gives the siblings of the current scope, that is, the children of its parent node.
        return scopeView.forScope(selfId.getParent()).getScopeId().getChildren();
    }

    @Override
    public ScopeView getChildScope(final ScopeView scopeView) {
        return getPrimary().resolveScope(scopeView);
    }

    @Override
    public List<ScopeNode> getChildScopeIds(final ScopeView scopeView) {
        return getPrimary().resolveScopeIds(scopeView);
    }

    @Override
    public ScopeNode verifyScopeId(final ScopeNode scopeId) throws IllegalArgumentException {
        // The parent verifies the id first. If the result lacks this element's child at this
        // depth, it moves to the node at depth - 1 and descends to this id at position 0.
        ScopeNode result = ((ScopeNode2) getParent()).verifyScopeId(scopeId);
        //Add this element scope if not exists
        if (!result.hasChild(getId(), getScopeDepth())) {
           result = result.getChildAt(getScopeDepth()-1).getChild(getId(), 0);
        }
        return result;
    }

    @Override
    public ScopeNode adjustElementScopeId(final ScopeNode scopeId) throws IllegalArgumentException {
        // After verification, returns the node at this entity's own depth.
        final ScopeNode idx = verifyScopeId(scopeId).getChildAt(getScopeDepth());
        return idx;
    }

    @Override
    public ScopeNode adjustScopeId(final ScopeNode scopeId) throws IllegalArgumentException {
        // Only the parent's verification runs, so the element level is not added here.
        final ScopeNode idx = ((ScopeNode2) getParent()).verifyScopeId(scopeId);
        return idx;
    }


    @Override
    public Evaluable getConstraints() {
        // Constraints always come from the primary array.
        return primary.getConstraints();
    }

    @Override
    public Collection<? extends ModelEntity> getChildren() throws EntityNotInitializedException {
        if (contextSet) {
            // A read-only view over the live map, so later puts would show through it.
            return Collections.unmodifiableCollection(children.values());
        } else {
            throw new EntityNotInitializedException(this);
        }
    }

    @Override
    public ModelEntity findEntity(final String path) {
        if (path != null) {
            // Absolute paths are resolved by the model. Relative ones are split on "/" and walked
            // from here, so "../x" becomes {"..", "x"}. Any miss logs a warning and returns null.
            if (path.startsWith("/")) {
                return getModel().getEntity(path);
            } else {
                final ModelEntity node = (ModelEntity) findNode(0, path.split("/"));
                if (node != null) {
                    return node;
                }
            }
        }
        LOGGER.warning("Not found: " + path);
        return null;
    }

    @Override
    public void updateEnabled(final ScopeView scopeView) {
        //Empty
    }

    @Override
    public void updateActive(final ScopeView scopeView) {
        //Empty
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + " [path=" + getPath() + "]";
    }

    @Override
    public String getIdentification() {
        return getPath();
    }

    @Override
    public ScopeContainer getScopeHolder() {
        return getParent();
    }

    /**
     * If the primary is not yet initialized, it is given the context and asked again. A second
     * failure is logged and null is returned.
     */
    private Collection<? extends ModelEntity> loadChildren(final DataContext ctx) {
        try {
            return primary.getChildren();
        } catch (EntityNotInitializedException ex) {
            ((ScopeNode2) primary).setDomainContext(ctx);
        }
        try {
            return primary.getChildren();
        } catch (EntityNotInitializedException ex) {
            LOGGER.log(Level.SEVERE, "Entity not properly initialized: ", ex);
            return null;
        }
    }

    @Override
    public List<ScopeNode> collectCreatedScopeIds(final ScopeView scopeView) {
        // The created scopes are the children of the element scope.
        return getElementScopes(scopeView);
    }

    @Override
    public Entity getChild(String childName) throws EntityNotInitializedException {
        return getChildEntity(childName);
    }
}
