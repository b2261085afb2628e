package unnamed;

/**
 * Background of a {@link TableBorderPanel}.
 */
public enum TableBackground {

	NO_TABLE_BACKGROUND;
}
