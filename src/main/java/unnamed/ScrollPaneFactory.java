package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

/**
 * Creates the scroll panes of the dialogs' tables and texts, sized to show a given height of
 * their content.
 */
public final class ScrollPaneFactory {

    private ScrollPaneFactory() {
    }

    /**
     * A scroll pane over the view that asks for the given height of its content.
     */
    public static JScrollPane createScrollPane(JComponent view, int height) {
        return createScrollPane(view, height, false);
    }

    /**
     * A scroll pane over the view that asks for the given height of its content; with
     * horizontal true the content keeps its width and scrolls sideways when it is wider.
     */
    public static JScrollPane createScrollPane(JComponent view, int height, boolean horizontal) {
        JScrollPane pane = new JScrollPane(view);
        pane.setHorizontalScrollBarPolicy(horizontal ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
                : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        if (view instanceof JTable) {
            JTable table = (JTable) view;
            if (horizontal) {
                table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            }
            table.setPreferredScrollableViewportSize(new Dimension(table.getPreferredScrollableViewportSize().width, height));
        } else {
            Dimension d = view.getPreferredSize();
            pane.getViewport().setPreferredSize(new Dimension(d.width, height));
        }
        return pane;
    }

    public static JComponent create(JComponent view, int height) {
        return createScrollPane(view, height);
    }

    /**
     * The pane itself, with the scroll increment of the other panes.
     */
    public static JComponent create(JScrollPane pane) {
        pane.getVerticalScrollBar().setUnitIncrement(16);
        return pane;
    }

    /**
     * The pane in a panel that gives it all its room.
     */
    public static JComponent wrap(JScrollPane pane) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(create(pane), BorderLayout.CENTER);
        return panel;
    }

    /**
     * The height of the table's header and the given number of rows.
     */
    public static int getPreferredHeight(JTable table, int rows) {
        int header = table.getTableHeader() == null ? 0 : table.getTableHeader().getPreferredSize().height;
        return header + rows * table.getRowHeight();
    }
}
