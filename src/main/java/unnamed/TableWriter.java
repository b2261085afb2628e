/*
 * Writes rows one after another into a Table. addRow grows the table when needed, makes the next
 * row current, sets its flag and advances the index. setValue then fills columns of that current
 * row, and clearRemainingRows clears the flag and content of every row from the index to the
 * table's maximum length. A typical sequence is addRow and setValue calls per row, then
 * clearRemainingRows once. Static helpers turn numbers and dates into strings with DecimalFormat
 * or DateFormat and pass null through as null.
 */
package unnamed;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.logging.Logger;

public class TableWriter {
    private static final Logger logger = Logger.getLogger(TableWriter.class.getName());

    private final Table table;

    private ItemGroup currentRow;

    /**
     * Index of the next row to write; after addRow it is one past the current row.
     */
    private int rowIndex;

    public TableWriter(Table table) {
        this.table = table;
    }

    public void addRow() {
        // The row count is grown before getRow so that the current index exists.
        table.ensureRowCount(rowIndex + 1);
        currentRow = table.getRow(rowIndex);
        table.setRowFlagA(rowIndex, true);
        rowIndex++;
    }

    public void setValue(DataKey colId, Object value) {
        try {
            // Calling this before addRow, or with a column the row lacks, throws the
            // NullPointerException handled below.
            currentRow.getColumn(colId).assignValue(value);
        } catch (NullPointerException ex) {
            // Since rowIndex has already been advanced, the logged index is one past the row being
            // written.
            logger.warning("Invalid row index or unknown column id " + colId + " (table " + this.getTableModel()
                    + "[" + rowIndex + "])");
        }
    }

    public void setValueWithArgs(OptionField colId, TextFormatter args, Object... values) {
        setValue(colId, args.format(values));
    }

    public void setValueWithArgs(LabelField colId, TextFormatter args, Object... values) {
        setValue(colId, args.format(values));
    }

    public void setPrecisePercent(OptionField colId, Object value) {
        setValue(colId, formatPercentPrecise(value));
    }

    public void setPercent(OptionField colId, Object value) {
        setValue(colId, formatPercent(value));
    }

    public void setNumber(OptionField colId, Object value) {
        setValue(colId, formatNumber(value));
    }

    public static String formatPercentPrecise(Object number) {
        if (number != null) {
            // The percent pattern multiplies by 100: 0.123456 gives "12.3456%". A non-Number makes
            // DecimalFormat throw IllegalArgumentException.
            final DecimalFormat simpleFormat = new DecimalFormat("#0.0000%");
            return simpleFormat.format(number);
        }
        return null;
    }

    public static String formatPercent(Object number) {
        if (number != null) {
            // Two decimals after the multiply by 100, e.g. 0.075 gives "7.50%".
            final DecimalFormat simpleFormat = new DecimalFormat("#0.00%");
            return simpleFormat.format(number);
        }
        return null;
    }

    public static String formatPercentRange(Object number1, Object number2) {
        if (number1 != null) {
            // Two differing values are joined with a slash, e.g. 0.075 and 0.08 give
            // "7.50%/8.00%"; equal values or a missing second value show one percentage.
            if (number2 != null && !number1.equals(number2)) {
                return formatPercent(number1) + "/" + formatPercent(number2);
            } else {
                return formatPercent(number1);
            }
        } else {
            // With number1 null the result depends only on number2, so two nulls give null.
            return formatPercent(number2);
        }
    }

    public static String formatNumber(Object number) {
        if (number != null) {
            // No grouping separator and always two decimals: 1234.5 gives "1234.50".
            final DecimalFormat simpleFormat = new DecimalFormat("########0.00");
            return simpleFormat.format(number);
        }
        return null;
    }

    /**
     * An amount with thousands separators and two decimals, e.g. 12345.5 as 12,345.50 (the
     * separators of the default locale).
     */
    public static String formatAmount(Object number) {
        if (number != null) {
            final DecimalFormat simpleFormat = new DecimalFormat("#,##0.00");
            return simpleFormat.format(number);
        }
        return null;
    }

    public static String formatNumberRange(Object number1, Object number2) {
        if (number1 != null) {
            // Same slash rule as formatPercentRange, applied with formatNumber.
            if (number2 != null && !number1.equals(number2)) {
                return formatNumber(number1) + "/" + formatNumber(number2);
            } else {
                return formatNumber(number1);
            }
        } else {
            return formatNumber(number2);
        }
    }

    public static String formatDate(Object date) {
        if (date != null) {
            // Uses the default locale's default date style.
            final DateFormat simpleFormat = DateFormat.getDateInstance();
            return simpleFormat.format(date);
        }
        return null;
    }

    public void clearRemainingRows() {
        // Starts at the first row not written by addRow, so rows written in this pass are kept.
        for (int i = this.rowIndex; i < this.table.getMaxLength(); i++) {
            clearRow(i);
        }
    }

    protected void clearRow(int row) {
        this.table.setRowFlagA(row, false);
        this.table.clearRowAt(row);
    }

    public ItemGroup getRow() {
        return currentRow;
    }

    protected Table getTableModel() {
        return table;
    }
}
