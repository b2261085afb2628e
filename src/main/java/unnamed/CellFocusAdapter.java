/*
 * Tracks which grid cell of the owning panel has keyboard focus. When focus arrives, it records
 * the cell's row and column in the panel, selects that row, drops any multi-row selection and
 * repaints the affected areas, then marks the panel focused. When focus is lost, the panel's focus
 * state is cleared only if focus moved to a component outside the panel.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.List;

class CellFocusAdapter extends FocusAdapter {
    private int row;
    private int column;

    final FieldGroupPanel owner;

    public CellFocusAdapter(FieldGroupPanel fieldGroupPanel, int rowNum, int colNum) {
        super();
        owner = fieldGroupPanel;
        row = rowNum;
        column = colNum;
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        if (owner.dataSource == null) {
            return;
        }

        // A cell built with row and column both -1 never changes the panel's focus position or
        // selection.
        if (row == -1 && column == -1) {
            return;
        }

        owner.focusRow = row;
        owner.focusCol = column;
        if (owner.rowSelection.isSelected()) {
            // The previously focused row is repainted first so its highlight is redrawn before
            // focusRow moves on.
            Rectangle rRow = owner.getCurrentRowBounds();
            if (rRow != null) {
                owner.repaint(rRow);
            }
        }

        owner.selectRow(owner.getRow(owner.focusRow).getRowNumber());
        // The selection is cleared only when focus came from another component. The bounds are
        // read before clearSelection so the rows that lose their highlight can still be repainted.
        if ((focusEvent.getOppositeComponent() != null) && (!owner.selection.isSelectionEmpty())) {
            List rects = owner.getSelectedRowBounds();
            owner.clearSelection();
            for(Rectangle r : (List<Rectangle>)rects) {
                owner.repaint(r);
            }
        }

        owner.repaint(owner.getCurrentRowBounds());
        owner.setFocusState(true, null);
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (!owner.isInside(e.getOppositeComponent())) {
            owner.setFocusState(false, e.getOppositeComponent());
        }
    }
}
