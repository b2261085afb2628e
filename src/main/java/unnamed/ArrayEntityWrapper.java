/*
 * Wraps an array entity that sits under a parent scoped node and makes it act as an array in the
 * parent's scopes. Most element operations first map the given scope to a child scope with
 * getChildScope and then forward the call to the delegate. When no child scope exists, they return
 * null, an empty list, -1 or false, or do nothing. setDomainContext registers a
 * ChildChangeDependant on the delegate, and from then on the delegate's changes reach
 * onChildChange, which re-publishes them in each parent scope. Secondary containers added through
 * addSecondary feed extra element scope ids into collectCreatedScopeIds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Proxy for an array entity that is nested under an element entity. Element operations are mapped
 * into the delegate's child scope.
 */
class ArrayEntityWrapper extends ProxyEntity implements ArrayEntity, ElementScopeManager {

    /**
     * Created lazily. The first secondary also registers this wrapper with the delegate, so the
     * delegate sees it only once.
     */
    private List<ScopeContainer> secondaries;

    public ArrayEntityWrapper(final ScopedNode parent, final ArrayEntity entity) {
        super(parent, entity);
    }

    @Override
    public void setDomainContext(final DataContext ctx) {
        // The parent proxy setup runs first, and only then is the delegate checked and
        // initialized.
        super.setDomainContext(ctx);

        //Load primary
        try {
            // Calling getChildren only checks whether the delegate is initialized. If it is not,
            // it is initialized with the same context.
            getArrayDelegate().getChildren();
        } catch (EntityNotInitializedException ex) {
            ((ScopeNode2) getArrayDelegate()).setDomainContext(ctx);
        }

        // After this registration, change events from the delegate arrive at onChildChange.
        final DependencySpace dependencySpace = getArrayDelegate().getDependencySpace();
        dependencySpace.addDependant(new ChildChangeDependant(this));
    }

    @Override
    public int getScopeDepth() {
        // This is one level below the parent entity. For example, a parent at depth 2 puts this
        // wrapper at depth 3.
        return getParentEntity().getScopeDepth() + 1;
    }

    protected void onChildChange(final ScopeView scopeView, final Changed event) {
        // A single delegate change is re-published into every parent scope this proxy appears in.
        final Collection<ScopeNode> parentScopeIds = getParentEntity().getScopeIds(scopeView);

        // Each parent scope gets its own registerScopeElement call and its own propagation. So N
        // parent scopes lead to N notifications for one delegate event.
        for (ScopeNode parentScopeId : parentScopeIds) {
            final ScopeView parentScope = scopeView.forScope(parentScopeId);
            if (event instanceof ListChange) {
                final ListChange listChange = (ListChange) event;
                // A ListChange kind that is not handled would leave type null in the ScopeUpdate.
                ChangeType type = null;

                switch (listChange.getKind()) {
                    case ADDED:
                        type = ChangeType.INSERT_BEFORE;
                        break;
                    case LIST_CHANGED:
                        type = ChangeType.LIST_CHANGED;
                        break;
                    case MOVED:
                        type = ChangeType.MOVE_BEFORE;
                        break;
                    case REMOVED:
                        type = ChangeType.REMOVE;
                        break;
                    case STATE_CHANGED:
                        type = ChangeType.STATE_CHANGED;
                        break;

                }

                // The update keeps the delegate's element scope and index as they are. For
                // example, ADDED at index 3 becomes INSERT_BEFORE at 3.
                registerScopeElement(parentScope, new ScopeUpdate(listChange.getScope(), type, listChange.getIndex()));
                // The original ListChange is passed on to listeners, not the translated
                // ScopeUpdate.
                getDependencySpace().propagate(this, parentScope, listChange);
            } else {
                // Events that are not list changes register the whole parent scope and pass the
                // event on unchanged.
                registerScope(parentScope);
                getDependencySpace().propagate(this, parentScope, event);
            }
        }
    }

    @Override
    public void propagateUpdate(ScopeView scopeView, final UpdateSource source) {
        super.propagateUpdate(scopeView, source);
        // A parent update is reported as a whole-list change with no scope and index -1.
        getDependencySpace().propagate(this, scopeView, new ListChange(ListChangeKind.LIST_CHANGED, source, null, -1));

        // The same whole-list marker is also registered for the scope, after listeners have been
        // notified.
        registerScopeElement(scopeView, new ScopeUpdate(null, ChangeType.LIST_CHANGED, -1));
    }

    @Override
    public ScopeNode2 findNode(int pathElementIndex, String[] path) {
        // Once the path is used up, the node found is this wrapper and not the delegate.
        if (pathElementIndex == path.length) {
            // If the path is longer, the walk continues in the proxy base class.
            return this; //The array entity
        }
        return super.findNode(pathElementIndex, path);
    }

    @Override
    public ModelEntity findEntity(final String path) {
        // Lookup starts at the delegate, so a relative path is resolved from the delegate's
        // position and not from this wrapper's.
        return getArrayDelegate().findEntity(path);
    }

    public ArrayEntity getArrayDelegate() {
        // super.getDelegate is needed here because getDelegate below calls this method. An
        // unqualified call would recurse with no end.
        return (ArrayEntity) super.getDelegate();
    }

    @Override
    public Collection<? extends ModelEntity> getChildren() throws EntityNotInitializedException {
        // The children are the delegate's own entities and are not wrapped in proxies.
        return getArrayDelegate().getChildren();
    }

    @Override
    public void initializeElement(final ScopeView parentScope, final ScopeView context, final boolean initState) {
        // The delegate works in the child scope found under parentScope, while context and
        // initState are passed through unchanged.
        ScopeView childScope = getChildScope(parentScope);
        if (childScope != null) {
            ((ElementScopeManager) getArrayDelegate()).initializeElement(childScope, context, initState);
        }
    }

    @Override
    public void ensureElementScopes(final ScopeView scopeView) {
        ((ElementScopeManager) getArrayDelegate()).ensureElementScopes(scopeView);
    }

    @Override
    public void upgradeElement(final ScopeView parentScope, final ScopeView context, final boolean initState) {
        ScopeView childScope = getChildScope(parentScope);
        if (childScope != null) {
            ((ElementScopeManager) getArrayDelegate()).upgradeElement(childScope, context, initState);
        }
    }

    @Override
    public ItemScope createElementScope(final ScopeView scopeView) {
        ScopeView childScope = getChildScope(scopeView);
        return childScope != null ? ((ElementScopeManager) getArrayDelegate()).createElementScope(childScope) : null;
    }

    public ModelEntity getChildEntity(final String childName) throws EntityNotInitializedException {
        // The child comes straight from the delegate, so no proxy is created for it.
        return (ModelEntity) getArrayDelegate().getChild(childName);
    }

    @Override
    public ScopeNode getElementScope(final ScopeView scopeView, final int elementIndex) {
        ScopeView childScope = getChildScope(scopeView);
        return childScope != null ? getArrayDelegate().getElementScope(childScope, elementIndex) : null;
    }

    @Override
    public List<ScopeNode> getElementScopes(final ScopeView scopeView) {
        ScopeView childScope = getChildScope(scopeView);
        if (childScope != null) {
            return getArrayDelegate().getElementScopes(childScope);
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public int getElementIndex(final ScopeView scopeView, final ScopeNode elementScope) {
        ScopeView childScope = getChildScope(scopeView);
        // -1 means that no child scope exists, which is the same value returned for an element
        // that is not found.
        return childScope != null ? getArrayDelegate().getElementIndex(childScope, elementScope) : -1;
    }

    @Override
    public boolean isScopeManager() {
        return getArrayDelegate().isScopeManager();
    }

    @Override
    public boolean insertElementScope(final ScopeView parentScope, int index, final ScopeNode se, final UpdateSource source) {
        final ScopeView childScope = getChildScope(parentScope);
        // Unlike the other element operations, there is no null check here. The delegate receives
        // a null childScope.
        return getArrayDelegate().insertElementScope(childScope, index, se, source);
    }

    @Override
    public ScopeNode insertNewElementScope(final ScopeView parentScope, int index, final UpdateSource source) {
        final ScopeView childScope = getChildScope(parentScope);
        return childScope != null ? getArrayDelegate().insertNewElementScope(childScope, index, source) : null;
    }

    @Override
    public boolean moveElementScope(final ScopeView parentScope, final ScopeNode se, final int index, final UpdateSource source) {
        final ScopeView childScope = getChildScope(parentScope);
        // false when there is no child scope, so the caller sees the same result as a failed move.
        return childScope != null ? getArrayDelegate().moveElementScope(childScope, se, index, source) : false;
    }

    @Override
    public void removeElementScope(final ScopeView parentScope, int index, final UpdateSource source) {
        final ScopeView childScope = getChildScope(parentScope);
        if (childScope != null) {
            getArrayDelegate().removeElementScope(childScope, index, source);
        }
    }

    @Override
    public void removeElementScope(final ScopeView parentScope, final ScopeNode se, final UpdateSource source) {
        final ScopeView childScope = getChildScope(parentScope);
        if (childScope != null) {
            getArrayDelegate().removeElementScope(childScope, se, source);
        }
    }

    @Override
    public List<ScopeNode> evalParentScopeIds(final ScopeView scopeView) {
        // For each scope of the delegate's parents, this collects the parent entity's child scope
        // ids in that scope. For example, two delegate parent scopes that each have one child
        // scope give two ids. Repeated ids are kept.
        final List<ScopeNode> result = new ArrayList<>();

        for (final ScopeNode arrayParentId : getArrayDelegate().evalParentScopeIds(scopeView)) {
            final ScopeView arrayParentScope = scopeView.forScope(arrayParentId);
            result.addAll(getParentEntity().getChildScopeIds(arrayParentScope));
        }

        return result;
    }

    @Override
    public ScopeNode verifyScopeId(final ScopeNode scopeId) throws IllegalArgumentException {
        // Scope ids are checked against the delegate's layout, while adjustScopeId below goes
        // through the parent entity.
        return ((ScopeNode2) getArrayDelegate()).verifyScopeId(scopeId);
    }

    @Override
    public ScopeNode adjustScopeId(ScopeNode scopeId) throws IllegalArgumentException {
        return getParentEntity().verifyScopeId(scopeId);
    }
    @Override
    public ScopeNode adjustElementScopeId(final ScopeNode scopeId) throws IllegalArgumentException {
        return getArrayDelegate().adjustElementScopeId(scopeId);
    }

    @Override
    public boolean isElementEmpty(final ScopeView scopeView) {
        return getArrayDelegate().isElementEmpty(scopeView);
    }

    @Override
    public void addSecondary(final ScopeContainer element) {
        if (secondaries == null) {
            secondaries = new ArrayList<>();
            //Add registry
            ((ElementScopeManager) getArrayDelegate()).addSecondary(this);
        }

        // No duplicate check is made. A container added twice is visited twice during collection,
        // but the result sets drop the repeated ids.
        secondaries.add(element);
    }

    @Override
    public List<ScopeNode> collectCreatedScopeIds(final ScopeView scopeView) {
        //First get the scopes for this container
        final Set<ScopeNode> result = new HashSet<>(getElementScopes(scopeView));
        if (secondaries != null) {
            //Collect from all secondary containers
            for (final ScopeContainer secondaryContainer : secondaries) {
                final ElementScopeManager esm = (ElementScopeManager) secondaryContainer;
                result.addAll(esm.collectSecondaryElementScopeIds(scopeView));
            }
        }

        // Because the ids go through a HashSet, duplicates are removed, but the order of the
        // returned list is not fixed.
        return new ArrayList<>(result);
    }

    /**
     * Recursive. Secondaries must not form a cycle, or this never ends.
     */
    @Override
    public Set<ScopeNode> collectSecondaryElementScopeIds(final ScopeView scopeView) {
        final Set<ScopeNode> result = new HashSet<>();

        // Unlike collectCreatedScopeIds, this starts from the parent entity's scopes for the given
        // view and collects element scopes in each of them.
        final Collection<ScopeNode> parentScopeIds = getParentEntity().getScopeIds(scopeView);

        for (ScopeNode parentScopeId : parentScopeIds) {
            final ScopeView parentScope = scopeView.forScope(parentScopeId);
            result.addAll(getElementScopes(parentScope));
            if (secondaries != null) {
                for (final ScopeContainer secondaryContainer : secondaries) {
                    final ElementScopeManager esm = (ElementScopeManager) secondaryContainer;
                    // Each secondary gets the parent scope and not the original view, so the
                    // recursion goes down one level of parent scopes at a time.
                    result.addAll(esm.collectSecondaryElementScopeIds(parentScope));
                }
            }
        }

        return result;
    }

    @Override
    public ModelEntity getDelegate() {
        // This returns the same object as the base class, typed as an array entity.
        return getArrayDelegate();
    }

    @Override
    public Entity getChild(final String childName) throws EntityNotInitializedException {
        // The lookup goes to the delegate's own child, without a proxy.
        return getChildEntity(childName);
    }
}
