/*
 * Abstract list-backed scope container that keeps a name-to-entity map of its implemented
 * interfaces and standard element children, and uses that map for lookup, relative path
 * navigation, merging and emptiness checks. The map is filled only by initializeHierarchy, so that
 * call must come before any lookups. createElementScope adds an entry to the list data item and
 * registers an active, enabled scope for it. Domain context, initialization, upgrade, scope
 * creation and clearing calls are forwarded to the children. Element scope enumeration and
 * indexing must come from subclasses, and secondary containers registered with addSecondary add
 * extra element scope ids in collectCreatedScopeIds.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.AbstractScopeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Base implementation of a scope container backed by a list data item. It registers its child entities,
 * including implemented interfaces, by name.
 *
 */
@XmlTransient
public abstract class ChildScopeContainer extends AbstractScopeType
        implements ScopeContainer, ElementScopeManager{

    /** logger */
    private static final Logger LOGGER = Logger.getLogger(ChildScopeContainer.class.getName());

    /** child entities of this container */
    @XmlTransient
    private final Map<String, ModelEntity> m_children = new HashMap<String, ModelEntity>();

    /** the secondary containers, or <code>null</code> */
    @XmlTransient
    private List<ScopeContainer> m_secondaries;


    public Collection<ModelEntity> getChildren() {
        // Read-only view over the map values, so the order follows HashMap and is unspecified; it
        // is empty until initializeHierarchy has run.
        return Collections.unmodifiableCollection(m_children.values());
    }


    @Override
    public ModelEntity getChild(String name) {
        // Returns null for an unknown name, which findNode relies on to stop a path walk.
        return m_children.get(name);
    }


    @Override
    protected ItemType getDataItemType() {
        return ItemType.LIST;
    }


    @Override
    protected ItemList getDataItem(ScopeView scope) {
        // The cast holds because getDataItemType declares a list item for this container.
        return (ItemList) super.getDataItem(scope);
    }


    @Override
    public void initializeHierarchy(ScopeContainer parent) {
        // Base initialization runs before the children are initialized with this container as
        // their parent.
        super.initializeHierarchy(parent);

        // implemented interfaces are registered by interface name
        for (Implementation impl : getImplementedInterfaces()) {
            impl.initializeHierarchy(this);
            // Implementations are keyed by interface name and standard element entities by id; a
            // later put with an equal key replaces the earlier entry, so an entity id equal to an
            // interface name wins.
            m_children.put(impl.getInterface(), impl);
        }

        for (PropagatingNode node : getStandardElementChoice()) {
            node.initializeHierarchy(this);
            for (ModelEntity entity : node.getRegisterableEntities()) {
                m_children.put(entity.getId(), entity);
            }
        }
    }


    @Override
    public void setDomainContext(DataContext domainContext) {
        super.setDomainContext(domainContext);
        for (Implementation impl : getImplementedInterfaces()) {
            impl.setDomainContext(domainContext);
        }
        for (PropagatingNode node : getStandardElementChoice()) {
            node.setDomainContext(domainContext);
        }
    }


    /**
     * Merges all child nodes source values into the target values.
     *
     * @param target target scope
     * @param source source scope
     */
    protected void mergeChildren(ScopeView target, ScopeView source) {
        // Iterates every registered child, implementations included, not only the standard
        // elements.
        for (ModelEntity child : getChildren()) {
            child.mergeScopes(target, source);
        }
    }


    @Override
    public void mergeIn(Object defaultEntity) throws MergeException {
        // Any default that is not a ChildScopeContainer is rejected with a MergeException naming
        // its class.
        if (!(defaultEntity instanceof ChildScopeContainer)) {
            throw new MergeException(this, "incompatibel with "+defaultEntity.getClass().getName());
        }
        super.mergeIn(defaultEntity);
        ChildScopeContainer list = (ChildScopeContainer)defaultEntity;
        // Both child lists are merged only after the base merge has succeeded.
        MergeSupport.mergeLists(getImplementedInterfaces(), list.getImplementedInterfaces());
        MergeSupport.mergeLists(getStandardElementChoice(), list.getStandardElementChoice());
    }


    @Override
    public ScopeNode2 findNode(int position, String[] path) {
        // Walks the path from position: ".." moves to the parent, any other segment to the child
        // of that name, and recursion continues on the resolved node while segments remain.
        // Example: {"..", "x"} at 0 resolves the parent, then the parent resolves "x" at position
        // 1. An unknown segment or a position past the end yields null.
        if(position < path.length) {
            ScopeNode2 next;
            if("..".equals(path[position])) {
                next = (ScopeNode2)getParent();
            }
            else{
                next = (ScopeNode2)getChild(path[position]);
            }
            if (next != null) {
                position++;
                // Are we done?
                if (position < path.length) {
                    return next.findNode(position, path);
                }
                else {
                    return next;
                }
            }
        }
        return null;
    }


    // shortcut
    public ModelEntity findEntity(String path) {
        ModelEntity result;
        // A null path falls through to the warning and returns null.
        if (path == null) {
            // ignore
        }
        else if (path.startsWith("/")) {
            // Absolute paths go to the model, and no warning is logged here if the model finds
            // nothing.
            return getModel().findByPath(path);
        }
        else {
            // A relative path such as "a/b" is split into {"a", "b"} and resolved from this
            // container.
            result = (ModelEntity)findNode(0, path.split("/"));
            if (result != null) {
                return result;
            }
        }
        LOGGER.warning("Not found: "+path);
        return null;
    }


    @Override
    public boolean isCalculated(ScopeView scope) {
        return false;
    }


    @Override
    public boolean isOverridden(ScopeView scope) {
        return false;
    }


    @Override
    protected boolean dataItemRequired(ScopeView scope) {
        return true;
    }


    @Override
    public ItemScope createElementScope(ScopeView scope) {
        // Adds a list entry keyed by the current scope id, then registers a scope for that entry
        // in the data model and marks it active and enabled.
        ItemList ds = getDataItem(scope);
        ScopeNode entryId = ds.addItem(scope.getScopeId());
        ItemScope elemScope = scope.getDataModel().addScope(entryId);
        elemScope.setActive(true);
        elemScope.setEnabled(true);
        return elemScope;
    }


    @Override
    protected void initializeDataItem(ScopeView scope, BindableNode dataContext) {
        // The list data item is always required (see dataItemRequired) and is set fixed and
        // enabled when initialized.
        dataContext.setFixed(true);
        dataContext.setEnabled(true);
    }


    @Override
    public void initializeElement(ScopeView scope, ScopeView elemCtx, boolean creation) {
        // Element children are initialized only when the element is being created; existing
        // elements are left alone.
        if(creation) {
            for(PropagatingNode elem : getStandardElementChoice()) {
                elem.initialize(elemCtx);
            }
        }
    }


    @Override
    public void ensureElementScopes(ScopeView scope) {
        for(PropagatingNode elem : getStandardElementChoice()) {
            elem.ensureScopes(scope);
        }
    }


    @Override
    public void upgradeElement(ScopeView scope, ScopeView elemCtx, boolean creation) {
        if(creation) {
            for(PropagatingNode elem : getStandardElementChoice()) {
                elem.upgrade(elemCtx);
            }
        }
    }


    /**
     * Clears the scopes of the standard element children, if the given scope is active.
     *
     * @param scope where to clear from
     */
    protected void clearDescendantScopes(ScopeView scope) {
        // Inactive scopes are skipped, leaving the children's scopes untouched.
        if (scope.isActive()) {
            for(PropagatingNode elem : getStandardElementChoice()) {
                elem.clearScope(scope);
            }
        }
    }


    @Override
    protected void clearScope(ScopeView scopeCtx) {
        // nothing to clear for this container
    }


    @Override
    public ScopeNode getElementScope(ScopeView scope, int pos) {
        // isEmpty, mergeElementScopes and collectCreatedScopeIds call getElementScopes, so they
        // fail here unless a subclass overrides it.
        throw new SubclassOverrideError();  // subclasses must override this
    }


    @Override
    public List<ScopeNode> getElementScopes(ScopeView scope) {
        throw new SubclassOverrideError();  // subclasses must override this
    }


    @Override
    public int getElementIndex(ScopeView scope, ScopeNode id) {
        throw new SubclassOverrideError();  // subclasses must override this
    }


    @Override
    public boolean isScopeManager() {
        return true;
    }


    @Override
    public boolean isEmpty(ScopeView scope) {
        // The container counts as empty when every element scope is empty; with no elements it
        // returns true.
        for (ScopeNode elem : getElementScopes(scope)) {
            if (!isElementEmpty(scope.forScope(elem))) {
                return false;
            }
        }
        return true;
    }


    public boolean isElementEmpty(ScopeView scope) {
        for (ModelEntity entity : getChildren()) {
            // Children reporting isRelevant false are ignored, so only relevant non-empty children
            // make an element non-empty.
            if (entity.isRelevant() && !entity.isEmpty(scope)) {
                return false;
            }
        }
        return true;
     }


    protected void mergeElementScopes(ScopeView scope, ScopeView defaultScope) {
        List<ScopeNode> defScopes = getElementScopes(defaultScope);
        List<ScopeNode> targetScopes = getElementScopes(scope);

        // A size mismatch is only logged; scopes are then paired by index up to the target count,
        // so the default list must be at least as long as the target list.
        if (defScopes.size() != targetScopes.size()) {
            LOGGER.severe("Unexpected: array have different size: "+targetScopes.size()+"!="+defScopes.size()+" ("+scope+"<-"+defaultScope+")");
        }
        for (int i=0; i<targetScopes.size(); i++) {
            mergeChildren(scope.forScope(targetScopes.get(i)), defaultScope.forScope(defScopes.get(i)));
        }
    }


    @Override
    public List<ScopeNode> evalParentScopeIds(ScopeView scope) {
        // the child ids of the parent scope
        ScopeNode parentId = scope.getScopeId().getParent();
        // Resolves the parent of the scope id and returns its child ids, i.e. this scope id and
        // its siblings.
        return scope.forScope(parentId).getScopeId().getChildren();
    }


    @Override
    public ScopeNode verifyScopeId(ScopeNode scopeId) throws IllegalArgumentException {
        // The parent chain verifies the id first; this level then requires a child entry for this
        // id at this container's depth.
        ScopeNode verifiedId = ((ScopeNode2)getParent()).verifyScopeId(scopeId);
        if(!verifiedId.hasChild(getId(), getScopeDepth())) {
            throw new IllegalArgumentException("Scope id is ambigous or wrong, no entry for '" + getId() + "', depth level " + getScopeDepth());
        }
        return verifiedId;
    }


    @Override
    public int getScopeDepth() {
        // One level below the parent: a parent at depth 2 gives depth 3.
        return getParent().getScopeDepth() + 1;
    }


    @Override
    public void addSecondary(ScopeContainer secondary) {
        // Created lazily; null means no secondaries, which collectCreatedScopeIds checks before
        // iterating.
        if (m_secondaries == null) {
            m_secondaries = new ArrayList<ScopeContainer>();
        }
        m_secondaries.add(secondary);
    }


    @Override
    public List<ScopeNode> collectCreatedScopeIds(ScopeView view) {
        // start with the elements created by this container
        List<ScopeNode> elementScopes = new ArrayList<ScopeNode>(getElementScopes(view));
        if (m_secondaries != null) {

            // collect all element scopes created by the secondary containers in this view
            Set<ScopeNode> secondaryScopes = new HashSet<ScopeNode>();
            for (ScopeContainer entity : m_secondaries) {
                // Each registered secondary must also implement ElementScopeManager for this cast.
                ElementScopeManager secondary = (ElementScopeManager)entity;
                secondaryScopes.addAll(secondary.collectSecondaryElementScopeIds(view));
            }

            // remove elements already created by this container
            secondaryScopes.removeAll(elementScopes);

            // combine all elements and return
            elementScopes.addAll(secondaryScopes);
        }
        // The result holds this container's ids first, in their order, followed by secondary ids
        // not already present, in unspecified HashSet order.
        return elementScopes;
    }


    @Override
    public Set<ScopeNode> collectSecondaryElementScopeIds(ScopeView view) {
        // This base version contributes no ids and logs a severe message whenever it is called as
        // a secondary.
        LOGGER.severe("Something is going awfully wrong here...");
        return Collections.emptySet();
    }
}
