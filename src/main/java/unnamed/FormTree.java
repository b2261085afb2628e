/*
 * A Swing tree of form pages that keeps the dialog navigator's current form in step with the
 * selected row and lets rows add or delete directory entries. FormTreeCellEditor paints every row
 * and turns factory-created rows into add buttons, whose clicks come back to actionPerformed.
 * FormTreeMouseHandler2 writes hoveredRow and opens context menus that call back into the
 * package-private directory methods. Selection changes reach valueChanged, which defers the switch
 * to a FormSelectionTask. Call dispose once when the tree is discarded; afterwards form is null
 * and the helpers are detached.
 */
package unnamed;

import com.jgoodies.swing.ExtTree;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.MainModule;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class FormTree extends ExtTree implements ActionListener, TreeSelectionListener {
    private static final Logger LOGGER = Logger.getLogger(FormTree.class.getName());
    /**
     * Shared with FormTreeMouseHandler2, which builds its add and delete menu items from these
     * icons and texts.
     */
    static final ImageIcon
        ADD_ICON = IconLoader.loadIcon("dir.addEntryPlus.icon"),
        DELETE_ICON = IconLoader.loadIcon("dir.deleteEntryMinus.icon");

    static final String
        ADD_TEXT = Messages.getMessage("Framework", "FormsTree.AddForm.text"),
        DELETE_TEXT = Messages.getMessage("Framework", "FormsTree.DeleteForm.text");

    /**
     * Copied from the "clearFormValues" action so that the mouse handler's clear menu item looks
     * like that action.
     */
    final ImageIcon clearIcon;
    final String clearTooltip;

    private FormTreeCellEditor treeCellHandler = null;
    private FormTreeMouseHandler2 mouseHandler = null;

    private DialogNavigator form;

    public FormTree(TreeNode root, DialogNavigator form) {
        super(root);

        this.form = form;

        putClientProperty("JTree.lineStyle", "Angled");
        setRootVisible(false);
        setShowsRootHandles(true);

        getSelectionModel().resetRowSelection();
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        addSelectionListener();

        // The handler registers itself as mouse and motion listener on this tree in its own
        // constructor.
        mouseHandler = new FormTreeMouseHandler2(this, this);

        // One object serves as both renderer and editor; editing must be enabled so the add button
        // on factory-created rows can take clicks.
        treeCellHandler = new FormTreeCellEditor(this);
        setCellRenderer(treeCellHandler);
        setCellEditor(treeCellHandler);

        setEditable(true);
        setFocusCycleRoot(true);
        setFocusable(false);

        // The action manager must hold "clearFormValues"; a null action would throw on the next
        // line.
        Action clearAction = form.getContext().getActionManager().getAction("clearFormValues");
        clearIcon = (ImageIcon)clearAction.getValue("smallMenuIcon");
        clearTooltip = (String)clearAction.getValue(Action.SHORT_DESCRIPTION);
    }

    public void setForm(DialogNavigator form) {
        this.form = form;
    }

    /**
     * Detaches the helpers before the model is emptied; each helper reference is nulled, so a
     * repeat call skips them.
     */
    public void dispose() {
        if (treeCellHandler != null) {
            treeCellHandler.dispose();
            treeCellHandler = null;
        }

        if (mouseHandler != null) {
            mouseHandler.dispose();
            mouseHandler = null;
        }
        removeSelectionListener();
        clearModel();
        form = null;
    }

    public void updateUI() {
        super.updateUI();
        // Re-applies the current selection after the new UI delegate is installed, then installs a
        // fresh FormTreeCellRenderer3, whose constructor re-reads the selection colour from the
        // current UIManager.
        setSelectionPath(getSelectionPath());
        setCellRenderer(new FormTreeCellRenderer3());
    }

    public void collapseAll() {
        // The listener is off while collapsing, so selection changes caused by the collapse do not
        // open a form.
        removeSelectionListener();
        // Runs from the last row upward because collapsing a row removes the rows below it, which
        // would shift indexes still to be visited.
        for (int i = (getRowCount() - 1); i >= 0; i--) {
            collapseRow(i);
        }
        addSelectionListener();
    }

    public void scrollRectToVisible(Rectangle rect) {
        // Keeps the view at the left edge by honouring only the vertical part of the request, so
        // (120, 40, 80, 16) becomes (0, 40, 80, 16).
        super.scrollRectToVisible(new Rectangle(0, rect.y, rect.width, rect.height));
    }

    public int getHoveredRow() {
        // Written by FormTreeMouseHandler2; -1 means the pointer is over no row.
        return hoveredRow;
    }

    void openForm(AssistantNode clearItem) {
        form.getContext().getMainModule().resetItem(clearItem);
    }

    void repaintRow(int row) {
        // getRowBounds gives null for a row outside the tree, and that row is skipped.
        Rectangle rowBounds = getRowBounds(row);
        if (rowBounds != null) repaint(rowBounds);
    }

    public int[] getExpandedRows() {
        ArrayList expandedRows = new ArrayList();
        // getExpandedDescendants answers null when the root path itself is not expanded, which
        // leaves the result empty.
        Enumeration rows = getExpandedDescendants(new TreePath(getModel().getRoot()));
        if (rows != null) {
            while (rows.hasMoreElements()) {
                expandedRows.add(rows.nextElement());
            }
        }

        int[] res = new int[expandedRows.size()];
        for (int i = 0; i < res.length; i++) {
            // A path hidden under a collapsed ancestor maps to -1.
            res[i] = getRowForPath((TreePath)expandedRows.get(i));
        }
        // Ascending order suits expandRows: expanding a row only shifts the rows below it, so
        // replaying from the top gives each saved index the same path it had when recorded, and
        // parents open before their children.
        Arrays.sort(res);
        return res;
    }

    public void expandRows(int[] expandedRows) {
        // A null array is ignored; indexes are used in the given order, so pass the sorted output
        // of getExpandedRows.
        if (expandedRows == null) return;
        for (int i = 0; i < expandedRows.length; i++) {
            expandRow(expandedRows[i]);
        }
    }

    private void clearModel() {
        // The casts require a BaseTreeNode root and a DefaultTreeModel; items are cleared before
        // the children are dropped and the root is set to null.
        BaseTreeNode root = (BaseTreeNode)getModel().getRoot();
        disposeNodes(root);
        root.removeAllChildren();
        ((DefaultTreeModel)getModel()).setRoot(null);
    }

    /**
     * Walks the subtree depth first and calls clearItem on every ItemTreeNode it meets, including
     * the starting node.
     */
    private TreeNode disposeNodes(TreeNode node) {
        if (node instanceof ItemTreeNode) {
            ((ItemTreeNode)node).clearItem();
        }
        if (node.getChildCount() >= 0) {
            for (Enumeration kids = node.children(); kids.hasMoreElements();) {
                TreeNode child = (TreeNode)kids.nextElement();
                disposeNodes(child);
            }
        }
        return node;
    }

    public void addSelectionListener() {
        getSelectionModel().addTreeSelectionListener(this);
    }

    public void removeSelectionListener() {
        getSelectionModel().removeTreeSelectionListener(this);
    }

    MainModule getMainModule() {
        return form.getContext().getMainModule();
    }

    MainWindow getMainFrame() {
        return form.getContext().getMainFrame();
    }

    /**
     * Reacts only to a new lead path; with no tax data nothing happens, and when forms are not
     * editable the navigator's current form is cleared instead.
     */
    public void valueChanged(TreeSelectionEvent ev) {
        TreePath path = ev.getNewLeadSelectionPath();
        if (path == null) return;
        if (!getMainModule().hasTaxData()) return;

        if (!getMainModule().isFormsEditable()) {
            form.clearCurrent();
            return;
        }

        // Every selected node is cast to ItemTreeNode; factory-created rows are drawn as add
        // buttons by FormTreeCellEditor and never become the current form.
        ItemTreeNode node = (ItemTreeNode)path.getLastPathComponent();
        if (node != null && !node.isFactoryCreated()) {
            SwingUtilities.invokeLater(new FormSelectionTask(node, form));
        }
    }

    /**
     * Looks up the current tax data's directory by the item's effective name and page number
     * index; callers treat null as not found.
     */
    SubmoduleDirectory findDirectory(FormItem item) {
        String namespace = item.getEffectiveName();
        return getMainModule().getCurrentTaxData().getDirectory(namespace,
                                                                       item.getPageNumberIndex());
    }

    SubmoduleDirectory findExistingDirectory(FormItem item) {
        String namespace = item.getEffectiveName();
        return getMainModule().getCurrentTaxData().getDirectory(namespace,
                                                                          item.getPageNumberIndex());
    }

    void addNewDirectoryEntry(AssistantNode node) {
        // On success the busy cursor stays shown here; only the failure path hides it.
        BusyCursor.showBusyCursorOnMainFrame();
        FormItem item = node.getModel();
        SubmoduleDirectory dir = findDirectory(item);
        if (dir != null) {
            dir.commit();
        } else {
            LOGGER.log(Level.WARNING,
                       "FormTree.addNewDirectoryEntry: " +
                        "Unable to find directory for namespace '" + item.getEffectiveName() + "(" + item.getPageNumberIndex() + ")'.");
            BusyCursor.hideBusyCursorOnMainFrame();
        }
    }

    /**
     * Removes the entry from its directory after showing the parent node. The busy cursor is hidden
     * here only when no directory is found.
     */
    void deleteDirectoryEntry(AssistantNode node) {
        BusyCursor.showBusyCursorOnMainFrame();
        FormItem item = node.getModel();
        SubmoduleDirectory dir = findExistingDirectory(item);
        if (dir != null) {
            // Only values strictly above 100000 go through CellIndex.getIndex, so 100000 itself is
            // used as is.
            int index = item.getPageNumberIndex();
            // Seitennummern über 100000 in den Eintragsindex umrechnen
            if (index > 100000) index = CellIndex.getIndex(index);
            AssistantNode directoryNode = node.getParent();
            // The parent becomes the current form before the entry is removed from the directory.
            showNode(directoryNode);
            dir.removeEntry(index);
        } else {
            LOGGER.log(Level.WARNING, "FormTree.deleteDirectoryEntry: "
                     + "Unable to find directory for namespace '" + item.getEffectiveName()
                + "(" + item.getPageNumberIndex() + ")'.");
            BusyCursor.hideBusyCursorOnMainFrame();
        }
    }

    public void actionPerformed(ActionEvent ev) {
        // Mode 1 buttons come from FormTreeCellEditor's add button; the hovered row is expanded
        // before the entry is added.
        if (ev.getSource() instanceof FormsTreeButton) {
            FormsTreeButton button = (FormsTreeButton)ev.getSource();
            // Modus 1: Eintrag hinzufügen, Modus 2: Eintrag löschen
            if (button.getMode() == 1) {
                expandRow(hoveredRow);
                addNewDirectoryEntry(button.getTabEntry());
            } else if (button.getMode() == 2) {
                deleteDirectoryEntry(button.getTabEntry());
            }
        } else if (ev.getSource() instanceof FormTreeCellEditor
           && ev.getActionCommand().equals("COMMAND_MOUSE_CLICK")) {
            setSelectionRow(hoveredRow);
            expandRow(hoveredRow);
        }
    }

    /**
     * Sets the navigator's current form directly, without going through the selection listener.
     */
    void showNode(AssistantNode node) {
        form.setCurrent(node);
    }

    /**
     * The row under the pointer, written by the mouse handler and read by the cell editor and
     * renderer; -1 means no row.
     */
    int hoveredRow = -1;
}
