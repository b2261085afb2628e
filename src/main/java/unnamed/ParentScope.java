package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Path step "..": from an element scope of a container up to the scope that holds it.
 */
public class ParentScope extends AbstractEntityNode {

    private final ScopeContainer child;

    public ParentScope(ScopeContainer entity) {
        super(parentOf(entity));
        this.child = entity;
    }

    private static ScopeContainer parentOf(ScopeContainer entity) {
        if (entity == null || entity.getParent() == null) {
            throw new IllegalArgumentException("no parent above " + (entity != null ? entity.getPath() : "root"));
        }
        return entity.getParent();
    }

    /**
     * Seen from the parent, the element scopes of the container the step climbs from depend on it
     * (none where the scope holds no such container).
     */
    @Override
    public List<ScopeNode> resolveElements(ScopeView scope) {
        if (!scope.getScopeInfo().hasItem(child.getId())) {
            return Collections.emptyList();
        }
        return child.getElementScopes(scope);
    }

    /**
     * A change of the container the step climbs to comes in the scope that holds it: it reaches the element
     * scopes of the container the step climbs from, which the path starts from.
     */
    @Override
    public void onPropagate(Object source, ScopeView scope, Changed changed) {
        if (getDependant() == null || getRoot() != this) {
            super.onPropagate(source, scope, changed);
            return;
        }
        for (ScopeNode element : getSpace().getElementScopes(scope)) {
            for (ScopeNode childId : resolveElements(scope.forScope(element))) {
                propagate(this, scope.forScope(childId), changed);
            }
        }
    }

    @Override
    public List<ScopeNode> resolveElementRange(ScopeView fromScope, ScopeView toScope, boolean readOnly) {
        ScopeNode parent = toScope.getScopeId().getParent();
        if (parent == null) {
            return Collections.emptyList();
        }
        return Collections.singletonList(parent);
    }

    @Override
    public String getPrefix() {
        return "../" + super.getPrefix();
    }
}
