package unnamed;

/**
 * Pairs a domain path with a scope.
 */
public interface DomainReference {
	String getDomainPath();
	/**
	 * Returns the scope id that's referenced by this reference.
	 */
	ScopeNode getScopeId();
}
