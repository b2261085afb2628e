/*
 * Orders attachments by a single table column: it takes each row's value from
 * AttachmentList.getSortValue and compares the pair with AttachmentList.compareValues, so empty or
 * null values sort last.
 */
package unnamed;

import java.util.Comparator;

class AttachmentComparator implements Comparator {
	/**
	 * Columns 0 to 3 have values; any other column gives null for every row, so all rows compare
	 * equal.
	 */
	int column;
	boolean ascending;

	AttachmentComparator(int column, boolean ascending) {
		super();
		this.column = column;
		this.ascending = ascending;
	}

	@Override
	public int compare(Object o1, Object o2) {
		Attachment row1 = (Attachment)o1;
		Attachment row2 = (Attachment)o2;

		Object rv1 = AttachmentList.getSortValue(row1, column);
		Object rv2 = AttachmentList.getSortValue(row2, column);

		return AttachmentList.compareValues(rv1, rv2, ascending);
	}
}
