package unnamed;

/**
 * A submodule with an explicit index.
 * <p>
 */
public interface IndexedSubmodule extends ToggleableSubmodule {

	/**
	 * Gets the index of this submodule.
	 * <p>
	 * @return int
	 */
	public int getSubmoduleIndex();
	
}
