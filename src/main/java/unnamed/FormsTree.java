/*
 * Shows forms and their page entries as a single-selection tree whose cells are drawn and edited
 * by one TreeNodeCellEditor. Buttons in the cells report back through actionPerformed, which adds
 * an entry by committing a SubmoduleDirectory or removes one by index, looked up from the main
 * module's tax data. A selection change toggles a form with children open or closed and queues
 * navigation to the node on the event queue. The hover row is shared state, written through
 * setHoverRow and read by the renderers and by paintComponent. AppConfig's Kanton version keeps
 * standard painting and icons, while the other version installs FormTreeUI, full-width row bounds
 * and themed selection and hover bands.
 */
package unnamed;

import com.jgoodies.swing.ExtTree;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Navigationsbaum der Formulare. Verwaltet das Hinzufügen von Seiteneinträgen und das Aus- und wieder Einklappen von Formularen.
 */
public class FormsTree extends ExtTree implements ContextHolder, ActionListener, TreeSelectionListener, Refreshable {

    private static final Logger LOGGER = Logger.getLogger(FormsTree.class.getName());
    /**
     * These icons are assigned only in the Kanton branch of the constructor.
     */
    private static final ImageIcon addEntryPlusIcon = IconLoader.getIcon(
            "dir.addEntryPlus.icon");
    private static final ImageIcon deleteEntryMinusIcon = IconLoader.getIcon(
            "dir.deleteEntryMinus.icon");
    /**
     * The texts are read from the Framework message bundle once, when the class loads, and are
     * package-visible.
     */
    static final String collapseAllText = Messages
            .getString("Framework", "FormsTree.CollapseAll.text");
    static final String expandAllText = Messages
            .getString("Framework", "FormsTree.ExpandAll.text");
    static final String addFormText = Messages
            .getString("Framework", "FormsTree.AddForm.text");
    static final String deleteFormText = Messages
            .getString("Framework", "FormsTree.DeleteForm.text");
    /**
     * Static but overwritten by every constructor from its own context's clearFormValues action,
     * so the most recently built tree decides them for all trees.
     */
    static ImageIcon clearIcon;
    static String clearTooltip;
    /**
     * Row der Maus, -1 für keinen
     */
    private int hoverRow = -1;
    /**
     * When true, paintComponent draws no hover band. The cell renderers still read hoverRow and
     * are not affected.
     */
    private boolean hoverSuppressed = false;
    /**
     * Both handlers are released and nulled in dispose.
     */
    private TreeNodeCellEditor cellHandler = null;
    private FormTreeMouseHandler treeHandler = null;
    private InstanceContext context;
    /**
     * In the Kanton version the collapsed and expanded icons stay null.
     */
    private Icon collapsedIcon;
    private Icon expandedIcon;
    private Icon addIcon;
    private Icon deleteIcon;
    private Icon menuIcon;
    /**
     * Filled by refresh, which the constructor calls last. Until then getBackground returns null.
     */
    private Color backgroundColor;
    private Color hoverColor;
    private Color hoverBorderColor;
    private Color selectionColor;
    private Color selectionBorderColor;

    public FormsTree(InstanceContext context, TreeModel model) {
        super(model);

        this.context = context;

        // A Swing client property that asks look-and-feels which support it to draw angled
        // connecting lines.
        putClientProperty("JTree.lineStyle", "Angled");
        setRootVisible(false);
        setShowsRootHandles(true);

        // Für die Forumlardarstellung immer nur einen Eintrag (Namespace oder
        // Form)
        // auswählen
        getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);

        addSelectionListener();

        treeHandler = new FormTreeMouseHandler(this);
        // One object serves as both renderer and editor. setEditable(true) is required so that the
        // tree consults its isCellEditable and can show the page-entry buttons as live editors.
        cellHandler = new TreeNodeCellEditor(this);
        setCellRenderer(cellHandler);
        setCellEditor(cellHandler);
        setEditable(true);

        setFocusCycleRoot(true);
        setFocusable(false);

        // The context's action manager must supply clearFormValues. Its smallMenuIcon value is
        // cast to ImageIcon and its short description to String.
        Action clearAction = context.getActionManager().getAction(
                "clearFormValues");
        clearIcon = (ImageIcon) clearAction
                .getValue("smallMenuIcon");
        clearTooltip = (String) clearAction
                .getValue(Action.SHORT_DESCRIPTION);

        if (AppConfig.getInstance().isKantonVersion()) {
            this.addIcon = addEntryPlusIcon;
            this.deleteIcon = deleteEntryMinusIcon;
            this.menuIcon = clearIcon;
            this.collapsedIcon = null;
            this.expandedIcon = null;
        }
        else {
            // Tells the UI to use a large-model layout and not to cache all row sizes.
            setLargeModel(true);
            // IconBindings must return ColorShadowIcon instances here, because the icons are cast
            // so they can be tinted green for add and red for delete.
            addIcon = IconBindings.getInstance().getIcon(
                    IconName.ICON_ADD_DIRECTORY_ENTRY);
            ((ColorShadowIcon) addIcon).setPaint(ColorPalette.getInstance().getColor(
                    ColorName.riagGreen, ColorShade.Base));
            deleteIcon = IconBindings.getInstance().getIcon(
                    IconName.ICON_DELETE_DIRECTORY_ENTRY);
            ((ColorShadowIcon) deleteIcon).setPaint(ColorPalette.getInstance().getColor(
                    ColorName.modRed, ColorShade.Base));
            menuIcon = clearIcon;
            collapsedIcon = IconBindings.getInstance().getIcon(
                    IconName.TREE_NODE_COLLAPSED);
            expandedIcon = IconBindings.getInstance().getIcon(
                    IconName.TREE_NODE_EXPANDED);

            // Kept because updateUI does not reinstall the look-and-feel UI in this version.
            setUI(new FormTreeUI());
        }

        refresh();
    }

    @Override
    public int getRowHeight() {
        // In the non-Kanton version rows are at least 1.5 times the base font size, truncated. For
        // example, a base of 13 gives 19.5, which becomes 19, so a row height of 16 becomes 19.
        int baseHeight = super.getRowHeight();

        if (AppConfig.getInstance().isKantonVersion()) {
            return baseHeight;
        }
        return Math.max(baseHeight, (int) (1.5 * FontSizes.baseFontSize));
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    /**
     * Usable only until dispose, which sets the context to null.
     */
    public MainModule getMainModule() {
        return getContext().getMainModule();
    }

    @Override
    public void dispose() {
        // The selection listener goes first so that emptying the model does not run valueChanged,
        // which calls getMainModule. The context is cleared last.
        removeSelectionListener();
        clearTree();
        if (cellHandler != null) {
            cellHandler.release();
            cellHandler = null;
        }

        if (treeHandler != null) {
            treeHandler.detach();
            treeHandler = null;
        }

        // Only this version installed its own FormTreeUI, so only it uninstalls the UI here.
        if (AppConfig.getInstance().isNotKantonVersion()) {
            getUI().uninstallUI(this);
        }
        context = null;
    }

    @Override
    public void updateUI() {
        // Only the Kanton version lets Swing replace the UI, so FormTreeUI survives look-and-feel
        // changes. The current selection path is then set again, and a null path clears the
        // selection.
        if (AppConfig.getInstance().isKantonVersion()) {
            super.updateUI();
        }

        setSelectionPath(getSelectionPath());
    }

    @Override
    public void scrollRectToVisible(Rectangle aRect) {
        // The x is forced to 0 so scrolling never shifts sideways to a row's indent. For example,
        // (40, 120, 100, 18) becomes (0, 120, 100, 18).
        super.scrollRectToVisible(new Rectangle(0, aRect.y, aRect.width,
                aRect.height));
    }

    Icon getAddIcon() {
        return addIcon;
    }

    Icon getDeleteIcon() {
        return deleteIcon;
    }

    Icon getMenuIcon() {
        return menuIcon;
    }

    Icon getCollapsedIcon() {
        return collapsedIcon;
    }

    Icon getExpandedIcon() {
        return expandedIcon;
    }

    /**
     * Finds the SubmoduleDirectory for the form.
     */
    SubmoduleDirectory findDirectory(FormItem item) {
        // Looks up the directory by effective name and page number index. The result may be null,
        // and the callers only log a warning in that case.
        String submoduleId = item.getEffectiveName();
        SubmoduleDirectory directory = getMainModule().getTaxData()
                .getDirectory(submoduleId, item.getPageNumberIndex());
        return directory;
    }

    /**
     * Updates the form index in the model.
     */
    void setFormIndex(FormItem item,
            int index) {
        // Passes the item and index to the main module's clearFormPage, and nothing is stored in
        // this tree.
        getContext().getMainModule()
                .clearFormPage(item, index);
    }

    /**
     * Removes a form from the module
     */
    void removeForm(FormItem item) {
        getContext().getMainModule().removeForm(item);
    }

    SubmoduleDirectory findNamespaceDirectory(FormItem item) {
        // Performs the same lookup as findDirectory.
        String submoduleId = item.getEffectiveName();
        SubmoduleDirectory directory = getMainModule().getTaxData()
                .getDirectory(submoduleId, item.getPageNumberIndex());
        return directory;
    }

    void expandNamespace(FormItem item) {
        // The busy cursor is hidden once the entry is added, or on failure.
        BusyCursor.showBusyCursorOnMainFrame();
        // The directory's commit is the only step that changes data. A missing directory is logged
        // and nothing else happens.
        SubmoduleDirectory directory = findDirectory(item);
        if (directory != null) {
            directory.commit();
        }
        else {
            LOGGER.log(Level.WARNING,
                    "Unable to find directory for namespace '" + item
                            .getEffectiveName() + "(" + item
                                    .getPageNumberIndex() + ")'.");
        }
        BusyCursor.hideBusyCursorOnMainFrame();
    }

    void removeNamespaceEntry(FormItem item) {
        BusyCursor.showBusyCursorOnMainFrame();
        SubmoduleDirectory directory = findNamespaceDirectory(item);
        if (directory != null) {
            // The page number index of the clicked entry is the index removed from the directory.
            int selectedIndex = item.getPageNumberIndex();
            // Page indices above 100000 are converted with CellIndex.getIndex before an entry is
            // removed.
            if (selectedIndex > 100000) {
                selectedIndex = CellIndex.getIndex(selectedIndex);
            }
            directory.removeEntry(selectedIndex);
            // After a removal the form list shows its home form.
            refreshForms(item);
        }
        else {
            LOGGER.log(Level.WARNING,
                    "Unable to find directory for namespace '" + item
                            .getEffectiveName() + "(" + item
                                    .getPageNumberIndex() + ")'.");
        }
        BusyCursor.hideBusyCursorOnMainFrame();
    }

    /**
     * Klick auf einen Button
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof FormsTreeButton) {
            FormsTreeButton button = (FormsTreeButton) e
                    .getSource();
            FormItem item = button.getForm();
            // Mode 1 expands the hovered row before committing, which relies on the clicked
            // button's row being the hover row. Mode 2 removes the entry. Any other mode is
            // ignored.
            if (button.getMode() == 1) {
                expandRow(hoverRow);
                expandNamespace(item);
                // The clicked entry's button is the tree's editor; its row now holds the new entry,
                // which the tree would not draw while that row is edited.
                stopEditing();
            }
            else if (button.getMode() == 2) {
                removeNamespaceEntry(item);
            }
        }
        else if (e.getSource() instanceof AddMoreFormsButton) {
            // Action für das Hinzufügen von Formularen
            this.getContext().getActionManager().getAction(
                    "configureDeclaration").actionPerformed(new ActionEvent("button",
                    1, "add"));
        }
        else if (e.getSource() instanceof TreeNodeCellEditor && e
                .getActionCommand().equals(
                        "COMMAND_MOUSE_CLICK")) {
            // TreeNodeCellEditor sends this command from mousePressed on its label renderer, and
            // the click expands the hovered row.
            expandRow(hoverRow);
        }
    }

    /**
     * Zeigt das Startformular der Formularliste an.
     */
    void refreshForms(@SuppressWarnings("unused") FormItem item) {
        // The item argument is not used, and the home form is always shown.
        getMainModule().getFormList().showHomeForm();
    }

    /**
     * Read by both cell renderers and by paintComponent, with -1 meaning no row.
     */
    int getHoverRow() {
        return hoverRow;
    }

    /**
     * Does not repaint, so repaintRow is needed to redraw the old and new rows.
     */
    void setHoverRow(int row) {
        hoverRow = row;
    }

    public void setHoverSuppressed(boolean hoverSuppressed) {
        this.hoverSuppressed = hoverSuppressed;
    }

    /**
     * Outside the Kanton version the bounds span the whole tree width from x 0. For example, (32,
     * 54, 80, 18) in a tree 240 wide becomes (0, 54, 240, 18). A path with no bounds still gives
     * null.
     */
    @Override
    public Rectangle getPathBounds(TreePath path) {
        if (AppConfig.getInstance().isKantonVersion()) {
            return super.getPathBounds(path);
        }
        else {
            Rectangle bounds = super.getPathBounds(path);
            if (bounds != null) {
                return new Rectangle(0, bounds.y, getWidth(), bounds.height);
            }
            else {
                return null;
            }
        }
    }

    void repaintRow(int row) {
        // JTree's getRowBounds goes through getPathBounds, so this covers the full-width row. A
        // row with no bounds repaints nothing.
        Rectangle bounds = getRowBounds(row);
        if (bounds != null) {
            // Growing by 2 pixels on each side also covers the band's edge lines. For example, (0,
            // 36, 240, 18) becomes (-2, 34, 244, 22).
            bounds.grow(2, 2);
            repaint(bounds);
        }
    }

    public int[] getExpandedRows() {
        List<TreePath> expandedPaths = new ArrayList<>();

        // Returns null when the root is not expanded, which leaves an empty array.
        Enumeration<?> expandedIt = getExpandedDescendants(new TreePath(
                getModel().getRoot()));
        if (expandedIt != null) {
            while (expandedIt.hasMoreElements()) {
                expandedPaths.add((TreePath) expandedIt.nextElement());
            }
        }
        int[] expandedRows = new int[expandedPaths.size()];
        for (int i = 0; i < expandedRows.length; i++) {
            expandedRows[i] = getRowForPath(expandedPaths.get(i));
        }
        // Sorting ascending lets expandRows replay the rows top-down, where each stored number
        // matches the layout after the earlier rows have been expanded again.
        Arrays.sort(expandedRows);
        return expandedRows;
    }

    public void expandRows(int[] rows) {
        // A null array is ignored. The rows should be ascending, as getExpandedRows returns them.
        if (rows == null) {
            return;
        }
        for (int i = 0; i < rows.length; i++) {
            expandRow(rows[i]);
        }
    }

    public void collapseAll() {
        // Listener detached so selection moves made by collapsing do not trigger valueChanged's
        // toggling and navigation.
        removeSelectionListener();

        // Goes bottom-up because collapsing row i removes only rows below it, which have already
        // been visited, so the indices still to come do not shift.
        for (int i = getRowCount() - 1; i >= 0; --i) {
            collapseRow(i);
        }
        addSelectionListener();
    }

    public void expandAll() {
        removeSelectionListener();

        // getRowCount is read again on each pass, so rows revealed by an expansion are expanded
        // too, reaching every node.
        for (int i = 0; i < getRowCount(); ++i) {
            expandRow(i);
        }
        addSelectionListener();
    }

    private void clearTree() {
        // The root must be a BaseTreeNode and the model a DefaultTreeModel. Forms are released
        // before the children are removed and the root is set to null.
        BaseTreeNode root = (BaseTreeNode) getModel().getRoot();
        clearNode(root);
        root.removeAllChildren();
        ((DefaultTreeModel) getModel()).setRoot(null);
    }

    private TreeNode clearNode(TreeNode node) {
        // Releases the form of every FormTreeNode in the subtree, parent before children, and
        // returns the node it was given.
        if (node instanceof FormTreeNode) {
            ((FormTreeNode) node).releaseForm();
        }
        if (node.getChildCount() >= 0) {
            for (Enumeration<?> e = node.children(); e.hasMoreElements();) {
                TreeNode childNode = (TreeNode) e.nextElement();
                clearNode(childNode);
            }
        }
        return node;
    }

    public void addSelectionListener() {
        // Adding twice registers the listener twice, and valueChanged would then run twice per
        // change.
        getSelectionModel().addTreeSelectionListener(this);
    }

    public void removeSelectionListener() {
        getSelectionModel().removeTreeSelectionListener(this);
    }

    @Override
    public void valueChanged(TreeSelectionEvent event) {
        // A cleared selection has no new lead path and is ignored.
        TreePath path = event.getNewLeadSelectionPath();
        if (path == null) {
            return;
        }

        // Keine Deklaration vorhanden
        if (!getMainModule().hasTaxData()) {
            return;
        }

        // Formulare sind nicht bereit
        if (!getMainModule().isFormsEditable()) {
            // Formularliste deselektieren
            getMainModule().getFormList().clearSelection();
            return;
        }

        // Every selected node is expected to be a FormTreeNode, or this cast fails.
        FormTreeNode node = (FormTreeNode) path.getLastPathComponent();
        // Hinzufügen-Knoten oder Nichts.
        if (node == null || node.isAddEntry()) {
            return;
        }

        FormItem item = node.getForm();
        // Decided by the first child's own expanded state: an expanded child collapses the node,
        // and otherwise the node expands, since isCollapsed is the negation of isExpanded.
        if (item != null && item.hasChildren()) {
            DefaultMutableTreeNode first = (DefaultMutableTreeNode) node
                    .getChildAt(0);
            TreePath firstPath = new TreePath(first.getPath());
            if (isExpanded(firstPath)) {
                collapsePath(path);
            }
            else if (isCollapsed(firstPath)) {
                expandPath(path);
            }
        }

        repaint();
        // invokeLater runs the navigation on the event thread after the current selection event
        // finishes, not on a new thread.
        SwingUtilities.invokeLater(new NodeNavigationThread(node));
    }

    @Override
    protected void paintComponent(Graphics g2) {
        if (AppConfig.getInstance().isKantonVersion()) {
            super.paintComponent(g2);
        }
        else {
            // Drawing on a copy keeps colour changes out of the Graphics that super.paintComponent
            // receives.
            Graphics copy = g2.create();
            copy.setColor(getBackground());
            copy.fillRect(0, 0, getWidth(), getHeight());

            Rectangle bounds;

            // Selektion schattieren, sofern irgendwas ausgewählt und sichtbar
            int selectedRow = getRowForPath(getSelectionPath());
            if (selectedRow != -1 && (bounds = getRowBounds(selectedRow)) != null) {
                copy.setColor(selectionColor);
                // The band fills the full width, with lines on its first and last pixel rows. For
                // example, y 36 and height 18 draw lines at 36 and 53.
                copy.fillRect(0, bounds.y, getWidth(), bounds.height);
                copy.setColor(selectionBorderColor);
                copy.drawLine(0, bounds.y,
                        getWidth(), bounds.y);
                copy.drawLine(0, bounds.y + bounds.height - 1,
                        getWidth(), bounds.y + bounds.height - 1);
            }

            // Hover is drawn only on a row other than the selected one and only while not
            // suppressed.
            if (hoverRow != -1 && hoverRow != selectedRow && !hoverSuppressed
                    && (bounds = getRowBounds(hoverRow)) != null) {
                copy.setColor(hoverColor);
                copy.fillRect(0, bounds.y, getWidth(), bounds.height);
                copy.setColor(hoverBorderColor);
                copy.drawLine(0, bounds.y,
                        getWidth(), bounds.y);
                copy.drawLine(0, bounds.y + bounds.height - 1,
                        getWidth(), bounds.y + bounds.height - 1);
            }
            copy.dispose();

            // Marked non-opaque before super paints, so the inherited painting does not fill over
            // the bands just drawn.
            setOpaque(false);
            super.paintComponent(g2);
            setOpaque(false);
        }
    }

    @Override
    public Color getBackground() {
        // Returns the themed colour, so setBackground does not change what this reports.
        return backgroundColor;
    }

    @Override
    public void refresh() {
        // Only reloads the colours and does not repaint.
        backgroundColor = ThemeManager.getInstance()
                .getColor(ThemeResource.FORM_TREE,
                        ColorResource.BACKGROUND);

        hoverColor = ThemeManager.getInstance()
                .getColor(ThemeResource.FORM_TREE,
                        ColorResource.HOOVER);

        hoverBorderColor = ThemeManager.getInstance()
                .getColor(ThemeResource.FORM_TREE,
                        ColorResource.HOOVER_BORDER);

        selectionColor = ThemeManager.getInstance()
                .getColor(ThemeResource.FORM_TREE,
                        ColorResource.SELECTION);

        selectionBorderColor = ThemeManager.getInstance()
                .getColor(ThemeResource.FORM_TREE,
                        ColorResource.SELECTION_BORDER);
    }

    @Override
    public Dimension getPreferredSize() {
        // The width follows the visible rectangle, so the tree never asks its scroll pane for more
        // width. A tree that is not shown reports width 0.
        Rectangle r = getVisibleRect();
        return new Dimension(r.width, super.getPreferredSize().height);
    }

}
