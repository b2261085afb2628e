/*
 * Contract for a node in a tree of entity scopes: each has a prefix, a parent, children and a
 * ScopeContainer, and resolves the ScopeNode entities it covers for a scope, optionally deep or
 * nested inside another scope.
 */
package unnamed;

import java.util.List;

public interface EntityScope extends Dependable {

    List<ScopeNode> resolveEntities(ScopeView referenceScope, ScopeView sourceScope, boolean deep);

    List<ScopeNode> resolveEntitiesIn(ScopeView referenceScope, ScopeView sourceScope, EntityScope inside);

    List<ScopeNode> getEntities(ScopeView sourceScope);

    List<ScopeNode> getEntitiesIn(ScopeView sourceScope, EntityScope inside);

    String getPrefix();

    void setParent(EntityScope entityScope);

    EntityScope getParent();

    void addChild(EntityScope child);

    ScopeContainer getSpace();

}
