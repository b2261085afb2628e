package unnamed;

/**
 * A value as a column of a table row hands it out.
 */
public interface ColumnInfo extends ValueRecord {
}
