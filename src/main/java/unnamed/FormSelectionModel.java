package unnamed;

import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.print.attribute.standard.OrientationRequested;

/**
 * Table model with selectable forms
 */
public class FormSelectionModel extends RenderedTableModel {
  private final static Logger LOG = Logger.getLogger(FormSelectionModel.class.getName());

  private MainModule context;
  private List<FormSelection> rows = new ArrayList<FormSelection>();

  /**
   * @param context print context for looking up the forms
   */
  public FormSelectionModel(MainModule context) {
    this.context = context;
    // Marks every inherited renderer as selected by default before the rows are loaded.
    for (int i = 0; i < renderers.length; ++i) {
      renderers[i].setDefaultSelected(true);
    }
    // Rows are filled once, here. Later changes to the form list only show after a new model is
    // built.
    loadForms();
  }

  /**
   * @return the number of select-able forms
   */
  public int getRowCount() {
    return rows.size();
  }

  /**
   * @return always 4
   */
  public int getColumnCount() {
    return 4;
  }

  /**
   * @param row
   * @param column
   * @return true if it is the first column, false otherwise
   */
  public boolean isCellEditable(int row, int column) {
    return column == 0;
  }

  /**
   * @param row
   * @param column
   * @return the checkbox or the appropriate field value
   */
  public Object getValueAt(int row, int column) {
    // Throws for a row outside 0..getRowCount()-1, because the list does not check the index.
    FormSelection sel = (FormSelection)rows.get(row);
    switch (column) {
      case 0:
        return new Boolean(sel.getSelected());
      case 1:
        return sel.getForm().getTitle();
      case 2:
        return statusText(sel.getForm());
      case 3:
        return dateText(sel.getForm());
      default:
        return null;
    }
  }

  /**
   * Applies the value to the model (only the checkbox is editable)
   * @param value
   * @param row
   * @param column
   */
  public void setValueAt(Object value, int row, int column) {
    FormSelection sel = (FormSelection)rows.get(row);
    if (column == 0) {
      // Only column 0 is written, and its value must be a Boolean or the cast throws.
      sel.setSelected(((Boolean)value).booleanValue());
      fireTableCellUpdated(row, column);
    }
  }

  /**
   * Returns the logical type of the specified column
   *
   * @param column
   * @return the column type
   */
  public int getColumnType(int column) {
    // Column 0 returns a different logical type from the text columns 1 to 3. Any other index
    // falls back to the text type.
    switch (column) {
      case 0:
        return 5;
      case 1:
        return 3;
      case 2:
        return 3;
      case 3:
        return 3;
      default:
        return 3;
    }
  }

  /**
   * Returns the localized column header for the specified column
   *
   * @param column
   * @return A string, only the first column returns an empty header
   */
  public String getColumnName(int column) {
    switch (column) {
      case 0:
        return "";
      case 1:
        return localize("Column.FormName");
      case 2:
        return localize("Column.Status");
      case 3:
        return localize("Column.Datum");
      default:
        return "";
    }
  }

  /**
   * @param item
   * @return the localized printed or entered status text
   */
  protected String statusText(FormItem item) {
    return item.isHighlighted() ? localize("StatusPrinted") :
      localize("StatusEntered");
  }

  /**
   * @param item
   * @return the date of the last modification, or the current date if not set
   */
  protected String dateText(FormItem item) {
    Date date = item.getLastModified();
    if (date == null) {
      date = new Date();
    }
    return StringUtils.formatDate(date);
  }

  /**
   * @param msg
   * @return the localized version of the message (framework localization file)
   */
  private String localize(String msg) {
    return Messages.getString("Framework", "DlgPrintDuplexA3." + msg + ".text");
  }

  /**
   * Selects exactly the forms which are not yet printed
   */
  public void invertSelection() {
    for (FormSelection item : rows) {
      item.setSelected(!item.getForm().isHighlighted());
    }
    fireTableDataChanged();
  }

  /**
   * Sets the selection state of all items
   *
   * @param state
   */
  public void setAllSelected(boolean state) {
    for (FormSelection item : rows) {
      item.setSelected(state);
    }
    fireTableDataChanged();
  }

  /**
   * Toggles the selection of the form in the specified row
   *
   * @param row
   * @param column
   */
  public void toggleSelection(int row, int column) {
    if ((column > 0) && (column < getColumnCount())) {
      if ((row >= 0) && (row < getRowCount())) {
        FormSelection sel = (FormSelection)rows.get(row);
        sel.setSelected(!sel.getSelected());
        // Only the checkbox cell changed, so only column 0 is repainted.
        fireTableCellUpdated(row, 0);
      }
    }
  }

  /**
   * Loads the complete forms and creates the selection items from them
   */
  private void loadForms() {
    // Only complete forms become rows. Forms already printed start out unselected.
    rows.clear();
    for (FormItem item : context.getContext().getFormListHolder().getFormList().getFlatList()) {
      if (item.isComplete()) {
        rows.add(new FormSelection(item, !item.isHighlighted()));
      }
    }
  }

  /**
   * @return true if any form is selected
   */
  public boolean hasSelection() {
    for (FormSelection item : rows) {
      if (item.getSelected()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Builds the print request array for the enabled forms
   *
   * @param items
   * @param locale
   * @return the print requests for the selected forms with an enabled print setting
   */
  public PrintSectionWithOrientation[] buildPrintRequests(List<FormPrintSetting> items, Locale locale) {
    List<PrintSectionWithOrientation> res = new ArrayList<PrintSectionWithOrientation>();
    for (FormSelection sel : rows) {
      if (sel.getSelected()) {
        FormItem fi = sel.getForm();

        // Find the enabled print setting for the form
        FormPrintSetting ps = null;
        for (FormPrintSetting iterSetting : items) {
          if (iterSetting.getFormName().equalsIgnoreCase(fi.getEffectiveName())
            && iterSetting.isPrintOnOriginal()) {
            ps = iterSetting;
            break;
          }
        }
        // ignore this one here if there are no settings or this isn't needed
        if (ps == null || !ps.isPrintOnOriginal()) {
          continue;
        }

        PrintSectionWithOrientation section = new PrintSectionWithOrientation();
        section.setName(fi.getEffectiveName());
        section.setLabel(fi.getFullName());
        section.setIndex(ps.getTrayIndex());
        // The document is looked up before the A3 variant replaces fi, so it stays tied to the
        // selected form's names and tag. Pages and page count come from the variant.
        DocumentHandle dh = context.findForm(fi.getEffectiveName(), fi.getFullName(), fi.getTag(),
          locale, PaperSize.A3);
        // use the A3 variant of the form if there is one
        FormItem fiOrig = fi.getOriginalForMode(PaperSize.A3);
        if (fiOrig != null) {
          fi = fiOrig;
        }
        for (int iPage = 0; iPage < fi.getItemCount(); ++iPage) {
          section.addPage(dh, fi, iPage);
        }
        if (fi.isReadyToPrint()) {
          // Extra pages are the page count minus one, e.g. 3 pages give 2. A form with no pages
          // would give -1.
          section.setExtraPages(fi.getItemCount() - 1);
        }
        // forms with at most two pages keep the orientation of the document's
        // first page, larger forms are printed in landscape
        if (fi.getItemCount() <= 2) {
          // Reads page 0 of the document view, so the document must have at least one page.
          section.setOrientation(dh.getView().getPage3(0).getOrientation());
        }
        else {
          section.setOrientation(OrientationRequested.LANDSCAPE);
        }

        res.add(section);
      }
    }
    return res.toArray(new PrintSectionWithOrientation[]{});
  }

  /**
   * Builds the print data
   *
   * @param items
   * @return a print section with all selected forms for printing
   */
  public PrintSection buildPrintData(List<FormPrintSetting> items) {
    PrintSection printData = new PrintSection();
    for (FormSelection sel : rows) {
      if (sel.getSelected()) {
        FormItem fi = sel.getForm();
        // Forms with print-on-original set go through buildPrintRequests instead, so each selected
        // form ends up in exactly one of the two outputs.
        if (!hasDuplexOverride(items, fi)) {
          for (int iPage = 0; iPage < fi.getItemCount(); ++iPage) {
            printData.addPage(context.findForm(fi.getEffectiveName(), fi.getFullName(),
              null), fi, iPage);
          }
          if (fi.isReadyToPrint()) {
            printData.setExtraPages(fi.getItemCount() - 1);
          }
        }
      }
    }
    return printData;
  }

  /**
   * Read duplex flag for a form from the specified print settings
   *
   * @param items
   * @param fi
   * @return true if the form is to be printed on duplex a3
   */
  private boolean hasDuplexOverride(List<FormPrintSetting> items, FormItem fi) {
    for (FormPrintSetting iterSetting : items) {
      if (iterSetting.getFormName().equalsIgnoreCase(fi.getEffectiveName())) {
        return iterSetting.isPrintOnOriginal();
      }
    }
    return false;
  }

}
