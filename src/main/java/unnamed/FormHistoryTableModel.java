package unnamed;

import com.beltavia.app.tool.MainModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Table model to access a client's forms
 */
public class FormHistoryTableModel extends ItemTableModel {
  private final static Logger LOG = Logger.getLogger(FormHistoryTableModel.class.getName());

  // configuration of the print requests (true if the corresponding page has to be printed)
  private List<boolean[]> rowFlags = new ArrayList<boolean[]>();
  private boolean singleSelection;
  private MainModule context;

  /**
   * @param context the print context
   * @param caption caption prefix
   * @param onlySubmitted true if only the current form should be shown
   */
  public FormHistoryTableModel(MainModule context, String caption, boolean onlySubmitted) {
    // reload() runs after both fields are set, because fillRows() reads singleSelection.
    super(caption, false);
    this.context = context;
    this.singleSelection = onlySubmitted;
    reload();
  }

  /**
   * @return the print context
   */
  protected MainModule getPrintService() {
    return context;
  }

  /**
   * Reloads the forms and initializes the model flags for each page of each form
   */
  protected void reload() {
    super.reload();
    // One flag array per row, in row order, sized to the page count. Every flag starts false,
    // meaning no page is printed.
    rowFlags.clear();
    for (FormItem item : getRows()) {
      boolean[] r = new boolean[getPageCount(item)];
      rowFlags.add(r);
      @SuppressWarnings({"unused"}) boolean[] value = null;
    }
  }

  /**
   * @param item
   * @return the number of pages in the form
   */
  protected int getPageCount(FormItem item) {
    // Pages are counted from the master form when there is one. A null item has 0 pages.
    return (item != null ? (item.getMaster() != null ? item.getMaster().getItemCount() :
      item.getItemCount()) : 0);
  }

  /**
   * Filters the loaded forms
   */
  protected void fillRows() {
    List<FormItem> filteredItems = new ArrayList<FormItem>();
    // In single mode only the current form is shown, or nothing if there is none. Otherwise only
    // enabled forms are kept.
    if (singleSelection) {
      FormItem item = getFormList().getSelected();
      if (item != null) {
        filteredItems.add(item);
      }
    }
    else {
      for (FormItem item : getRows()) {
        if (item.isEnabled()) {
          filteredItems.add(item);
        }
      }
    }
    // Clears and refills the same list in place, so the new contents are collected in a separate
    // list first.
    getRows().clear();
    getRows().addAll(filteredItems);
  }

  /**
   * @return always 3
   */
  public int getColumnCount() {
    return 3;
  }

  /**
   * @param row
   * @return an array with boolean values indicating which pages shall be printed
   */
  public boolean[] getRowFlags(int row) {
    // Returns the live array, so changes to it change the model's flags.
    return rowFlags.get(row);
  }

  /**
   * @param row
   * @return the full name of the form
   */
  public String getFormName(int row) {
    return getRow(row).getFullName();
  }

  /**
   * @param row
   * @return the code (effective name) of the form
   */
  public String getFormCode(int row) {
    return getRow(row).getEffectiveName();
  }

  /**
   * @param column
   * @return the localized column header
   */
  public String getColumnName(int column) {
    switch (column) {
      case 0:
        return getText("FormName");
      case 1:
        return getText("Status");
      case 2:
        return getText("When");
      default:
        return "";
    }
  }

  /**
   * @param row
   * @param col
   * @return always false (cells are not editable)
   */
  public boolean isCellEditable(int row, int col) {
    return false;
  }

  /**
   * @param row
   * @param column
   * @return the value of the specified cell
   */
  public Object getValueAt(int row, int column) {
    FormItem item = getRow(row);
    if (item == null) {
      return null;
    }
    switch (column) {
      case 0:
        return item.getTitle();
      case 1:
        return getStatusText(item);
      case 2:
        return getDateText(item);
      default:
        return null;
    }
  }

  /**
   * Creates a print output from the specified row/page
   *
   * @param row
   * @param page
   * @param locale
   * @return output with exactly one page
   */
  public PrintSection buildPrintData(int row, int page, Locale locale) {
    PrintSection psOutput = new PrintSection();
    FormItem fiSelected = getRow(row);
    // The document is found from the selected form's names and tag. The page itself comes from the
    // A4 variant when one exists.
    DocumentHandle dh = getPrintService().findForm(fiSelected.getEffectiveName(), fiSelected.getFullName(),
      fiSelected.getTag(), locale, PaperSize.A4);
    // use the A4 variant of the form if there is one
    FormItem fiItem = fiSelected;
    FormItem fiOrig = fiSelected.getOriginalForMode(PaperSize.A4);
    if (fiOrig != null) {
      fiItem = fiOrig;
    }
    psOutput.addPage(dh, fiItem, page);
    // The title shows the page numbered from 1, e.g. page 0 gives "Name - 1".
    psOutput.setTitle(getRow(row).getFullName() + " - " + (page + 1));
    return psOutput;
  }
}
