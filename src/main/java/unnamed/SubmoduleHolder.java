package unnamed;

import java.util.Iterator;

/**
 * Base interface for modules holding submodules.
 */
public interface SubmoduleHolder extends ControlView {

	/**
	 * Gets the module this container's submodules are based on.
	 * <p>
	 * @return FormModule
	 */
	public FormModule getEntry();
	
	/**
	 * Gets the module holding the values for this module's submodule.
	 * <p>
	 * @return Submodule
	 */
	public Submodule getSubmodule();
	
	/**
	 * Gets the number of items contained.
	 * <p>
	 * @return int
	 */
	public int getCount();
	
	/**
	 * Gets the submodule at the specified position.
	 * <p>
	 * @param index int
	 * @return FormModule
	 */
	public FormModule getSubmoduleAt(int index);
	
	/**
	 * Iterator over this container's submodules.
	 * <p>
	 * @return Iterator
	 */
	public Iterator iterator();
	
	/**
	 * Has no comment and no implementation here.
	 */
	public void initTotalsCalculators();
	
	/**
	 * Determines whether there are no submodules.
	 * <p>
	 * @return boolean
	 */
	public boolean isEmpty();	

	/**
	 * Finds an exported total.
	 * <p>
	 * @param target String
	 * @param rowIndex int
	 * @return AbstractValue
	 */
	public AbstractValue getTotal(String target, int rowIndex);
	
	/**
	 * Whether the supplied module is contained in this holder.
	 * <p>
	 * @param module Submodule
	 * @return boolean
	 */
	public boolean containsSubmodule(Submodule module);
}
