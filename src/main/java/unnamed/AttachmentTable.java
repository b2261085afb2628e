package unnamed;

import java.util.logging.Logger;

import javax.swing.JTable;

/**
 * Table representation of attachments selection
 */
public class AttachmentTable extends JTable {
  private final static Logger LOG = Logger.getLogger(AttachmentTable.class.getName());

  /**
   * @param tableModel
   */
  public AttachmentTable(AttachmentTableModel tableModel) {
    super(tableModel);
  }

  /**
   * Adds padding to the row height and, once the configuration is loaded and it is not the
   * canton version, enforces a minimum height derived from the base font size.
   *
   * @return row height
   */
  public int getRowHeight() {
    int rowHeight = super.getRowHeight() + 4;
    if (!AppConfig.isUninitialized() &&
      !AppConfig.getInstance().isKantonVersion()) {
      rowHeight = Math.max(rowHeight, (int)(FontSizes.baseFontSize * 1.7));
    }
    return rowHeight;
  }

  /**
   * Initializes the column sizes and renders and editors
   */
  public void configureColumns() {
    getColumnModel().getColumn(0).setPreferredWidth(800);
    getColumnModel().getColumn(1).setPreferredWidth(100);
    // The checkbox column uses a single CheckBoxCellEditor object as both its renderer and its
    // editor.
    getColumnModel().getColumn(2).setPreferredWidth(50);
    MultiLineTableCellRenderer renderer = new MultiLineTableCellRenderer();
    int columnNum = getColumnModel().getColumnCount();
    for (int i = 0; i < columnNum; i++) {
      getColumnModel().getColumn(i).setHeaderRenderer(renderer);
    }
    getColumnModel().getColumn(0).setCellRenderer(new PaddedCellRenderer());
    getColumnModel().getColumn(1).setCellRenderer(new CenteredCellRenderer());
    CheckBoxCellEditor checkBoxEditor = new CheckBoxCellEditor();
    getColumnModel().getColumn(2).setCellRenderer(checkBoxEditor);
    getColumnModel().getColumn(2).setCellEditor(checkBoxEditor);
  }

}
