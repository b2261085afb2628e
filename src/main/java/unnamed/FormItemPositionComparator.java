/*
 * Orders FormItem objects by ascending getIndex value.
 */
package unnamed;

import java.util.Comparator;

class FormItemPositionComparator implements Comparator {
  final FormItem entry;

  FormItemPositionComparator(FormItem entry) {
    this.entry = entry;
  }

  /**
   * If either argument is not a FormItem the result is 1, so the first argument sorts after the
   * second; two items with equal indexes compare as 0.
   */
  public int compare(Object o1, Object o2) {
    if (!(o1 instanceof FormItem)) {
      return 1;
    } else if (!(o2 instanceof FormItem)) {
      return 1;
    }
    FormItem item1 = (FormItem)o1;
    FormItem item2 = (FormItem)o2;
    if (item1.getIndex() < item2.getIndex()) return -1;
    else if (item1.getIndex() > item2.getIndex()) return 1;
    else return 0;
  }
}
