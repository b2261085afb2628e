package unnamed;

/**
 * Steps through the holdings of a securities table for a dialog that edits them one after the
 * other.
 */
public interface JobExpenseRule {

    /**
     * Moves to the next row; false when there is none.
     */
    boolean next();

    boolean hasNext();

    boolean hasPrevious();

    /**
     * Appends a row to the table; false when the table takes no more rows.
     */
    boolean addNew();

    /**
     * Writes the current holding back to its row.
     */
    void commit();

    /**
     * The holding of the current row.
     */
    Holding getRule();

    int getIndex();
}
