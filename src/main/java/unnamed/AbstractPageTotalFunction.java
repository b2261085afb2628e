package unnamed;

/**
 * A formula function of two arguments, a table and one of its columns (by name or by index), whose
 * value is that of the column's total cell; subclasses say which cell that is.
 */
public abstract class AbstractPageTotalFunction extends FormulaFunction {

    protected AbstractPageTotalFunction() {
    }

    protected AbstractPageTotalFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    /**
     * The total cell of the column of the table, or null where there is none.
     */
    public abstract AbstractValue getColumnCell(Table table, int column);

    @Override
    public Object getValue() {
        FormulaNode tableRef = arguments[0];
        // An unknown column leaves its reference unresolved, so its path is taken as the name.
        Object column = arguments[1] instanceof FieldRef ? ((FieldRef) arguments[1]).getPath() : arguments[1].getValue();
        if (isNull(column) || !(tableRef instanceof FieldRef) || !(((FieldRef) tableRef).getCell() instanceof Table)) {
            return null;
        }
        Table table = (Table) ((FieldRef) tableRef).getCell();
        int columnNr = resolveColumnIndex(table, column);
        if (columnNr == -1) {
            return null;
        }
        AbstractValue cell = getColumnCell(table, columnNr);
        return cell == null ? null : cell.getValue();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    /**
     * The index of the column given by its index or its name; -1 for a column the table lacks.
     */
    protected int resolveColumnIndex(Table table, Object column) {
        int index;
        if (column instanceof Number) {
            index = ((Number) column).intValue();
        } else if (column instanceof String) {
            index = table.indexOf((String) column);
        } else {
            return -1;
        }
        return index >= 0 && index < table.getColumnCount() ? index : -1;
    }
}
