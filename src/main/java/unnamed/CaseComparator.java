/*
 * Orders cases by module id (getTooltip), then by table name, then by row number (getCount);
 * CaseProcessor.sortCases uses it.
 */
package unnamed;

import java.util.Comparator;

class CaseComparator implements Comparator {
    final CaseProcessor processor;

    CaseComparator(CaseProcessor processor) {
        this.processor = processor;
    }

    /** sorted by module id, then table, then row */
    public int compare(Object o1, Object o2) {
    	RowCase first = (RowCase) o1;
    	RowCase second = (RowCase) o2;
        
    	if (first.getTooltip().compareTo(second.getTooltip()) == 0) {
    		if(first.getTableName().equals(second.getTableName())) {
    			// Example: rows 3 and 7 in the same module and table give 3 - 7 = -4, so row 3
    			// sorts first.
    			return first.getCount() - second.getCount();
    		}
    		return  first.getTableName().compareTo(second.getTableName());
    	}
    	return  first.getTooltip().compareTo(second.getTooltip());
    }
}
