package unnamed;

/**
 * One row (group of cells) of a table as a view hands it on.
 */
public interface ItemGroupView {
}
