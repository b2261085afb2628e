/*
 * Reference to an entity, optionally resolved through a parent EntityScope. Evaluation resolves
 * the parent's entities in the current scope and evaluates the entity, or the given expression on
 * it, once per resolved scope. The object is its own dependency space: the first dependant that
 * registers makes it subscribe to the entity and to the parent, and change events coming back are
 * fanned out over the parent's entities or passed through before reaching that single dependant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OpEntityReference implements DependencySpace, Dependant, ArrayNode {

    private static final Logger logger = Logger.getLogger(OpEntityReference.class.getName());

    
    /**
     * The entity evaluated for each resolved scope.
     */
    private final Entity node;
    /**
     * Optional parent scope; null means the reference is local and is evaluated in the caller's
     * scope with no mapping.
     */
    private final EntityScope parent;
    /**
     * When non-null it is passed to node.eval alongside the scope; otherwise the entity is
     * evaluated on its own.
     */
    private final String expression;
    /**
     * Single registered dependant, set once by addDependant and receiving every propagated event.
     */
    private Dependant dependant;

    public OpEntityReference(Entity node, EntityScope parent, String expression) {
        this.node = node;
        this.parent = parent;
        this.expression = expression;
    }

    @Override
    public Entity getElementNode() {
        return node;
    }

    @Override
    public String getExpressionText() {
        // Text is the parent's prefix directly followed by the entity id, with no separator added
        // here; a local reference shows only the id.
        StringBuilder path = new StringBuilder();
        if (parent != null) {
            path.append(parent.getPrefix());
        }
        path.append(node.getId());
        return path.toString();
    }

    @Override
    public DependencySpace getDependencySpace() {
        return this;
    }

    @Override
    public void addDependant(Dependant dependant) {
        // Only the first dependant is kept and later ones are ignored, so the subscriptions to
        // node and parent are made exactly once.
        if (this.dependant == null) {
            this.dependant = dependant;
            node.getDependencySpace().addDependant(this);
            if (parent != null) {
                parent.getDependencySpace().addDependant(this);
            }
        }
    }

    @Override
    public void propagate(Object dependable, ScopeView scope, Changed event) {
        dependant.onPropagate(this, scope, event);
    }

    @Override
    public void onPropagate(Object dependable, ScopeView scope, Changed event) {
        if (dependant != null) {
            if (parent != null) {
                // A change from the entity itself must reach every instance under the parent, so
                // the event is repeated once per parent entity, each time with the scope narrowed
                // to that entity.
                if (dependable == node) {
                    List<ScopeNode> scopedParents = parent.getEntities(scope);
                    for (ScopeNode scopedParent : scopedParents) {
                        propagate(this, scope.forScope(scopedParent), event);
                    }
                } else {
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.finest("Scope check: " + node.getPath() + " -> " + scope.getScopeId());
                    }
                    // A change from the parent is already bound to the right scope, so it is
                    // passed on unchanged.
                    propagate(this, scope, event);
                }
            } else {
                // safeguard: only propagate if scope is active
                if (scope.isActive()) {
                    propagate(this, scope, event);
                }
            }
        }
    }

    @Override
    public List<ScopeNode> getEntities(ScopeView scope) {
        return getEntities(scope, false);
    }

    @Override
    public List<ScopeNode> getEntities(ScopeView scope, boolean deep) {
        // With a parent, the current scope serves as both reference and source scope; without one,
        // the children of the current scope id are the entities.
        if (parent != null) {
            return parent.resolveEntities(scope, scope, deep);
        } else {
            return scope.getScopeId().getChildren();
        }
    }

    @Override
    public List<ScopeNode> getEntitiesInScope(ScopeView scope) {
        if (parent != null) {
            return parent.getEntities(scope);
        } else {
            return scope.getScopeId().getChildren();
        }
    }

    @Override
    public List<ScopeNode> getElementScopes(ScopeView scope) {
        return getEntities(scope);
    }

    @Override
    public List<ScopeNode> getScopeIds(ScopeView scope) {
        return getEntities(scope);
    }

    @Override
    public List<ScopeNode> getScopeNodes(ScopeView scope) {
        return getEntities(scope);
    }

    @Override
    public List<ScopeNode> getElements(ScopeView scope) {
        return getEntities(scope);
    }

    public Object evaluateExpression(ScopeView scope) {
        if (expression != null) {
            return node.eval(scope, expression);
        } else {
            return node.eval(scope);
        }
    }

    @Override
    public Object getValue4(ScopeView scope) {
        // The result's shape depends on how many parent entities resolve: none gives null, one
        // gives a single value, and more give a list in resolution order, e.g. three entities give
        // a three-element list.
        if (parent == null) {         
            // local -- no scope mapping
            return evaluateExpression(scope);

        } else {
            // -- scoped node mapping            
            List<ScopeNode> scopedEntities = parent.resolveEntities(scope, scope, false);                       
            switch (scopedEntities.size()) {
                case 0: 
                    return null;
                case 1: 
                    return evaluateExpression(scope.forScope(scopedEntities.get(0)));
                default: 
                    List<Object> v = new ArrayList<>(scopedEntities.size());
                    for (ScopeNode scopedParent : scopedEntities) {                    
                        v.add(evaluateExpression(scope.forScope(scopedParent)));
                    }
                    return v;
            }
        }
    }

    @Override
    public String toString() {
        return "OpEntityReference[path=" + getExpressionText() + "]";
    }

    @Override
    public boolean isArrayEntity() {
        // Only a local reference, one without a parent, reports itself as an array entity.
        return parent == null;
    }

    @Override
    public boolean isEntityReference() {
        return true;
    }

    @Override
    public ArrayNode getArrayNode() {
        return this;
    }

}
