package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for handling checkable attachments
 */
public class AttachmentTableModel extends AbstractTableModel {

  private final static Logger LOG = Logger.getLogger(AttachmentTableModel.class.getName());

  private List rows;
  private Boolean[] checks;

  /**
   * @param table the source of the data
   * @param section print section to filter for (only sections with same print section are shown)
   */
  public AttachmentTableModel(AttachmentList table, byte section) {
    initRows(table, section);
  }

  /**
   * Initializes the table data from the given source and print section. Loads the print dialog settings to determine
   * the default state of the checkbox for selecting the attachment for printing, it is set according to those settings.
   *
   * @param table
   * @param section
   */
  private void initRows(AttachmentList table, byte section) {
    // The checks array is sized to the filtered rows and indexed in parallel with them, so both
    // must be rebuilt together.
    rows = table.filterByFlag(section);
    checks = new Boolean[rows.size()];
    boolean skipEmpty = PrintSettings2.getInstance().isSkipEmpty();
    boolean printAll = PrintSettings2.getInstance().isPrintAll();
    // Every checkbox starts checked when either skip-empty or print-all is set, and unchecked
    // otherwise.
    boolean checkDefault = skipEmpty || printAll;
    for (int i = 0; i < checks.length; ++i) {
      checks[i] = new Boolean(checkDefault);
    }
    fireTableDataChanged();
  }

  /**
   * @return number of rows
   */
  public int getRowCount() {
    return rows.size();
  }

  /**
   * @return always 3
   */
  public int getColumnCount() {
    return 3;
  }

  /**
   * @param column
   * @return the localized column header
   */
  public String getColumnName(int column) {
    switch (column) {
      case 0:
        return localize("AttachmentsName");
      case 1:
        return localize("StatusPrinted");
      case 2:
        return " ";

      default:
        return null;
    }
  }

  /**
   * @param row
   * @param column
   * @return the value of the specified cell
   */
  public Object getValueAt(int row, int column) {
    switch (column) {
      case 0:
        return rowAt(row).getDisplayName();
      case 1:
        return formatDate(row);
      case 2:
        return checks[row];
      default:
        return null;
    }
  }

  /**
   * @param row
   * @return the attachment in the specified row
   */
  private Attachment rowAt(int row) {
    return (Attachment)rows.get(row);
  }

  /**
   * @param row
   * @return the formatted date for the attachment in the specified row, or an empty string
   */
  private String formatDate(int row) {
    Date d = rowAt(row).getExpiryDate();
    return d != null ? StringUtils.formatDate(d) : "";
  }

  /**
   * Sets the check-state of the specified attachment 
   *
   * @param value
   * @param row
   * @param col
   */
  public void setValueAt(Object value, int row, int col) {
    if (col == 2) {
      // Stores the value only for the checkbox column, with no table event fired. The value must
      // be a Boolean or the cast throws.
      checks[row] = (Boolean)value;
    }
  }

  /**
   * @param row
   * @param col
   * @return true if the specified cell is the check box, false otherwise
   */
  public boolean isCellEditable(int row, int col) {
    // With skip-empty set, no cell can be edited, so the checkboxes keep their initial checked
    // state.
    if (PrintSettings2.getInstance().isSkipEmpty()) {
      return false;
    }
    return (col == 2);
  }

  /**
   * Sets the state of all checkboxes at once
   *
   * @param state
   */
  public void setAllChecked(boolean state) {
    for (int i = 0; i < checks.length; i++) {
      checks[i] = new Boolean(state);
    }
    fireTableDataChanged();
  }

  public void checkAll() {
    setAllChecked(true);
  }

  /**
   * Adds all attachments to the specified print section
   *
   * @param output
   */
  public void addAllTo(PrintSection output) {
    for (Object row : rows) {
      output.addAttachment((Attachment)row);
    }
  }

  /**
   * @param msg
   * @return the localized string for the specified key
   */
  private final String localize(String msg) {
    return Messages.getText("Framework", "dlgPrintAll." + msg + ".text");
  }

}
