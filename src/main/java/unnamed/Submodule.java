package unnamed;

/**
 * A module held by a SubmoduleHolder.
 */
public interface Submodule extends ControlView {

	/**
	 * Gets the value count.
	 * <p>
	 * @return int
	 */
	public int getValueCount();
	
	/**
	 * Sets the value count.
	 * <p>
	 * @param count int
	 */
	public void setValueCount(int count);
	
	/**
	 * Gets the type selection value.
	 * <p>
	 * @return ComboValue
	 */
	public ComboValue getSubmoduleCache();
	
}
