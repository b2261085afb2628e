/*
 * Sorts form items by their index in ascending order. If two items share an index, it logs a
 * warning and treats them as equal.
 */
package unnamed;

import java.util.Comparator;
import java.util.logging.Level;

class FormListPositionComparator implements Comparator {

	final FormList formList;

	FormListPositionComparator(FormList formList) {

		this.formList = formList;
	}

	public int compare(Object a1, Object a2) {

		if (!(a1 instanceof FormItem)) {
			return 1;
		}
		if (!(a2 instanceof FormItem)) {
			return 1;
		}

		FormItem f1 = (FormItem) a1;
		FormItem f2 = (FormItem) a2;

		if (f1.getIndex() < f2.getIndex()) {

			return -1;

		} else if (f1.getIndex() > f2.getIndex()) {

			return 1;

		} else {

			// Two items at the same index, such as 3 and 3, are reported here but still return 0.
			FormList.log.log(Level.WARNING, "FormList.SortByPosition: Same position numbers(" + f1.getIndex() + "). Item1: " + f1 + "; Item2: " + f2);

			return 0;
		}
	}
}
