/*
 * Renders each grid cell centered with two pixels of side padding and picks colors by position.
 * Row 0 and column 0 get the header color, and the cell at the table's selected row and column
 * gets the selection colors. Other cells get the table background, with odd rows tinted when
 * DeductionTable.enabledFlag is false.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

class DeductionCellRenderer extends DefaultTableCellRenderer {
  private static Color rowColor    = new Color( 241, 239, 226);
  /**
   * This is static, so enabledFlag is read once when this class loads; later changes to the flag
   * do not affect it.
   */
  private static Color headerColor = DeductionTable.enabledFlag ? new Color( 248, 250, 251) : UIManager.getColor( "ToolTip.background");

  public DeductionCellRenderer() {
    setHorizontalAlignment( SwingConstants.CENTER);
    setBorder( BorderFactory.createEmptyBorder( 0, 2, 0, 2));
  }

  @Override
  public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {
    if( value != null && value instanceof String) {
      setText( (String)value);
    }

    if( rowIndex == 0 || vColIndex == 0) {
      // First row and column are headers
      setBackground( headerColor);
      setForeground(table.getForeground());
    } else {
      // The isSelected argument is ignored here, so only the single cell at the selected row and
      // column is highlighted.
      if( table.getSelectedRow() == rowIndex && table.getSelectedColumn() == vColIndex) {
        // Selected cell
        setBackground( table.getSelectionBackground());
        setForeground( table.getSelectionForeground());
      } else {
        // Not selected cell
        setBackground( table.getBackground());
        if( !DeductionTable.enabledFlag && rowIndex % 2 != 0) {
          // Gray rows
          setBackground( rowColor);
        } else {
          setBackground( table.getBackground());
        }
        setForeground( table.getForeground());
      }
    }
    return this;
  }
}
