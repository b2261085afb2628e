package unnamed;

/**
 * Pair matcher helper interface.
 */
public interface PairMatcher {
  /**
   * @param o1 the first item
   * @param o2 the second item
   * @return true if the two entries can be considered equal, false otherwise
   */
  boolean matches(ListEntry o1, ListEntry o2);
}
