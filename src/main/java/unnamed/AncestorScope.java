package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Path step of a leading "/": anchors the path at the root of the domain, whose scope is the root
 * scope of the data model.
 */
public class AncestorScope extends AbstractEntityNode {

    public AncestorScope(ScopeContainer containerEntity) {
        super(rootOf(containerEntity));
    }

    private static ScopeContainer rootOf(ScopeContainer entity) {
        ScopeContainer current = entity;
        while (current.getParent() != null) {
            current = current.getParent();
        }
        return current;
    }

    @Override
    public List<ScopeNode> resolveElements(ScopeView scope) {
        return Collections.singletonList(scope.getDataModel().getRootScope());
    }

    @Override
    public List<ScopeNode> resolveElementRange(ScopeView fromScope, ScopeView toScope, boolean readOnly) {
        return Collections.singletonList(toScope.getDataModel().getRootScope());
    }

    @Override
    public String getPrefix() {
        return "/" + super.getPrefix();
    }
}
