package unnamed;

/**
 * Having a single method, this can be implemented by a lambda.
 */
public interface ColumnVisitor {
    int count();
}
