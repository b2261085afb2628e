/*
 * Shows a grid over an ObligationTableModel whose row 0 and column 0 are headers. Body columns
 * stand for years after the tax year, and body rows for deductions in reverse order. Selecting a
 * body cell pushes its year, deduction index and two remaining-percent amounts into linked fields,
 * which are set through setIntListeners or setDateListeners. selectCell maps a year and a
 * deduction index back to a cell. configureColumns expects at least ten columns.
 */
package unnamed;

import java.awt.Cursor;
import java.util.GregorianCalendar;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

import com.beltavia.app.tool.AppRuntime;

class DeductionTable extends JTable {

  // When false, odd rows get a separate background color.
  static boolean enabledFlag = AppConfig.getInstance().isNotKantonVersion();

  /**
   * These fields are filled by valueChanged. Both setters replace the target and both amount
   * fields, so the last setter call decides them.
   */
  private RoundedNumberField intListener = null;
  private DateField          dateListener = null;
  private SearchComboBox     selectionTarget = null;
  private RoundedNumberField firstAmountListener = null;
  private RoundedNumberField secondAmountListener = null;

  public DeductionTable( ObligationTableModel model) {
    super(model);
    setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR));
    setColumnSelectionAllowed( true);
    setRowSelectionAllowed( true);
    // JTable already listens to row selection; listening to column selection as well means a move
    // within the same row also reaches valueChanged.
    getColumnModel().getSelectionModel().addListSelectionListener( this);
  }

  public void setIntListeners( RoundedNumberField integerListener, SearchComboBox target, RoundedNumberField firstAmount, RoundedNumberField secondAmount) {
    intListener = integerListener;
    selectionTarget = target;
    firstAmountListener = firstAmount;
    secondAmountListener = secondAmount;
  }

  public void setDateListeners( DateField dateListener, SearchComboBox target, RoundedNumberField firstAmount, RoundedNumberField secondAmount) {
    this.dateListener = dateListener;
    selectionTarget = target;
    firstAmountListener = firstAmount;
    secondAmountListener = secondAmount;
  }

  public void configureColumns() {
    setTableHeader( null);
    DeductionCellRenderer r = new DeductionCellRenderer();
    getColumnModel().getColumn( 0).setCellRenderer( r);
    getColumnModel().getColumn( 1).setCellRenderer( r);
    getColumnModel().getColumn( 2).setCellRenderer( r);
    getColumnModel().getColumn( 3).setCellRenderer( r);
    getColumnModel().getColumn( 4).setCellRenderer( r);
    getColumnModel().getColumn( 5).setCellRenderer( r);
    getColumnModel().getColumn( 6).setCellRenderer( r);
    getColumnModel().getColumn( 7).setCellRenderer( r);
    getColumnModel().getColumn( 8).setCellRenderer( r);
    getColumnModel().getColumn( 9).setCellRenderer( r);
    // Rows grow by a truncated tenth, so 16 pixels become 17; row 0 then gets three times that
    // height, 51.
    setRowHeight( (int)(super.getRowHeight() * 1.1));
    setRowHeight( 0, getRowHeight() * 3);
  }

  public int totalRowHeight() {
    int total = 0;
    int rowCount;
    if( AppRuntime.isJava7OrLater()) {
      rowCount = getRowCount();
    } else {
      // Without the last row
      rowCount = getRowCount() - 1;
    }
    for( int i = 0; i < rowCount; ++i) {
      total += getRowHeight( i);
    }
    return total;
  }

  public double selectedAmount( boolean first) {
    int row = getSelectedRow();
    int col = getSelectedColumn();
    if( row == 0 || col == 0) return 0.0;
    // Drops the header row and column. The first flag shifts the model column by one, so cell (3,
    // 2) reads (2, 2) when first is true and (2, 1) when it is false.
    return ((ObligationTableModel)getModel()).getRemainingPercent( row - 1, col - 1 + (first ? 1 : 0));
  }

  @Override
  public void valueChanged( ListSelectionEvent e) {
    super.valueChanged( e);
    int row = getSelectedRow();
    int col = getSelectedColumn();
    // Stops on a header cell, and also when nothing is selected, where the index is -1.
    if (row <= 0 || col <= 0) {
      return;
    }

    if (intListener == null && dateListener == null) {
      return;
    }

    if (intListener != null) {
      // Column n stands for the tax year plus n, so with tax year Y, column 3 gives Y + 3.
      intListener.setValueFromObject(new Integer(AppConfig.getInstance().getTaxYear() + col));
    }

    if (dateListener != null) {
      int year = AppConfig.getInstance().getTaxYear() + col;
      dateListener.setValueOrClear( new GregorianCalendar( year, 0, 1).getTime()); // Jan 1
    }

    // Row numbers are inverted
    int deductionIndex = ((ObligationTableModel)getModel()).getRowCountWithExtra() - row;
    selectionTarget.setSelectedIndex( deductionIndex);
    firstAmountListener.setValueFromObject( new Double( selectedAmount( true)));
    secondAmountListener.setValueFromObject( new Double( selectedAmount( false)));
  }

  public void selectFirstRow() {
    setRowSelectionInterval( 0, 0);
  }

  public void selectCell( int year, int deductionIndex) {
    // Reverses the mapping used in valueChanged. changeSelection fires the selection listeners, so
    // valueChanged then fills the linked fields for a body cell.
    int col = year - AppConfig.getInstance().getTaxYear();
    // Row numbers are inverted
    int row = ((ObligationTableModel)getModel()).getRowCountWithExtra() - deductionIndex;
    // A year equal to the tax year gives column 0, a header column; it passes this check, but
    // valueChanged ignores it. A cell out of range falls back to the header row.
    if( col >= 0 && col < getColumnCount() && row >= 0 && row < getRowCount()) {
      changeSelection( row, col, false, false);
    } else {
      selectFirstRow();
    }
  }

  /**
   * Marks the cell of the year and deduction index, like a selection by the user.
   */
  public void markCellAt( int year, int deductionIndex) {
    selectCell( year, deductionIndex);
  }

  /**
   * Takes the mark away; the header row is selected again.
   */
  public void clearMarkedCell() {
    selectFirstRow();
  }
}
