package unnamed;

/**
 * A position over the lines of a table: the current line and whether there are lines before or
 * after it.
 */
public interface CalculationRule {
    boolean hasNextRow();

    boolean hasPreviousRow();

    int getRowIndex();
}
