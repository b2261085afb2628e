/*
 * Scope container node that maps a scope view to its own scope ids, its child scope and the child
 * scope ids.
 */
package unnamed;

import java.util.List;

public interface ScopedNode extends ScopeContainer, ScopeNode2 {
    ScopeNode getScopeId(ScopeView scope);

    List<ScopeNode> getScopeIds(ScopeView scope);

    ScopeView getChildScope(final ScopeView scope);

    List<ScopeNode> getChildScopeIds(ScopeView scope);
}
