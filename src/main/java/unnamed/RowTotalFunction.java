/*
 * Formula function that sums one row of a table. The first argument gives the table and the second
 * a one-based row number, and the cells of that row are added up after numberOf converts each one.
 */
package unnamed;

/**
 * Formel:<br>
 * =RowTotal(table, row)<br>
 * Summe einer Tabellenzeile.
 */
public class RowTotalFunction extends FormulaFunction {

    public RowTotalFunction() {
    }

    public RowTotalFunction(FormulaNode[] arguments) {
        super(arguments);
        // Both arguments are required; if one is missing, construction stops with an Error that
        // carries the syntax.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new RowTotalFunction(arguments);
    }

    @Override
    public Object getValue() {
        Table table = FormulaTotalFunction.tableOf(arguments[0]);
        Object row = arguments[1].getValue();
        if (table == null || !(row instanceof Number)) {
            return null;
        }
        // rows are given from 1
        int r = ((Number) row).intValue() - 1;
        // Row 0 becomes -1 and gives null. Any row at or beyond getMaxLength also gives null
        // rather than a total.
        if (r < 0 || r >= table.getMaxLength()) {
            return null;
        }
        double total = 0.0;
        // Only the columns below getMinLength are summed.
        for (int col = 0; col < table.getMinLength(); col++) {
            total += FormulaTotalFunction.numberOf(table.getCellAt(r, col));
        }
        return new Double(total);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "RowTotal";
    }

    @Override
    public String getSyntax() {
        return "RowTotal(table, row)";
    }
}
