package unnamed;

import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Table representation of the print options
 */
class ActionTable extends JTable {
  private final static Logger LOG = Logger.getLogger(ActionTable.class.getName());

  PrintOptionsTableModel model;

  // Constructors ------------------------------------------------------------

  /**
   * @param model the table model
   */
  public ActionTable(PrintOptionsTableModel model) {
    super(model);
    this.model = model;
  }


  // Overridings  ------------------------------------------------------------

  /**
   * Adds padding to the row height and, once the configuration is loaded and it is not the
   * canton version, enforces a minimum height derived from the base font size.
   *
   * @return row height
   */
  public int getRowHeight() {
    // The 4 pixels of padding always apply. With a base font of 10, the minimum height is
    // (int)(10*1.7) = 17.
    int rowHeight = super.getRowHeight() + 4;
    if (!AppConfig.isUninitialized() &&
      !AppConfig.getInstance().isKantonVersion()) {
      rowHeight = Math.max(rowHeight, (int)(FontSizes.baseFontSize * 1.7));
    }
    return rowHeight;
  }


  // Implementation details --------------------------------------------------

  public void configureColumns() {
    getColumnModel().getColumn(0).setPreferredWidth(450);
    getColumnModel().getColumn(1).setPreferredWidth(80);
    getColumnModel().getColumn(2).setPreferredWidth(80);
    // rebuild() returns the first column index after the fixed ones. Every column from there to
    // the end gets a width of 5.
    for (int i = model.rebuild(); i < model.getColumnCount(); i++) {
      getColumnModel().getColumn(i).setPreferredWidth(5);
    }
    MultiLineTableCellRenderer renderer = new MultiLineTableCellRenderer();
    int columnNum = getColumnModel().getColumnCount();
    for (int i = 0; i < columnNum; i++) {
      getColumnModel().getColumn(i).setHeaderRenderer(renderer);
    }
    getColumnModel().getColumn(0).setCellRenderer(new
      PaddedCellRenderer());
    CenteredCellRenderer c = new CenteredCellRenderer();
    getColumnModel().getColumn(1).setCellRenderer(c);
    getColumnModel().getColumn(2).setCellRenderer(c);
    
    // if the print settings allow manual selection, add listener for
    // double click on a row
    if (!PrintSettings2.getInstance().isSkipEmpty()) {
      addMouseListener(new ActionTableMouseListener(this));
    }
  }


  // Overridden cell editors and renderers -----------------------------------

  public TableCellEditor getCellEditor(final int row, final int col) {
    TableCellEditor editor = null;
    // The model is checked for null because JTable's constructor can ask for editors and renderers
    // before this.model is assigned.
    if (model != null) {
      editor = model.getCellEditor(row, col);
    }
    return (editor != null) ? editor : super.getCellEditor(row, col);
  }

  public TableCellRenderer getCellRenderer(final int row, final int col) {
    TableCellRenderer renderer = null;
    if (model != null) {
      renderer = model.getCellRenderer(row, col);
    }
    return (renderer != null) ? renderer : super.getCellRenderer(row, col);
  }

}
