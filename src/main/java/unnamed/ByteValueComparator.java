/*
 * Orders FormModule objects by ascending signed type code; any other object sorts after a
 * FormModule, and when neither is one the result is 1.
 */
package unnamed;

import java.util.Comparator;

class ByteValueComparator implements Comparator {
	final AbstractTaxData taxData;

	ByteValueComparator(AbstractTaxData taxData)
	{
		this.taxData = taxData;
	}

	@Override
	public int compare(Object o1, Object o2) {
		if (!(o1 instanceof FormModule)) {
			return 1;
		}
		if (!(o2 instanceof FormModule)) {
			return -1;
		}
		FormModule tmp1 = (FormModule) o1;
		FormModule tmp2 = (FormModule) o2;
		byte val1 = tmp1.getTypeCode();
		byte val2 = tmp2.getTypeCode();
		if (val1 < val2) {
			return -1;
		} else if (val1 > val2) {
			return 1;
		} else {
			return 0;
		}
	}
}
