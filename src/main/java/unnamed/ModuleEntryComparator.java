package unnamed;

import java.util.Comparator;

public class ModuleEntryComparator implements Comparator {

	/**
	 * Compares ModuleEntry's order-values.
	 * <p>
	 * @param o1 ModuleEntry
	 * @param o2 ModuleEntry
	 * @return -1 if source should show up before dst, 0 if source is equal to dst, 1 if source comes after dst<br>
	 * returns also 1 on type failures.
	 */
	public int compare(Object o1, Object o2) {
		// A non-ModuleEntry returns 1 whichever argument it is, which breaks the comparator's
		// symmetry; do not sort mixed lists.
		if (o1 instanceof ModuleEntry == false) {
			return 1;
		}
		if (o2 instanceof ModuleEntry == false) {
			return 1;
		}
		ModuleEntry src = (ModuleEntry) o1;
		ModuleEntry dst = (ModuleEntry) o2;
		int srcOrder = src.getOrder();
		int dstOrder = dst.getOrder();
		// Explicit comparisons avoid the overflow that subtracting orders could cause, for example
		// MIN_VALUE minus 1.
		if (srcOrder < dstOrder) {
			return -1;
		}
		if (srcOrder > dstOrder) {
			return 1;
		}
		return 0;
	}

}
