/*
 * Chains entity nodes from child to parent through next and resolves the scope nodes each link
 * selects. setParent calls addChild up the chain, so every ancestor's root becomes the root of the
 * node most recently linked below it. addDependant subscribes this node to its container and
 * passes the dependant on to the parent. Entity lookups recurse to the parent first, and range
 * lookups resolve this node first and then recurse upward.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Entity node for {@link unnamed.DependencySpace}. Links its
 * {@link unnamed.ScopeContainer} and its parent nodes to a
 * {@link unnamed.Dependant}.
 */
public abstract class AbstractEntityNode implements DependencySpace, Dependant, EntityScope {
    /**
     * Starts as this node and is replaced through addChild; onPropagate treats root == this as the
     * single-scope case.
     */
    private EntityScope root;
    private EntityScope next;
    private final ScopeContainer entity;
    private Dependant dependant;

    public AbstractEntityNode(ScopeContainer entity) {
        this.entity = entity;
        root = this;
    }

    @Override
    public void setParent(EntityScope nextNode) {
        this.next = nextNode;
        if (this.next != null) {
            this.next.addChild(getRoot());
        }
    }

    @Override
    public EntityScope getParent() {
        return next;
    }

    @Override
    public String getPrefix() {
        if (next != null) {
            return next.getPrefix();
        }
        return "";
    }

    @Override
    public DependencySpace getDependencySpace() {
        return this;
    }

    /**
     * Only the first call has effect. This node, not the given dependant, subscribes to the
     * container, so container changes arrive in onPropagate; the parent's space receives the
     * dependant directly.
     */
    @Override
    public void addDependant(Dependant dependant) {
        if (this.dependant == null) {
            entity.getDependencySpace().addDependant(this);
            this.dependant = dependant;
            if (next != null) {
                next.getDependencySpace().addDependant(dependant);
            }
        }
    }

    @Override
    public void propagate(Object source, ScopeView scope, Changed changed) {
        dependant.onPropagate(this, scope, changed);
    }

    /**
     * A root node notifies once. Any other node asks the root to expand the scope down to this
     * node's level, then notifies once per scope node found; for example, three child scope nodes
     * give three calls.
     */
    @Override
    public void onPropagate(Object source, ScopeView scope, Changed changed) {
        if (dependant != null) {
            if (this.getRoot() == this) {
                propagate(this, scope, changed);
            } else {
                List<ScopeNode> scopeElements = this.getRoot().getEntitiesIn(scope, this);
                for (ScopeNode childId : scopeElements) {
                    propagate(this, scope.forScope(childId), changed);
                }
            }
        }
    }

    public abstract List<ScopeNode> resolveElements(ScopeView scope);

    /**
     * Each scope node the parent yields becomes the scope for resolveElements, and the results are
     * joined in order; for example, p1 giving two elements and p2 giving one yields three.
     */
    @Override
    public List<ScopeNode> getEntities(ScopeView scope) {
        if (getParent() != null) {
            List<ScopeNode> elements = new ArrayList<>();
            for (ScopeNode parentId : getParent().getEntities(scope)) {
                elements.addAll(resolveElements(scope.forScope(parentId)));
            }
            return elements;
        }
        return resolveElements(scope);
    }

    /**
     * Recursion stops at entityNode, which takes the children of the scope's own id, and each
     * level below resolves within those.
     */
    @Override
    public List<ScopeNode> getEntitiesIn(ScopeView scope, EntityScope entityNode) {
        if (this == entityNode) {
            return scope.getScopeId().getChildren();
        }
        if (getParent() != null) {
            List<ScopeNode> elements = new ArrayList<>();
            for (ScopeNode parentId : getParent().getEntitiesIn(scope, entityNode)) {
                elements.addAll(resolveElements(scope.forScope(parentId)));
            }
            return elements;
        }
        return resolveElements(scope);
    }

    public abstract List<ScopeNode> resolveElementRange(ScopeView fromScope, ScopeView toScope, boolean readOnly);

    /**
     * Unlike getEntities, this node's range is resolved first, and each element becomes the target
     * scope for the parent, while fromScope is passed unchanged.
     */
    @Override
    public List<ScopeNode> resolveEntities(ScopeView fromScope, ScopeView toScope, boolean readOnly) {
        List<ScopeNode> elements = resolveElementRange(fromScope, toScope, readOnly);
        if (getParent() != null) {
            List<ScopeNode> result = new ArrayList<>();
            for (ScopeNode parentId : elements) {
                result.addAll(getParent().resolveEntities(fromScope, toScope.forScope(parentId), readOnly));
            }
            return result;
        }
        return elements;
    }

    @Override
    public List<ScopeNode> resolveEntitiesIn(ScopeView fromScope, ScopeView toScope, EntityScope entityNode) {
        if (this == entityNode) {
            return toScope.getScopeId().getChildren();
        }
        List<ScopeNode> elements = resolveElementRange(fromScope, toScope, false);
        if (getParent() != null && getParent() != entityNode) {
            List<ScopeNode> result = new ArrayList<>();
            for (ScopeNode parentId : elements) {
                result.addAll(getParent().resolveEntitiesIn(fromScope, toScope.forScope(parentId), entityNode));
            }
            return result;
        }
        return elements;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + getPrefix() + "]";
    }

    @Override
    public ScopeContainer getSpace() {
        return entity;
    }

    public Dependant getDependant() {
        return dependant;
    }

    protected String describeSource(Object source) {
        if (entity != null && (source == entity)) {
            return ", src-entity=" + source;
        }
        if (next != null && (source == next)) {
            return ", src-next=" + source;
        }
        return ", src=" + source;
    }

    protected void logUpdate(Logger logger, Object source, ScopeView scope, Changed changed) {
        logger.fine(getClass().getSimpleName() + ".update: dep=" + getDependant() + describeSource(source) + ", scope=" + scope.getScopeInfo() + ", evt="+ changed);
    }

    public EntityScope getRoot() {
        return root;
    }

    /**
     * Overwrites root on this node and on every ancestor above it.
     */
    @Override
    public void addChild(EntityScope root) {
        this.root = root;
        if (getParent() != null) {
            getParent().addChild(root);
        }
    }
}
