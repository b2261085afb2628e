/*
 * Scope tree node contract: path lookup by segment index, scope id verification, enabled and
 * active updates, and binding to a data context.
 */
package unnamed;

interface ScopeNode2 {

  ScopeNode2 findNode( int i, String[] path );

  ScopeNode verifyScopeId(ScopeNode scopeId) throws IllegalArgumentException;

  void updateEnabled( final ScopeView parentScope );

  void updateActive( final ScopeView parentScope );

  void setDomainContext( final DataContext context );
}
