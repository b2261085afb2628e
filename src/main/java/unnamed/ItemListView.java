package unnamed;

/**
 * The column layout (schema) of a table as a view hands it on.
 */
public interface ItemListView {
}
