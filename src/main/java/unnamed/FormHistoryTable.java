package unnamed;

import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.JTable;

/**
 * Table representation of the form selection
 */
public class FormHistoryTable extends JTable {
  private final static Logger LOG = Logger.getLogger(FormHistoryTable.class.getName());

  private FormHistoryTableModel model;

  public FormHistoryTable(FormHistoryTableModel tableModel) {
    super(tableModel);
    this.model = tableModel;
  }

  /**
   * Adds padding to the row height and, once the configuration is loaded and it is not the
   * canton version, enforces a minimum height derived from the base font size.
   *
   * @return row height
   */
  public int getRowHeight() {
    int rowHeight = super.getRowHeight() + 4;
    if (!AppConfig.isUninitialized()
      && !AppConfig.getInstance().isKantonVersion()) {
      rowHeight = Math.max(rowHeight,
        (int)(FontSizes.baseFontSize * 1.7));
    }
    return rowHeight;
  }

  public void configureColumns() {
    getColumnModel().getColumn(0).setPreferredWidth(300);
    getColumnModel().getColumn(1).setPreferredWidth(50);
    getColumnModel().getColumn(2).setPreferredWidth(50);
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

    // Selects the first row so that buildPrintData has a selected row. With an empty table,
    // getSelectedRow() stays -1.
    if (getRowCount() > 0) {
      getSelectionModel().setSelectionInterval(0, 0);
    }
  }

  public PrintSection buildPrintData(int page, Locale locale) {
    // Uses the selected row as is. Without a selection, -1 is passed to the model.
    return model.buildPrintData(getSelectedRow(), page, locale);
  }
}
