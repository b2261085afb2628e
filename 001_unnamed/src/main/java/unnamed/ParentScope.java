package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Path step "..": from an element scope of a container up to the scope that holds it.
 */
public class ParentScope extends AbstractEntityNode {

    public ParentScope(ContainerEntity2 entity) {
        super(parentOf(entity));
    }

    private static ContainerEntity2 parentOf(ContainerEntity2 entity) {
        if (entity == null || entity.getParent() == null) {
            throw new IllegalArgumentException("no parent above " + (entity != null ? entity.getPath() : "root"));
        }
        return entity.getParent();
    }

    /**
     * Seen from the parent, every child scope depends on it.
     */
    @Override
    public List<ScopeNode> resolveElements(ScopeView scope) {
        return scope.getScopeId().getChildren();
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
