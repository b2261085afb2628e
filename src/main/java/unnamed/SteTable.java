/*
 * Displays SteTableModel rows, and a click on a text cell toggles that row's checked flag through
 * the model. refresh sets shared header renderers and widths for the six columns, and
 * selectRowStartingWith serves the dialog's prefix search.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Implements the table of
 * tax declarations.
 */
class SteTable extends StyledTable {

    final SelectSteDialog owner;

    public SteTable(SelectSteDialog owner, SteTableModel tableModel) {
        super(tableModel);

        this.owner = owner;
        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                ((SteTableModel) getModel()).toggleRow(rowAtPoint(evt.getPoint()), columnAtPoint(evt.getPoint()));
            }
        });
    }

    @Override
    public void refresh() {
        MultiLineTableCellRenderer blr = new MultiLineTableCellRenderer();
        getColumnModel().getColumn(0).setHeaderRenderer(blr);
        getColumnModel().getColumn(1).setHeaderRenderer(blr);
        getColumnModel().getColumn(2).setHeaderRenderer(blr);
        getColumnModel().getColumn(3).setHeaderRenderer(blr);
        getColumnModel().getColumn(4).setHeaderRenderer(blr);
        getColumnModel().getColumn(5).setHeaderRenderer(blr);

        getColumnModel().getColumn(0).setPreferredWidth(40);
        getColumnModel().getColumn(1).setPreferredWidth(250);
        getColumnModel().getColumn(2).setPreferredWidth(180);
        getColumnModel().getColumn(3).setPreferredWidth(60);
        getColumnModel().getColumn(4).setPreferredWidth(350);
        getColumnModel().getColumn(5).setPreferredWidth(60);
    }

    /**
     * Selects the first match only, and leaves the selection cleared if nothing matches. Example:
     * cell " Abc" becomes "abc", which starts with the lowered search "ab".
     */
    public void selectRowStartingWith(int column, String text) {
        clearSelection();
        for (int row = 0; row < getRowCount(); row++) {
            String cell = (String) getValueAt(row, column);
            // cell values carry a leading space for display
            if (cell != null && cell.trim().toLowerCase().startsWith(text.toLowerCase())) {
                setRowSelectionInterval(row, row);
                break;
            }
        }
    }
}
