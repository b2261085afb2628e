/*
 * Supplies scope ids and parent scope ids for a view.
 */
package unnamed;

import java.util.List;

/**
 * provides scope ids
 * 
 */

public interface ScopeProvider {

	public List<ScopeNode> getScopeIds(ScopeView scope);

	public List<ScopeNode> getParentScopeIds(ScopeView scope);

}
