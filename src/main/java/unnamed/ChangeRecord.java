package unnamed;

/**
 * DataModel change list record interface.
 */
public interface ChangeRecord {
	/**
	 * Key and arguments of a recorded change.
	 */
	String getKey();
	Object[] getArgs();
}
