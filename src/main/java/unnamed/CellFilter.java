package unnamed;

/**
 * Condition on a row of an imported source table; rows that do not match are not copied.
 */
public interface CellFilter {

	boolean matches(TableFormField source, int row);
}
