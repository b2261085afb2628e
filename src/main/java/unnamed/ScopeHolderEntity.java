package unnamed;

/**
 * An entity that expressions belong to; it names itself in error messages.
 */
public interface ScopeHolderEntity {

	String getIdentification();

	/**
	 * The container whose scopes the entity lives in.
	 */
	ScopeContainer getScopeHolder();
}
