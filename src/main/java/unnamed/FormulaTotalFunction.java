/*
 * Sums one column of a table field and returns the total as a Double. The first argument must be a
 * field reference whose cell is a Table, otherwise the result is null. The column is either a
 * number counted from 1 or a name looked up with indexOf. When the second argument is a field
 * reference, its path, not its value, is used as the column name.
 */
package unnamed;

/**
 * Formel:<br>
 * =Total(table, column)<br>
 * Summe einer Tabellenspalte.
 */
public class FormulaTotalFunction extends FormulaFunction {

    public FormulaTotalFunction() {
    }

    public FormulaTotalFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new FormulaTotalFunction(arguments);
    }

    @Override
    public Object getValue() {
        Table table = tableOf(arguments[0]);
        Object column = arguments[1] instanceof FieldRef ? ((FieldRef) arguments[1]).getPath() : arguments[1].getValue();
        if (table == null || isNull(column)) {
            return null;
        }
        // columns are given by name or from 1
        int col = column instanceof Number ? ((Number) column).intValue() - 1 : table.indexOf(column.toString());
        // Column numbers of 0 or less map to an index below zero and yield null. For example,
        // Total(t, 3) reads index 2, while Total(t, 0) reads -1 and returns null.
        if (col < 0) {
            return null;
        }
        double total = 0.0;
        // Rows are read up to getMaxLength, so a table with no rows totals 0.0 rather than null.
        for (int row = 0; row < table.getMaxLength(); row++) {
            total += numberOf(table.getCellAt(row, col));
        }
        return new Double(total);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "Total";
    }

    @Override
    public String getSyntax() {
        return "Total(table, column)";
    }

    static Table tableOf(FormulaNode node) {
        if (node instanceof FieldRef && ((FieldRef) node).getCell() instanceof Table) {
            return (Table) ((FieldRef) node).getCell();
        }
        return null;
    }

    /**
     * A null cell or a value that is not a Number adds 0.0, so text cells do not break the sum.
     */
    static double numberOf(AbstractValue cell) {
        Object value = cell != null ? cell.getValue() : null;
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }
}
