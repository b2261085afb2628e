package unnamed;

import java.util.Comparator;

/**
 * Compares two objects, currently two components, for focus order.
 * Objects which are no bindable rows come first.
 *
 * @see Comparator
 */
class FocusOrderComparator implements Comparator {
  final ToolbarPanel panel;

  FocusOrderComparator(ToolbarPanel panel) {
    this.panel = panel;
  }

  /**
   * Compares two components by comparing their orders
   *
   * @param o1 the first component
   * @param o2 the second component
   * @return the result of the order-based comparison
   */
  public int compare(Object o1, Object o2) {
    boolean one = o1 instanceof BindableRow;
    boolean two = o2 instanceof BindableRow;

    // Logs every comparison at info level.
    ToolbarPanel.LOG.info("one: " + o1 + "; two: " + o2);

    if (!one && two) {
      return -1;
    }
    else if (one && !two) {
      return 1;
    }
    else if (!one && !two) {
      return 0;
    }
    BindableRow it1 = (BindableRow)o1;
    BindableRow it2 = (BindableRow)o2;

    int x1 = it1.getIndex();
    int x2 = it2.getIndex();
    if (x1 < x2) {
      return -1;
    }
    else if (x1 > x2) {
      return 1;
    }
    return 0;
  }
}
