/*
 * Shows a tax document's snapshots as a single-selection, read-only table. Its column count
 * depends on flag two, just as SnapshotTableModel's does. createComponent must be called to get
 * something to display. It installs the renderers, sizes the columns from sample strings and wraps
 * the table in nested scroll panes. SnapshotDialog calls selectLastRow and reload after it changes
 * the snapshot list.
 */
package unnamed;

import com.jgoodies.swing.util.UIFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

class SnapshotTable extends JTable
{
  private static final Logger logger = Logger.getLogger(SnapshotTable.class.getName());

  public SnapshotTable(AbstractTaxData doc)
  {
    super(new SnapshotTableModel(doc));
  }

  /**
   * Column indexes follow the model: four columns with flag two, otherwise two. The renderer setup
   * must branch the same way, or getColumn would ask for a column that does not exist. With flag
   * two, the name column keeps the default cell renderer.
   */
  private void configureColumns()
  {
    getTableHeader().setReorderingAllowed(false);

    // Any cell edit is ended when the table loses focus.
    putClientProperty("terminateEditOnFocusLost",
        Boolean.TRUE);
    setColumnSelectionAllowed(false);
    setRowSelectionAllowed(true);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    MultiLineTableCellRenderer  headerRenderer = new MultiLineTableCellRenderer();
    CenteredCellRenderer        renderer = new CenteredCellRenderer();

    if (Settings.getInstance().isFlagTwo())
    {
      getColumnModel().getColumn(0).setHeaderRenderer(headerRenderer);
      getColumnModel().getColumn(1).setHeaderRenderer(headerRenderer);
      getColumnModel().getColumn(2).setHeaderRenderer(headerRenderer);
      getColumnModel().getColumn(3).setHeaderRenderer(headerRenderer);

      getColumnModel().getColumn(0).setCellRenderer(renderer);
      getColumnModel().getColumn(1).setCellRenderer(renderer);
      getColumnModel().getColumn(2).setCellRenderer(renderer);
    }
    else
    {
      getColumnModel().getColumn(0).setHeaderRenderer(headerRenderer);
      getColumnModel().getColumn(1).setHeaderRenderer(headerRenderer);
      
      getColumnModel().getColumn(0).setCellRenderer(renderer);
      getColumnModel().getColumn(1).setCellRenderer(renderer);
    }
  }

  /**
   * Reports the table's full preferred size, so an enclosing scroll pane sizes its viewport to fit
   * every row and column.
   */
  @Override
  public Dimension getPreferredScrollableViewportSize()
  {
    return getPreferredSize();
  }

  /**
   * configureColumns runs before sizeColumns, so sizeColumn measures the multi-line header
   * renderer rather than the default one.
   */
  public JComponent createComponent() 
  {
    configureColumns();
    sizeColumns(2);

    // Width is the summed column widths plus 30 pixels. Height is ten rows plus one row margin.
    // The same size also fixes the preferred size of the wrapping panel.
    Dimension size = new Dimension(getPreferredSize().width + 30, 10 * getRowHeight() + getRowMargin());
    setPreferredScrollableViewportSize(size);

    JScrollPane scrollPane = UIFactory.createStrippedScrollPane(this);

    Color white = UIManager.getColor("window");

    scrollPane.getViewport().setOpaque(false);
    scrollPane.getViewport().setBackground(white);
    scrollPane.setOpaque(false);

    // Plain panels fill the corners beside the vertical scrollbar, which is always shown.
    scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel());
    scrollPane.setCorner(JScrollPane.LOWER_RIGHT_CORNER, new JPanel());
    
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JPanel panel = new JPanel(new GridLayout(0, 1))
    {
    	@Override
    	public void updateUI()
    	{
    		super.updateUI();
    		// The background is set again on every look-and-feel update, so the panel keeps the
    		// current "window" color.
    		setBackground(UIManager.getColor("window"));
    	}
    };
    panel.setPreferredSize(size);
    panel.setBorder(BorderFactory.createEmptyBorder());
    panel.add(scrollPane);
    return new JScrollPane(panel);
  }

  /**
   * fireTableDataChanged drops the selection, so the row is captured first and selected again
   * afterwards. When the table has become empty, the selection is cleared instead.
   */
  public void reload()
  {
    int row = getSelectedRow();
    ((AbstractTableModel)getModel()).fireTableDataChanged();
    if (row != -1 && getRowCount() > 0)
    {
      setRowSelectionInterval(row, row);
    }
    else
    {
      getSelectionModel().clearSelection();
    }
  }

  /**
   * Does nothing on an empty table. Otherwise it passes the last row index to
   * TableRows.scrollToRow and selects that row.
   */
  public void selectLastRow() 
  {
    if (getRowCount() > 0)
    {
      int row = getRowCount() - 1;
      TableRows.scrollToRow(this, row);
      setRowSelectionInterval(row, row);
    }
  }

  /**
   * Sample strings match the model's padded date format and name text, so each column is wide
   * enough for its widest value.
   */
  void sizeColumns(final int padding)
  {
    if (Settings.getInstance().isFlagTwo())
    {
      sizeColumn(0, "00", padding);
      sizeColumn(1, " 00.00.0000 00:00:00 ", padding);
      sizeColumn(2, " 00.00.0000 00:00:00 ", padding);
      sizeColumn(3, " AAAAAAAA-BBBB-CCCC-DDDD-EEEEEEEEEEEE ", padding);
    } 
    else
    {
      sizeColumn(0, " 00.00.0000 00:00:00 ", padding);
      sizeColumn(1, " AAAAAAAA-BBBB-CCCC-DDDD-EEEEEEEEEEEE ", padding);
    }
  }

  /**
   * Width is the larger of the header's preferred width and a JLabel holding the sample, plus
   * padding on both sides. Example: header 60, sample 120, padding 2 gives 124.
   */
  private void sizeColumn(int index, String contents, int padding)
  {
    DefaultTableColumnModel model = (DefaultTableColumnModel)getColumnModel();
    TableColumn column = model.getColumn(index);
    int width = 0;
    
    TableCellRenderer renderer = column.getHeaderRenderer();
    if (renderer == null)
    {
      renderer = getTableHeader().getDefaultRenderer();
    }
    Component comp = renderer.getTableCellRendererComponent(this, 
      column.getHeaderValue(), false, false, 0, 0);
    width = Math.max(width, comp.getPreferredSize().width);

    JLabel label = new JLabel(contents);
    Dimension preferredSize = label.getPreferredSize();
    column.setPreferredWidth(Math.max(width, preferredSize.width) + 2 * padding);
  }
}
