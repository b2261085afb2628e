package unnamed;

/**
 * Implemented by objects that may be merged into like-typed instances. 
 */
public interface Mergeable {
	/**
	 * Mixes new values from other object into this object's values.
	 * @param other Other instance to mix into this instance.
	 */
	void mergeIn(Object other) throws MergeException;
	/**
	 * Returns an unique identifier of this mergeable for error handling purposes.
	 */
	String getMergeId();
}
