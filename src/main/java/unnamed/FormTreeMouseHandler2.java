/*
 * Tracks the pointer over a FormTree and opens its context menus. Mouse moves write the hovered
 * row into the tree's hoveredRow, repaint the old and new rows, and set the main frame's cursor.
 * They also stop editing when the pointer leaves the edited path and hide a menu once the row
 * changes. Press and release events are deferred with invokeLater and, on a popup trigger, open an
 * add, delete or clear menu whose items call back into FormTree.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.tree.TreePath;

import com.beltavia.app.tool.MessageBox;

public class FormTreeMouseHandler2 extends MouseInputAdapter {
    private FormTree tree = null;
    private TreePath lastPath = null;
    private KeyboardPopupMenu popupMenu = null;
    private JMenuItem
        addMenuItem = null,
        deleteMenuItem = null;

    private int hoverRow = -1;
    /**
     * FormTree passes itself as both owner and tree, so both fields refer to the same component.
     */
    final FormTree owner;

    /**
     * Registers itself on tree at once; dispose undoes that.
     */
    public FormTreeMouseHandler2(FormTree o, FormTree tree) {
        super();
        owner = o;

        this.tree = tree;
        this.tree.addMouseMotionListener(this);
        this.tree.addMouseListener(this);
    }

    public void dispose() {
        if (tree != null) {
            tree.removeMouseMotionListener(this);
            tree.removeMouseListener(this);
            tree = null;
        }
        popupMenu = null;
        addMenuItem = null;
    }

    /***********************************************************************************************
     * @see MouseMotionListener
     **********************************************************************************************/
    public void mouseMoved(MouseEvent ev) {
        TreePath path = tree.getPathForLocation(ev.getX(), ev.getY());

        // Ending the edit when the path changes removes the add button editor from the row just
        // left.
        if (owner.isEditing() && !Objects.equals(lastPath, path)) {
            owner.stopEditing();

        }
        lastPath = path;
        int row = owner.getRowForLocation(ev.getX(), ev.getY());
        // Repaints the previous hover row first so that its highlight goes away.
        if (hoverRow != -1) owner.repaintRow(hoverRow);

        // A menu opened for one row is hidden when the pointer moves to another row or off all
        // rows (row -1).
        if (hoverRow != row && popupMenu != null) popupMenu.setVisible(false);


        if (row != -1) {
            owner.hoveredRow = row;
            owner.getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            owner.repaintRow(row);
            hoverRow = row;

        } else {
            owner.hoveredRow = -1;
            owner.getMainFrame().setCursor(null);
        }
    }

    /***********************************************************************************************
     * @see MouseListener
     **********************************************************************************************/
    public void mouseExited(MouseEvent ev) {
        // Does nothing when the exit point still maps to the hovered row; otherwise it clears
        // hover, editing, menu and cursor.
        int row = owner.getRowForLocation(ev.getX(), ev.getY());
        if(row != owner.hoveredRow) {
            owner.hoveredRow = -1;
            if (hoverRow != -1) owner.repaintRow(hoverRow);

            if (owner.isEditing()) owner.stopEditing();
            if (popupMenu != null) popupMenu.setVisible(false);
            owner.getMainFrame().setCursor(null);
        }
    }

    /**
     * Both press and release are checked because platforms differ on which of them reports the
     * popup trigger.
     */
    public void mousePressed(final MouseEvent ev) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                showPopupIfTrigger(ev);
            }
        });
    }

    public void mouseReleased(final MouseEvent ev) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                showPopupIfTrigger(ev);
            }
        });
    }

    void showPopupIfTrigger(MouseEvent ev) {
        // No menus are shown when AppConfig.isUsingU() is true.
        if (ev.isPopupTrigger() && !AppConfig.isUsingU()) showPopupMenu(ev);
    }

    private void showPopupMenu(MouseEvent ev) {
        int row = tree.getRowForLocation(ev.getX(), ev.getY());
        TreePath path = tree.getPathForLocation(ev.getX(), ev.getY());
        if (path == null) return;
        Object node = path.getLastPathComponent();

        // The first matching rule picks the menu: an entry needing a prompt gets add after its row
        // is expanded, a resolved entry whose parent is not a batch gets delete, one without a
        // definition child gets clear, and anything else gets none.
        if (node instanceof ItemTreeNode) {
            AssistantNode item = ((ItemTreeNode)node).getItem();
            if (item.needsPrompt()) {
                tree.expandRow(row);
                popupMenu = createAddMenu(item);
            } else if (item.isResolved() && !item.getParent().isBatch()) {
                tree.removeSelectionRow(row);
                popupMenu = createDeleteMenu(item);
            } else if (!item.hasDefinitionChild()) {
                popupMenu = createClearMenu(item);
            } else {
                popupMenu = null;
            }

            if (popupMenu != null) {
                // The menu opens above the pointer, so a press at y 200 with a menu 50 high shows
                // it at y 150.
                popupMenu.show(ev.getComponent(), ev.getX(), ev.getY() - popupMenu.getPreferredSize().height);
            }
        }
    }

    private JMenuItem createClearItem(final AssistantNode clearItem) {
        JMenuItem menuItem = new JMenuItem(owner.clearTooltip, owner.clearIcon);
        menuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                // The confirmation is deferred until the menu action has finished.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // Only answer 0 from the confirmation resets the item through
                        // FormTree.openForm.
                        int message = MessageBox.askConfirm(Messages.getMessage("Framework", "Message.Question.ClearPageValues.text"), 0);
                        if (0 == message) owner.openForm(clearItem);
                    }
                });
            }
        });

        return menuItem;
    }

    private KeyboardPopupMenu createClearMenu(AssistantNode clearItem) {
        KeyboardPopupMenu menu = new KeyboardPopupMenu();
        menu.add(createClearItem(clearItem));

        return menu;
    }

    /**
     * Keeps the created item in addMenuItem; its action runs later through invokeLater.
     */
    KeyboardPopupMenu createAddMenu(final AssistantNode node) {
        KeyboardPopupMenu menu = new KeyboardPopupMenu();

        addMenuItem = new JMenuItem(FormTree.ADD_TEXT, FormTree.ADD_ICON);
        menu.add(addMenuItem);
        addMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        owner.addNewDirectoryEntry(node);
                    }
                });
            }
        });

        return menu;
    }

    KeyboardPopupMenu createDeleteMenu(final AssistantNode node) {
        KeyboardPopupMenu menu = new KeyboardPopupMenu();

        // Childless entries also get a clear item, separated from the delete item.
        if (!node.hasChildren()) {
            menu.add(createClearItem(node));
            menu.addSeparator();
        }
        deleteMenuItem = new JMenuItem(FormTree.DELETE_TEXT, FormTree.DELETE_ICON);
        menu.add(deleteMenuItem);
        deleteMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        owner.deleteDirectoryEntry(node);
                    }
                });
            }
        });

        return menu;
    }
}
