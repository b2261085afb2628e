package unnamed;

/**
 * Condition on a row of a destination table; rows that do not match are dropped after import.
 */
public interface RowPredicate {

	boolean matches(Table table, int row);
}
