package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * The yield table of a security form: a header with one caption per column of the row view above
 * the view itself. Column i is the view's control i, named by the control's path (the table's
 * column name). Columns are hidden and captioned through here; the view's control row calls
 * refresh() after each change of its rows.
 * <p>
 * Given a table model (the rows its builder mapped), initialize() also builds the binding's panel:
 * a table on that model, optionally sortable and editable, with footer rows under it that share
 * its columns: totals rows summing the numeric columns, a gratis row summing them over the rows
 * that have a bonus share, and labels put into single columns of a footer row. Components added
 * with addComponent follow the view's columns (see SegmentLayout).
 */
public class ErtragBinding {

    private ExtendedValueController calcEngine;
    private ComponentPane view;
    private JPanel component;
    private JPanel header;
    private List<String> columnNames = new ArrayList<String>();
    private List<JLabel> captions = new ArrayList<JLabel>();

    private TableModel model;
    private boolean editable;
    private boolean sortable;
    private JTable table;
    private DefaultTableModel footerModel;
    private List<FooterRow> footerRows = new ArrayList<FooterRow>();
    private TableModelListener footerUpdater;
    private JPanel panel;
    private List<JComponent> components = new ArrayList<JComponent>();
    private ComponentAdapter resizeListener;

    public ErtragBinding(ExtendedValueController calcEngine, ComponentPane view) {
        this.calcEngine = calcEngine;
        this.view = view;
        ControlRowPanel row = (ControlRowPanel) view;
        // the row view draws its controls under their captions (built without a page, it holds them only)
        row.setLayout(new GridLayout(1, 0));
        header = new JPanel(new GridLayout(1, 0));
        header.setOpaque(false);
        for (int i = 0; row.getControl(i) != null; i++) {
            FormControl control = row.getControl(i);
            columnNames.add(control.getControlPath());
            // the column's title (a builder's table names its columns so), else the control's label
            String title = ((TableControl) row.getStyle()).getColumnInfo(i).getName();
            JLabel caption = new JLabel(StringUtils.isNotBlank(title) ? title
                    : StringUtils.emptyIfBlank(control.getStyle().getLabel()), SwingConstants.CENTER);
            captions.add(caption);
            header.add(caption);
            row.add((Component) control);
        }
        component = new JPanel(new BorderLayout());
        component.setOpaque(false);
        component.add(header, BorderLayout.NORTH);
        component.add(row, BorderLayout.CENTER);
    }

    public JComponent getComponent() {
        return component;
    }

    /** Sets the layout mode of the view's table (1 = one row, drawn with its grid). */
    public void setMode(int mode) {
        ((TableControl) ((ControlRowPanel) view).getStyle()).setLayoutMode(mode);
    }

    /** Shows or hides the caption and control of column index; an index of -1 is ignored. */
    public void setColumnVisible(int index, boolean visible) {
        if (index < 0 || index >= captions.size())
            return;
        captions.get(index).setVisible(visible);
        ((JComponent) ((ControlRowPanel) view).getControl(index)).setVisible(visible);
    }

    /** Sets the caption of the column with the given name; an unknown name is ignored. */
    public void setColumnLabel(String columnName, String text) {
        int index = columnNames.indexOf(columnName);
        if (index != -1)
            captions.get(index).setText(text);
    }

    /** Called by the view after its rows changed: lays out and repaints the table. */
    public void refresh() {
        if (model instanceof AbstractTableModel) {
            ((AbstractTableModel) model).fireTableDataChanged();
        }
        layoutSegments();
        component.revalidate();
        component.repaint();
    }

    /** Takes the view out of the component; the engine stays with its holder. */
    public void release() {
        if (model != null && footerUpdater != null) {
            model.removeTableModelListener(footerUpdater);
        }
        model = null;
        footerUpdater = null;
        if (panel != null) {
            panel.removeAll();
            panel = null;
        }
        table = null;
        footerModel = null;
        footerRows.clear();
        components.clear();
        if (component != null) {
            component.removeAll();
            component = null;
        }
        captions.clear();
        columnNames.clear();
        if (view != null && resizeListener != null) {
            ((JComponent) view).removeComponentListener(resizeListener);
        }
        resizeListener = null;
        view = null;
        calcEngine = null;
    }

    /** The rows the binding's table shows; set before initialize. */
    public void setModel(TableModel model) {
        if (this.model != null && footerUpdater != null) {
            this.model.removeTableModelListener(footerUpdater);
            model.addTableModelListener(footerUpdater);
        }
        this.model = model;
        if (table != null) {
            table.setModel(model);
            if (sortable) {
                table.setRowSorter(new TableRowSorter<TableModel>(model));
            }
            updateFooter();
        }
    }

    /** Whether cells of the table may be edited (where the model allows it); set before initialize. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** Whether the table's rows can be sorted by clicking a column header; set before initialize. */
    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    /**
     * Builds the table on the model, the footer under it (sharing the table's columns) and the
     * panel holding both; the footer follows each change of the model.
     */
    public void initialize() {
        table = new JTable(model) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return editable && super.isCellEditable(row, column);
            }
        };
        if (sortable) {
            table.setRowSorter(new TableRowSorter<TableModel>(model));
        }
        footerModel = new DefaultTableModel() {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        JTable footer = new JTable(footerModel, table.getColumnModel());
        footer.setFocusable(false);
        footer.setRowSelectionAllowed(false);
        footer.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable footerTable, Object value, boolean selected, boolean focused, int row, int column) {
                super.getTableCellRendererComponent(footerTable, value, false, false, row, column);
                Font font = footerTable.getFont();
                setFont(footerRows.get(row).bold ? font.deriveFont(Font.BOLD) : font);
                setHorizontalAlignment(value instanceof Number ? SwingConstants.RIGHT : SwingConstants.LEFT);
                return this;
            }
        });
        footerUpdater = new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                updateFooter();
            }
        };
        model.addTableModelListener(footerUpdater);

        panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(table.getTableHeader(), BorderLayout.NORTH);
        panel.add(table, BorderLayout.CENTER);
        panel.add(footer, BorderLayout.SOUTH);
        updateFooter();
    }

    /** Adds a footer row with the label in its first column and the sums of the numeric columns. */
    public void addTotalsRow(String label, boolean bold) {
        addFooterRow(label, bold, false);
    }

    /** Adds a footer row with the sums of the numeric columns over the rows with a bonus share. */
    public void addGratisRow(String label) {
        addFooterRow(label, false, true);
    }

    /** Puts the text (or number) into the given column of the last footer row, in place of its sum. */
    public void addLabelAt(Object text, int column) {
        footerRows.get(footerRows.size() - 1).labels.put(column, text);
        updateFooter();
    }

    /** Selects the given row of the model; a row the model does not have is ignored. */
    public void setSelectedRow(int row) {
        if (row >= 0 && row < model.getRowCount()) {
            int viewRow = table.convertRowIndexToView(row);
            table.getSelectionModel().setSelectionInterval(viewRow, viewRow);
        }
    }

    /**
     * Registers a component laid out by its caller under the view: a SegmentLayout is given the
     * bounds of each of the view's columns whenever the view is resized or refreshed.
     */
    public void addComponent(JComponent extra) {
        if (components.isEmpty()) {
            resizeListener = new ComponentAdapter() {
                @Override
                public void componentResized(ComponentEvent e) {
                    layoutSegments();
                }
            };
            ((JComponent) view).addComponentListener(resizeListener);
        }
        components.add(extra);
        layoutSegments();
    }

    /** The panel with the table and its footer rows (null before initialize). */
    public JComponent getPanel() {
        return panel;
    }

    private void addFooterRow(String label, boolean bold, boolean gratis) {
        FooterRow row = new FooterRow(bold, gratis);
        row.labels.put(0, label);
        footerRows.add(row);
        updateFooter();
    }

    /** Recomputes the footer rows from the model's rows. */
    private void updateFooter() {
        if (footerModel == null) {
            return;
        }
        int columns = model.getColumnCount();
        int bonusColumn = -1;
        for (int c = 0; c < columns; c++) {
            if (PayoutColumn.colBonusShare.getUnit().equals(model.getColumnName(c))) {
                bonusColumn = c;
            }
        }
        Object[][] data = new Object[footerRows.size()][columns];
        for (int r = 0; r < footerRows.size(); r++) {
            FooterRow row = footerRows.get(r);
            for (int c = 0; c < columns; c++) {
                if (row.labels.containsKey(c)) {
                    data[r][c] = row.labels.get(c);
                } else if (Number.class.isAssignableFrom(model.getColumnClass(c))) {
                    data[r][c] = sum(c, row.gratis ? bonusColumn : -1, row.gratis);
                }
            }
        }
        footerModel.setDataVector(data, new Object[columns]);
        if (panel != null) {
            panel.revalidate();
            panel.repaint();
        }
    }

    /** Sum of the column over all rows, or (onlyBonus) over the rows with a bonus share. */
    private BigDecimal sum(int column, int bonusColumn, boolean onlyBonus) {
        BigDecimal total = BigDecimal.ZERO;
        for (int r = 0; r < model.getRowCount(); r++) {
            if (onlyBonus && (bonusColumn < 0 || !hasBonusShare(model.getValueAt(r, bonusColumn)))) {
                continue;
            }
            Object value = model.getValueAt(r, column);
            if (value instanceof BigDecimal) {
                total = total.add((BigDecimal) value);
            } else if (value instanceof Number) {
                total = total.add(BigDecimal.valueOf(((Number) value).doubleValue()));
            }
        }
        return total;
    }

    private static boolean hasBonusShare(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && StringUtils.isNotBlank(value.toString());
    }

    /** Gives each registered SegmentLayout the bounds of the view's columns. */
    private void layoutSegments() {
        if (view == null) {
            return;
        }
        ControlRowPanel row = (ControlRowPanel) view;
        for (JComponent extra : components) {
            if (extra instanceof SegmentLayout) {
                for (int i = 0; row.getControl(i) != null; i++) {
                    ((SegmentLayout) extra).layoutSegment(i, ((JComponent) row.getControl(i)).getBounds());
                }
            }
        }
    }

    /** A footer row: its fixed texts by column, its font, and whether it sums bonus-share rows only. */
    private static final class FooterRow {
        final boolean bold;
        final boolean gratis;
        final Map<Integer, Object> labels = new HashMap<Integer, Object>();

        FooterRow(boolean bold, boolean gratis) {
            this.bold = bold;
            this.gratis = gratis;
        }
    }
}
