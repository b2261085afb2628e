package unnamed;

/**
 * The domain model of a session, keyed by domain paths.
 */
public interface DomainModel {
	String getId();
	void attachScope(ScopeView scopeView);
	/**
	 * Upgrade failures here make the session start its upgrade loop.
	 */
	void detachScope(ScopeView scopeView) throws InvalidModelException, UpgradeFailedException;
	boolean supportsLevel(long upgradeLevel);
	boolean hasEntity(String domainPath);
	ModelEntity getEntity(String domainPath);
	ValueList getEntityLocator(String locaton);
	/**
	 * The entity at an absolute path such as "/structure/child", or null.
	 */
	ModelEntity findByPath(String path);
	/*
	 * The same lookups under the names the callers use.
	 */
	ModelEntity findEntity(String domainPath);
	ModelEntity lookupEntity(String domainPath);
	ModelEntity getNode(String domainPath);
	ModelEntity getPathNode(String domainPath);
	ValueList getValueList(String location);
	ValueList findValueList(String location);
	ValueList getCatalog(String location);
}
