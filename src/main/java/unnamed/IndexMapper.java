package unnamed;

/**
 * Maps view indices to model indices. Not every list view
 * displays it's entries in the very same order that's reflected by
 * the underlying domain model index.
 */
public interface IndexMapper {
	/**
	 * Returns a domain model index for a view index.
	 */
	int mapIndex(int index);
}
