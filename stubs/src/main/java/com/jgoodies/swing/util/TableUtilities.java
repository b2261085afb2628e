package com.jgoodies.swing.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.util.TableUtilities}, which no
 * Maven repository serves. It holds only the members the project's files use.
 */
public final class TableUtilities {

    private static final int COLUMN_MARGIN = 6;

    private TableUtilities() {
    }

    /**
     * Sets each column's preferred width to the widest of its header and its cells.
     */
    public static void resizeColumnsToPreferredWidth(JTable table) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            TableColumn tableColumn = table.getColumnModel().getColumn(column);
            int width = 0;
            TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
            if (headerRenderer == null && table.getTableHeader() != null) {
                headerRenderer = table.getTableHeader().getDefaultRenderer();
            }
            if (headerRenderer != null) {
                Component header = headerRenderer.getTableCellRendererComponent(
                        table, tableColumn.getHeaderValue(), false, false, -1, column);
                width = header.getPreferredSize().width;
            }
            for (int row = 0; row < table.getRowCount(); row++) {
                Component cell = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
                width = Math.max(width, cell.getPreferredSize().width);
            }
            tableColumn.setPreferredWidth(width + COLUMN_MARGIN);
        }
    }
}
