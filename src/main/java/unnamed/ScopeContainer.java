/*
 * An entity that holds named children and indexed element scopes; getChild can throw
 * EntityNotInitializedException.
 */
package unnamed;

import java.util.List;

public interface ScopeContainer extends Entity {
	
	public Entity getChild(String name) throws EntityNotInitializedException;

	public ScopeNode getElementScope(ScopeView scope, int index);
	
	public List<ScopeNode> getElementScopes(ScopeView scope);
	
	public List<ScopeNode> collectCreatedScopeIds(ScopeView scope);

	public int getElementIndex(ScopeView scope, ScopeNode element);
	
	public boolean isScopeManager();

	public List<ScopeNode> evalParentScopeIds(ScopeView scope);
	
	public int getScopeDepth();
}
