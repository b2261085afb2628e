package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

/**
 * Table for selecting forms to print
 */
public class PrintFormTable extends StyledTable {
  private final static Logger LOG = Logger.getLogger(PrintFormTable.class.getName());

  /**
   * @param model the table model
   */
  public PrintFormTable(final FormSelectionModel model) {    
    super(model);
    // Every single click toggles the row, and toggleSelection ignores the checkbox column and
    // positions outside the table.
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        model.toggleSelection(rowAtPoint(e.getPoint()),
          columnAtPoint(e.getPoint()));
      }
    });
  }

  /**
   * Sets the column widths and the renderers of the date and status columns
   */
  public void refresh() {
    // Requires at least four columns. Widths are preferences that the table layout can scale.
    getColumnModel().getColumn(0).setPreferredWidth(30);
    getColumnModel().getColumn(1).setPreferredWidth(800);
    getColumnModel().getColumn(2).setPreferredWidth(130);
    getColumnModel().getColumn(3).setPreferredWidth(130);
    CenteredCellRenderer c = new CenteredCellRenderer();
    getColumnModel().getColumn(2).setCellRenderer(c);
    getColumnModel().getColumn(3).setCellRenderer(c);
  }
}
