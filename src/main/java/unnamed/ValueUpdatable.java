/*
 * Accepts value updates from a given source, optionally for a facet, and exposes its conditional
 * target entity.
 */
package unnamed;

public interface ValueUpdatable {
  public boolean updateValue( final ScopeView scope, final Object value, final UpdateSource source );
  public boolean updateValue( final ScopeView scope, final String facet, final Object value, final UpdateSource source );
  public ConditionalEntity getTarget();
}
