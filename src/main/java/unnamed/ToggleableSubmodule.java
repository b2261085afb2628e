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
	 * Determines whether the selection might change.
	 * <p>
	 * @return boolean
	 */
	public boolean isEditable2();
}
