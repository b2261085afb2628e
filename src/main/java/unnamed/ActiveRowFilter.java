/*
 * Accepts exactly the rows that the table reports as not allowed, inverting Table.isAllowed.
 */
package unnamed;

import java.util.logging.Logger;

public class ActiveRowFilter implements RowFilter {
	private static final Logger logger = Logger.getLogger(ActiveRowFilter.class.getName());

	@Override
	public boolean accept(Table table, int row) {
		return !table.isAllowed(row);
	}

}
