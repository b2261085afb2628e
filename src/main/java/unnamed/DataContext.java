package unnamed;

/**
 * Externally supplied runtime context to supply expression resolving related
 * objects.
 */
public interface DataContext {
	/**
	 * Lookups that expression resolution draws from this context.
	 */
	public ExpressionParserRegistry getRegistry();
	public ExpressionParser getLinks();
	public FactoryRegistry getLocator();
	
	/**
	 * Provides access to arbitrary object model properties.
	 */
	public Object getValue(String key);

	/**
	 * The configuration of the running application.
	 */
	public AppConfig getConfig();
}
