package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Renderer und Editor für die Baumdarstellung. Stellt für gewöhnlich Labels dar, kann aber Seiteneinträge und Formulare durch Buttons repräsentieren.
 */
public class TreeNodeCellEditor extends MouseAdapter
        implements TreeCellEditor, TreeCellRenderer {

    private static final Logger LOGGER = Logger
            .getLogger(TreeNodeCellEditor.class.getName());
    /**
     * These two buttons are shared by all rows; each call reconfigures them for the row being
     * drawn.
     */
    private FormsTreeButton expandButton;
    private AddMoreFormsButton addButton;
    private TreeCellRenderer nodeRenderer;
    private ActionListener actionListener;

    /**
     * Erzeugt einen Renderer und Editor für FormTreeNodes.
     */
    public TreeNodeCellEditor(ActionListener actionListener) {
        this.actionListener = actionListener;

        if (AppConfig.getInstance().isNotKantonVersion()) {
            nodeRenderer = new FormTreeCellRenderer2();
        }
        else {
            nodeRenderer = new FormTreeCellRenderer();
        }
        createButtons();
    }

    /**
     * Erzeugt die Buttons, die im Baum dargestellt werden.
     */
    private void createButtons() {
        // Seiteneintrag und Maushandling für Formular Buttons
        ((JComponent) nodeRenderer).addMouseListener(this);

        expandButton = new FormsTreeButton(1);
        expandButton.addActionListener(actionListener);
        // The buttons are disabled whenever isUsingU holds; isCellEditable also refuses editing
        // then.
        expandButton.setEnabled(!AppConfig.isUsingU());

        // Dieser Button wird im Renderer/Editor wieder verwendet und ist gleich
        // für alle Rows.
        addButton = new AddMoreFormsButton();
        addButton.addActionListener(actionListener);
        addButton.setEnabled(!AppConfig.isUsingU());
    }

    private Component getNodeComponent(JTree tree,
            Object value, boolean selected,
            boolean expanded, boolean leaf,
            int row,
            boolean isFocused, boolean editMode) {
        // Only works in a FormsTree, otherwise the cast fails.
        boolean rollover = ((FormsTree) tree)
                .getHoverRow() == row;
        if (value instanceof FormTreeNode) {
            FormTreeNode node = (FormTreeNode) value;
            if (node.isAddEntry()) {
                // The form is set only when editing, so in plain rendering the button still holds
                // the form of the last edited row.
                if (editMode) {
                    expandButton.setForm(((FormTreeNode) value)
                            .getForm());
                }
                expandButton.getModel().setRollover(rollover);
                return expandButton;
            }
            else if (node.isAddMoreForms()) {
                addButton.getModel().setRollover(rollover);
                return addButton;
            }
        }
        // All other nodes, and nodes that are not FormTreeNodes, use the label renderer.
        return nodeRenderer.getTreeCellRendererComponent(tree, value, selected,
                expanded, leaf, row, isFocused);
    }

    /**
     * Erzeugt je nach Situation Label oder Button, der innerhalb eines Formulars den Seiteneintrag darstellt.
     */
    @Override
    public Component getTreeCellRendererComponent(
            JTree tree,
            Object value,
            boolean selected,
            boolean expanded,
            boolean leaf,
            int row,
            boolean isFocused) {
        return getNodeComponent(tree, value, selected, expanded, leaf, row,
                isFocused, false);
    }

    /**
     * Erzeugt je nach Situation Label oder Button, der innerhalb eines Formulars den Seiteneintrag darstellt.
     */
    @Override
    public Component getTreeCellEditorComponent(
            JTree tree,
            Object value,
            boolean selected,
            boolean expanded,
            boolean leaf,
            int row) {
        return getNodeComponent(tree, value, selected, expanded, leaf, row, true,
                true);
    }

    /**
     * Empty implementation for CellEditor Interface, does nothing.
     */
    @Override
    public void addCellEditorListener(CellEditorListener evt) {
        /* empty */
    }

    /**
     * Empty implementation for CellEditor Interface, does nothing.
     */
    @Override
    public void cancelCellEditing() {
        /* empty */
    }

    /**
     * Gibt nur Nulls zurück. Editor wird ausschließlich zur Darstellung genutzt und nicht als Eingabefeld.
     */
    @Override
    public Object getCellEditorValue() {
        return null;
    }

    /**
     * Editierbar sind nur per Mausklick getroffene Knoten für Seiteneinträge und weitere Formulare.
     */
    @Override
    public boolean isCellEditable(EventObject evt) {

        // bei Use immer false zurückgeben
        if (AppConfig.isUsingU()) {
            return false;
        }

        if (evt instanceof MouseEvent) {
            MouseEvent me = (MouseEvent) evt;
            if (evt.getSource() instanceof FormsTree) {
                FormsTree tree = (FormsTree) evt
                        .getSource();
                // Outside every row, the row is -1 and getPathForRow returns null.
                TreePath path = tree
                        .getPathForRow(tree.getRowForLocation(me.getX(), me.getY()));
                if (path != null) {
                    Object pathComponent = path
                            .getLastPathComponent();
                    if (pathComponent instanceof FormTreeNode) {
                        FormTreeNode node = (FormTreeNode) pathComponent;
                        if (node.isAddEntry() || node.isAddMoreForms()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Empty implementation for CellEditor Interface, does nothing.
     */
    @Override
    public void removeCellEditorListener(CellEditorListener evt) {
        /* empty */
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean shouldSelectCell(EventObject evt) {
        // Clicking a button row does not change the tree selection.
        return false;
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean stopCellEditing() {
        return true;
    }

    /**
     * Erzeugt beim Mausklick auf den Renderer ein Action-Event für den Handler.
     */
    @Override
    public void mousePressed(MouseEvent me) {
        // Any press on the label renderer is reported; FormsTree then expands the hovered row.
        actionListener.actionPerformed(
                new ActionEvent(this, 0,
                        "COMMAND_MOUSE_CLICK"));
    }

    /**
     * Hängt die Listener ab und gibt Renderer und Buttons frei.
     */
    public void release() {
        if (nodeRenderer != null) {
            ((JComponent) nodeRenderer).removeMouseListener(this);
            nodeRenderer = null;
        }
        if (expandButton != null) {
            expandButton.removeActionListener(actionListener);
            expandButton = null;
        }
        if (addButton != null) {
            addButton.removeActionListener(actionListener);
            addButton = null;
        }
        actionListener = null;
    }

}
