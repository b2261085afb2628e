package unnamed;

/**
 * Interface for values with limit(s).
 */
public interface LimitRange {

	/**
	 * @return The fixed minimum value or <code>NULL</code> if not applicable.
	 */
	AbstractValue getMinBound();

	/**
	 * @return The fixed maximum value or <code>NULL</code> if not applicable.
	 */
	AbstractValue getMaxBound();
}
