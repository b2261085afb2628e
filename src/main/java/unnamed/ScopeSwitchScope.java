package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Path step of a leading local operation: continues in the scope that the expression is
 * evaluated for, that is the scope of its target entity.
 */
public class ScopeSwitchScope extends AbstractEntityNode {

    private final ScopeHolderEntity target;

    public ScopeSwitchScope(ScopeHolderEntity target, ScopeContainer containerEntity) {
        super(containerEntity);
        this.target = target;
    }

    @Override
    public List<ScopeNode> resolveElements(ScopeView scope) {
        return Collections.singletonList(scope.getScopeId());
    }

    /**
     * The reference scope, not the scope reached so far.
     */
    @Override
    public List<ScopeNode> resolveElementRange(ScopeView fromScope, ScopeView toScope, boolean readOnly) {
        return Collections.singletonList(fromScope.getScopeId());
    }

    @Override
    public String getPrefix() {
        return "./" + super.getPrefix();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + (target != null ? target.getIdentification() : "?") + "]";
    }
}
