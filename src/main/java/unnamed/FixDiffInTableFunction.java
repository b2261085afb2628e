/*
 * FixDiffInTable(Total, Table, Column) runs the RoundSearchFunction search over a single table
 * column. It resolves the column by 1-based number or by name, gathers that column's cells in row
 * order, and passes them with the numeric total to findMatchingIndex. When the search returns a
 * row other than -1, the table fires row-changed and changed notifications. The formula value
 * itself is always null. collectReferences marks the table reference as quoted before the base
 * collection runs.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public class FixDiffInTableFunction extends RoundSearchFunction
{
    private static final Logger LOGGER = Logger.getLogger(FixDiffInTableFunction.class.getName());

    public FixDiffInTableFunction()
    {
    }

    public FixDiffInTableFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new FixDiffInTableFunction(arguments);
    }

    public void collectReferences(List refs)
    {
        // Index 1 holds the table argument.
        int i = 1; // Table

        if (arguments != null && arguments.length > i)
        {
            if (arguments[i] != null && arguments[i] instanceof FieldRef)
            {
                // mark the table reference as quoted
                ((FieldRef)arguments[i]).setQuoted(true);
            }
        }
        super.collectReferences(refs);
    }

    public Object getValue()
    {
        Object total = arguments[0].getValue();

        if (isNull(total) || !(total instanceof Number))
            return null;

        FormulaNode ref = arguments[1];
        Object path = null;

        // A FieldRef column argument contributes its path, so a column reference selects the
        // column by its path rather than by its current value.
        if (arguments[2] instanceof FieldRef) {
            path = ((FieldRef)arguments[2]).getPath();
        } else {
            path = arguments[2].getValue();
        }

        if (isNull(path))
            return null;

        if (ref instanceof FieldRef && (path instanceof Number || path instanceof String)) {
            FieldRef fr = (FieldRef) ref;
            AbstractValue cell = fr.getCell(); // e.g. T1.Charge

            if (cell instanceof Table) {
                Table table = (Table)cell;

                int column = -1;

                // Numeric columns are 1-based: 1 selects index 0, while 0 becomes -1 and is
                // handled as not found below.
                if (path instanceof Number)
                    column = ((Number)path).intValue()-1;
                else if (path instanceof String) {
                    column = table.indexOf((String)path);
                    // If the raw name is not found, the lookup is retried on the name returned by
                    // table.normalizeName.
                    if (column == -1) {
                        // retry with the normalized column name
                        column = table.indexOf( table.normalizeName((String)path) );
                    }
                }

                if (column == -1)
                {
                    System.out.println("WARN: 'FixDiffInTable' formula for table " + table.getName() +
                            " refers to a non-existing column (parameter " + path + ")");
                    return null;
                }

                // There is one entry per row up to getMaxLength, in row order, so the index
                // returned by the search is a row number.
                AbstractValue[] refs = new AbstractValue[table.getMaxLength()];

                for (int i = 0; i < table.getMaxLength(); i++)
                {
                    refs[i] = table.getCellAt(i, column);
                }

                int row = findMatchingIndex( ((Number)total).doubleValue(), refs);

                // A result of -1 skips both notifications.
                if (row!=-1) {
                   table.fireRowChanged(row, column);
                   table.fireChanged();
                }
            }
        }
        return null;
    }

    public String getName()
    {
       return "FixDiffInTable";
    }

    public String getSyntax()
    {
        return "FixDiffInTable(Total, Table, Column)";
    }
}
