/*
 * Orders attachments ascending by category, then comment, then subcategory, then full name, moving
 * to the next key only on a tie. At each level, empty or null values sort after filled ones.
 */
package unnamed;

import java.util.Comparator;

class DefaultAttachmentComparator implements Comparator {

	public DefaultAttachmentComparator() {
	}

	@Override
	public int compare(Object o1, Object o2) {
		Attachment row1 = (Attachment)o1;
		Attachment row2 = (Attachment)o2;

		int ret = AttachmentList.compareValues(row1.getCategory(),
				row2.getCategory(), true);
		if (ret != 0) {
			return ret;
		}

		ret = AttachmentList.compareValues(row1.getComment(), row2.getComment(), true);
		if (ret != 0) {
			return ret;
		}

		ret = AttachmentList.compareValues(row1.getSubCategory(),
				row2.getSubCategory(), true);
		if (ret != 0) {
			return ret;
		}

		ret = AttachmentList.compareValues(row1.getFullName(), row2.getFullName(),
				true);

		if (ret != 0) {
			return ret;
		}			 
		
		return 0;
	}
}
