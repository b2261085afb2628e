package unnamed;

/**
 * A source a dirty tracker listens to: a unit or a block of the unit tree.
 */
public interface Summand extends TreeItem {
}
