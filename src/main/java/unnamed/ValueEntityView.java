/*
 * Marker view of a value entity that adds nothing to ScopeHolder.
 */
package unnamed;

public interface ValueEntityView extends ScopeHolder {
}
