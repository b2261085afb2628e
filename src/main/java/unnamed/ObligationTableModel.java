/*
 * Read-only Swing table model with a header row, six labelled rows and ten columns. Row 0 repeats
 * the column headers as cell values and column 0 holds the fixed labels. Every other cell shows a
 * percentage from getRemainingPercent, formatted with three decimals. Column headers are HTML,
 * translated through Messages2 and dated from the tax year in AppConfig.
 */
package unnamed;

import java.text.DecimalFormat;

import javax.swing.table.AbstractTableModel;

class ObligationTableModel extends AbstractTableModel {

    private int extraRows = 0;
    private final DecimalFormat percentFormat = new DecimalFormat("###0.000");
    private String[] labels;
    private final DecimalFormat yearFormat = new DecimalFormat("00");

    public ObligationTableModel() {
        super();
        initLabels();
    }

    private void initLabels() {
        labels = new String[6];
        labels[0] = "3/4 " + translate("UndHoeher");
        labels[1] = "5/8";
        labels[2] = "1/2";
        labels[3] = "3/8";
        labels[4] = "1/4";
        labels[5] = "1/8";
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getRowCount() {
        // One more than the number of labels, because getValueAt uses row 0 as the header row.
        return labels.length + 1;
    }

    public int getRowCountWithExtra() {
        // Unlike getRowCount, this leaves out the header row and adds extraRows instead.
        return labels.length + extraRows;
    }

    @Override
    public int getColumnCount() {
        return 10;
    }

    @Override
    public String getColumnName(int column) {
        if (column == 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("<html><center>");
            buffer.append(translate("Faelligkeit"));
            buffer.append("<br><br>%");
            buffer.append("</center></html>");

            return buffer.toString();
        } else {
            return buildColumnHeader(column);
        }
    }

    static String translate(String key) {
        return Messages2.getString("Framework", "KassenObligationen." + key + ".text");
    }


    private String buildColumnHeader(int index) {
        // Shifts to a zero-based period index. Period 0 runs from 01.01. to 30.06. of the tax year
        // plus one. Each later period n runs from 01.07. of the tax year plus n to 30.06. of the
        // tax year plus n plus one. Both years are printed as two digits after subtracting 2000.
        index--;
        StringBuffer buffer = new StringBuffer();
        buffer.append("<html><center>");
        if (index == 0) {
            buffer.append("01.01.");
        } else {
            buffer.append("01.07.");
        }
        buffer.append(yearFormat.format((AppConfig.getInstance().getTaxYear() + 1 - 2000 + index) - (index > 0 ? 1 : 0)));
        buffer.append(" - <br>30.06.");
        buffer.append(yearFormat.format(AppConfig.getInstance().getTaxYear() + 1 - 2000 + index));
        buffer.append("<br>%");
        buffer.append("</center></html>");

        return buffer.toString();
    }

    @Override
    public Object getValueAt(int row, int column) {
        if (row < 0)
            return null;
        if (row == 0)
            return getColumnName(column);
        // Table row 1 and table column 1 map to index 0 below, so the first label row and the
        // first date column show 100.
        if (column == 0)
            return labels[row - 1];
        else
            return percentFormat.format(getRemainingPercent(row - 1, column - 1));
    }

    public double getRemainingPercent(int row, int column) {
        double total = 100;
        double step = 0.125;
        // A row or column index of 0 gives 100; otherwise 0.125 × column × row is taken off, e.g.
        // row 2 and column 3 give 100 − 0.75 = 99.25, shown as 99.250.
        return (row == 0 || column == 0) ? total : total - step * column * row;
    }
}
