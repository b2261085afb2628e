package unnamed;

/**
 * The source of the index (row, entry) a value stands at; a form module is one, and a value keeps
 * one as its context. Having a single method, this can be implemented by a lambda.
 */
public interface ColumnVisitor {
    int getIndex();
}
