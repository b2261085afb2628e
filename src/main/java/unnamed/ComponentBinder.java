package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * A table whose rows the user edits, inserts, deletes, copies, cuts and pastes, with buttons to
 * insert and delete rows. The rows are held by a {@link RowHandler}; the table shows them through
 * a {@link SpecialTable}, with one empty row after them in which typing adds a row.
 */
public class ComponentBinder extends JPanel {

    static final Logger logger = Logger.getLogger(ComponentBinder.class.getName());

    /** Background of the row of the selected cell. */
    static final Color activeRowColor = new Color(0xCCDDF2);

    /** Background of the row under the mouse. */
    static final Color hoverRowColor = new Color(0xE8EFF9);

    /**
     * The rows of the table: their cells (as a table model, which tells its listeners of every
     * change, added rows too), their state, and the row operations. A selection model names the
     * rows an operation applies to.
     */
    interface RowHandler extends TableModel {

        boolean isReadOnly();

        boolean isRowLocked(int row);

        boolean isRowDisabled(int row);

        boolean isRowHidden(int row);

        /** The row an insertion or paste at the given row goes to instead (a locked row moves it), or the row itself. */
        int adjustRowIndex(int row);

        void appendRow();

        /** Inserts an empty row before the selected row. */
        void insertRowAt(ListSelectionModel selection);

        void deleteRow(int row);

        void deleteRows(ListSelectionModel selection);

        Transferable copyRows(ListSelectionModel selection);

        /** Copies the selected rows, then deletes them. */
        Transferable cutRows(ListSelectionModel selection);

        /** Whether the clipboard contents are rows this table can take. */
        boolean acceptClipboard(Transferable contents);

        void pasteRows(Transferable contents, ListSelectionModel selection);
    }

    /** Gives the table its place in the focus order: the count, or -1 to leave it out. */
    interface FocusPosition {

        int getCount();
    }

    final RowHandler rowHandler;

    final FocusPosition rowCounter;

    /** Whether the table shows only horizontal lines between rows. */
    final boolean plainGrid;

    final SingleRowTableModel tableModel;

    final GuardedButton2 insertButton;

    final GuardedButton2 deleteButton;

    final GridTable table;

    /** A click on a row enables the buttons as that row allows. */
    final MouseListener mouseHandler = new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
            boolean enabled = isRowEnabled(ComponentBinder.this, table.rowAtPoint(e.getPoint()));
            insertButton.setEnabled(enabled);
            deleteButton.setEnabled(enabled);
        }
    };

    public ComponentBinder(RowHandler rowHandler, FocusPosition rowCounter, boolean plainGrid,
            String insertText, String deleteText) {
        super(new BorderLayout());
        this.rowHandler = rowHandler;
        this.rowCounter = rowCounter;
        this.plainGrid = plainGrid;
        tableModel = new SpecialTable(this);
        insertButton = new GuardedButton2(this, insertText);
        deleteButton = new GuardedButton2(this, deleteText);
        table = new GridTable(this);
        table.configure();

        insertButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                table.insertRow();
            }
        });
        deleteButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                table.deleteSelection();
            }
        });
        // The clipboard keys of the table work on whole rows.
        table.getActionMap().put("copy", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                table.copySelection();
            }
        });
        table.getActionMap().put("cut", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                table.cutSelection();
            }
        });
        table.getActionMap().put("paste", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (table.readClipboard()) {
                    table.pasteRows();
                }
            }
        });

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.setOpaque(false);
        buttons.add(insertButton);
        buttons.add(deleteButton);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    /** Releases the table's global key listener. */
    public void dispose() {
        table.removeListeners();
    }

    /**
     * Whether rows may be inserted and deleted at the row: the table is writable and the row is one
     * of its rows, neither locked nor disabled.
     */
    static boolean isRowEnabled(ComponentBinder binder, int row) {
        RowHandler handler = binder.rowHandler;
        return !handler.isReadOnly() && row >= 0 && row < handler.getRowCount() && !handler.isRowLocked(row)
                && !handler.isRowDisabled(row);
    }
}
