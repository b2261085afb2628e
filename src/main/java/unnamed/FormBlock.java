package unnamed;

/**
 * A block of the unit tree: it holds units, child blocks and, where it is repeatable, entries.
 */
public interface FormBlock extends IndexedTreeNode, Summand {
}
