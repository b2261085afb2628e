/*
 * Contract for managing element scopes: ensuring they exist, creating one, initialising or
 * upgrading each element with its enabled flag, and tracking secondary containers whose element
 * scope ids can be collected.
 */
package unnamed;

import java.util.Set;

interface ElementScopeManager {
  void ensureElementScopes( final ScopeView scope );

  void upgradeElement( final ScopeView scope, final ScopeView elementScope, final boolean enabled );

  void initializeElement( final ScopeView scope, final ScopeView elementScope, final boolean enabled );

  ItemScope createElementScope( final ScopeView scope );

  void addSecondary(ScopeContainer _item);

  Set<ScopeNode> collectSecondaryElementScopeIds( final ScopeView scope );
  
}
