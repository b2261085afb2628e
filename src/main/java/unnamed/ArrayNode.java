package unnamed;

import java.util.List;

/**
 * list of entities, including reference to children entity
 * 
 */

public interface ArrayNode extends ValueNode {

	public Entity getElementNode(); 
	
	public boolean isArrayEntity();
	
	public List<ScopeNode> getEntities(ScopeView scope);

	/**
	 * Scopes of each element in the array.
	 */
	public List<ScopeNode> getEntitiesInScope(ScopeView scopeId);

	/**
	 * With create true, missing scopes may be created.
	 */
	public List<ScopeNode> getEntities(ScopeView scope, boolean create);

	/*
	 * The scopes the reference resolves to, as getEntities, under the names the callers use.
	 */
	public List<ScopeNode> getElementScopes(ScopeView scope);

	public List<ScopeNode> getScopeIds(ScopeView scope);

	public List<ScopeNode> getScopeNodes(ScopeView scope);

	public List<ScopeNode> getElements(ScopeView scope);
}
