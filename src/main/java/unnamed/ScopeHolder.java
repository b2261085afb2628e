/*
 * Anything that can hand out a ScopeView, such as the entity views.
 */
package unnamed;

public interface ScopeHolder {
	ScopeView getScopeView();
}
