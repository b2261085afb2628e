package unnamed;

/**
 * A submodule providing totals.
 */
public interface ExportedTotalsSubmodule extends Submodule {

	/**
	 * Gets the totals of this submodule.
	 * <p>
	 * @return AbstractValue[]
	 */
	AbstractValue[] getTotals();
	
}
