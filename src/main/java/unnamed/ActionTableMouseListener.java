package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Handles double clicks in the action table.
 */
class ActionTableMouseListener extends MouseAdapter {
  final ActionTable table;

  ActionTableMouseListener(ActionTable table) {
    super();
    this.table = table;
  }

  public void mouseClicked(MouseEvent evt) {
    // Reacts only to a left-button double click.
    if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
      int selRow = table.rowAtPoint(evt.getPoint());
      int selCol = table.columnAtPoint(evt.getPoint());

      // Notify the model. But only if mouse is clicked on the first column.
      if (selCol == 0) {
        // rowAtPoint can return -1 for a click below the last row, and that value is passed on
        // unchanged.
        table.model.toggleRow(selRow);
      }
    }
  }
}
