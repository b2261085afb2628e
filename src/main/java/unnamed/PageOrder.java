package unnamed;

/**
 * For page merge, a sequence, specifying the page order and a direction (forward or backward), is
 * required.
 *
 */
public class PageOrder {

  /**
   * Order of pages for page merging, created only through the two factory methods.
   */
  private final int[] sequence;
  private final boolean reversed;

  /**
   * Erzeugt ein Tupel für die Seitenreihenfolge. Instanzen werden nur über die statischen Methoden erzeugt.
   */
  private PageOrder(int[] sequence, boolean reversed) {
    this.sequence = sequence;
    this.reversed = reversed;
  }


  public static PageOrder defaultOrder() {
    return new PageOrder(new int[]{4, 3, 2, 1}, false);
  }

  public static PageOrder alternateOrder() {
    return new PageOrder(new int[]{3, -1, 1}, true);
  }

  /**
   * Indices past the sequence yield -1.
   */
  public int valueAt(int i) {
    if (i < sequence.length) {
      return sequence[i];
    } else {
      return -1;
    }
  }

  public boolean isReversed() {
    return reversed;
  }

  /**
   * 2 for the reversed order, 4 otherwise.
   */
  public int getStep() {
    return isReversed() ? 2 : 4;
  }

}
