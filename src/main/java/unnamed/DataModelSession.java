package unnamed;

/**
 * Facade for the data model system.
 */
public interface DataModelSession {
	/**
	 * The domain is fixed per session, while the data model is replaced by reset and upgrade.
	 */
	DomainModel getDomain();
	ItemModel getDataModel();

	ScopeNode resolveScopeId(String key);
	ScopeNode resolveChildScopeId(ScopeNode parentKey, String key);
	ScopeView viewScope(ScopeNode key);
	ScopeView viewCurrentScope();
	DomainReference getPathReference(String key);
	ValueEntityView getValueEntity(DomainReference domainReference);
	ArrayEntityView getArrayEntity(DomainReference domainReference);

	void reset();
	/**
	 * Reads the data model back from its own content.
	 */
	void reloadDataModel();
	void upgrade(ModelReader modelSource, UpgradeStep upgrader) throws InvalidModelException, UpgradeFailedException;
	void setAttribute(String key, Object value);

	/**
	 * Returns a copy of this session.
	 */
	DataModelSession duplicate();
	/*
	 * The domain, scope ids and views under the names some callers use.
	 */
	DomainModel getEntities();
	ScopeNode getScope(String key);
	ScopeView getScopeView(ScopeNode key);
}
