package unnamed;

/**
 * A submodule that can be selected.
 * <p>
 */
public interface ToggleableSubmodule extends Submodule {

	/**
	 * Determines whether this submodule might be selected.
	 * <p>
	 * @return boolean
	 */
	public boolean isSelected();
	
	/**
	 * Whether any editable value of the entry holds one of the user's.
	 * <p>
	 * @return boolean
	 */
	public boolean holdsUserValues();
}
