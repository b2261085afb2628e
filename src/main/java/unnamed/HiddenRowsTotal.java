/*
 * Supplies a page-total formula with the cell that holds the total of a table column's hidden
 * rows, taken from the table's memento.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class HiddenRowsTotal extends AbstractPageTotalFunction {
    private static final Logger LOG = Logger.getLogger(HiddenRowsTotal.class.getName());

    public HiddenRowsTotal() {
    }

    public HiddenRowsTotal(FormulaNode[] parms) {
        super(parms);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        return new HiddenRowsTotal(parms);
    }

    @Override
    public AbstractValue getColumnCell(Table table, int col) {
        // Any failure in the memento, column or total lookup, including runtime errors, is logged
        // with the table and column and turned into a null cell instead of propagating.
        try {
            return table.getMemento().getColumn(col).getHiddenRowsTotal();
        } catch (Throwable e) {
            LOG.log(Level.WARNING, "failed to provide hidden rows total. table=" + table + ", column=" + col, e);
            return null;
        }
    }

    @Override
    public String getName() {
        return "HiddenRowsTotal";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "table, column" + ")";
    }

}
