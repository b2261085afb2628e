package unnamed;

import java.util.Comparator;

/**
 * Compares two controls on the basis of the column positions of a table.
 * If a control has no column information, 1 is returned.
 */
public class ZOrderComparator implements Comparator {

	/**
	 * The table used for the comparison. 
	 */
	private TableControl pageMap;

	public ZOrderComparator() {
	}

	/**
	 * Creates a comparator that uses the given table for the comparison.
	 */
	public ZOrderComparator(TableControl pageMap) {
		this.pageMap = pageMap;
	}
	
	public int compareControls(AbstractControl o1, AbstractControl o2) {
		return compareByOrder(pageMap, o1, o2);
	}
	
	/**
	 * Compares two controls by the positions of their columns in the
	 * specified table.
	 */
	public static int compareByOrder(TableControl pageMap, 
			AbstractControl o1, AbstractControl o2) {
		ThemeColumn e1 = pageMap.findColumnInfo(o1);
		ThemeColumn e2 = pageMap.findColumnInfo(o2);
		if (e1 != null && e2 != null) {
			int pos1 = e1.getPosition();
			int pos2 = e2.getPosition();
			
			if (pos1 < pos2) return -1;
			if (pos1 > pos2) return 1;
			return 0;
		}
		
		return 1;
	}

	/* *******************  
	 * java.util.Comparator
	 */
	
	@Override
	public int compare(Object o1, Object o2) {
		return compareControls((AbstractControl) o1, (AbstractControl) o2);
	}
	
}
