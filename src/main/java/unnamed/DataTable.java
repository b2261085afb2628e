/*
 * Swing table for the transfer dialog, one row per record of the dialog's source. A click on a
 * data column flips that row's active flag through the model. refresh sets the header renderers
 * and widths of the seven columns, and selectRowByPrefix highlights the first row matching the
 * search text.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DataTable extends StyledTable {

    final DataTransferDialog owner;

    public DataTable(DataTransferDialog owner, DataTableModel tableModel) {
        super(tableModel);
        this.owner = owner;

        // rowAtPoint and columnAtPoint give -1 outside cells; toggleSelection ignores those and
        // column 0, whose checkbox goes through the model's setValueAt instead.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                ((DataTableModel) getModel()).toggleSelection(rowAtPoint(e.getPoint()), columnAtPoint(e.getPoint()));
            }
        });
    }

    @Override
    public void refresh() {
        // One renderer instance is shared by all seven headers.
        MultiLineTableCellRenderer mltcr = new MultiLineTableCellRenderer();
        getColumnModel().getColumn(0).setHeaderRenderer(mltcr);
        getColumnModel().getColumn(1).setHeaderRenderer(mltcr);
        getColumnModel().getColumn(2).setHeaderRenderer(mltcr);
        getColumnModel().getColumn(3).setHeaderRenderer(mltcr);
        getColumnModel().getColumn(4).setHeaderRenderer(mltcr);
        getColumnModel().getColumn(5).setHeaderRenderer(mltcr);
        getColumnModel().getColumn(6).setHeaderRenderer(mltcr);

        getColumnModel().getColumn(0).setPreferredWidth(40); // Select

        getColumnModel().getColumn(1).setPreferredWidth(60); // Nr
        getColumnModel().getColumn(2).setPreferredWidth(150); // Kurzbez
        getColumnModel().getColumn(3).setPreferredWidth(200); // Name

        getColumnModel().getColumn(4).setPreferredWidth(130); // Vorname
        getColumnModel().getColumn(5).setPreferredWidth(60); // PLZ
        getColumnModel().getColumn(6).setPreferredWidth(200); // Ort

    }

    /**
     * Selects only the first match: prefix "mü" selects the first row holding "Müller" even if
     * later rows match too. The cast needs a String column, so column 0 (Boolean) must not be
     * passed.
     */
    public void selectRowByPrefix(int column, String prefix) {
        clearSelection();

        // go through every row
        for (int i = 0; i < getRowCount(); i++) {
            String s = (String) getValueAt(i, column);
            if (s == null) {
                continue;
            }

            // make the compare all-lowercase to allow finding uppercase too
            if (s.toLowerCase().startsWith(prefix.toLowerCase())) {
                // found it
                setRowSelectionInterval(i, i);
                break;
            }
        }
    }
}
