/*
 * Supplies the component for each row of a FormTree, both for painting and for editing. Presses on
 * the shared renderer and clicks on the add button both reach the ActionListener given at
 * construction, which in FormTree is the tree itself. Hover state is read from the tree's
 * hoveredRow. Editing is only a click channel: no value is produced and no editor listeners are
 * kept.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Renders and edits tree cells. Factory-created rows use an add button for editing and a separate
 * one for painting; all other rows are delegated to FormTreeCellRenderer3.
 */
public class FormTreeCellEditor extends MouseAdapter implements TreeCellEditor, TreeCellRenderer {
    private static final Logger LOGGER = Logger.getLogger(FormTreeCellEditor.class.getName());
    /**
     * Edit-time button, which carries the clicked row's entry and fires to the handler.
     */
    private FormsTreeButton addButton;
    /**
     * Paint-only button for factory-created rows; it gets no entry and no listener.
     */
    private FormsTreeButton renderButton;
    private FormTreeCellRenderer3 renderer = new FormTreeCellRenderer3();

    private ActionListener treeCellHandler;

    public FormTreeCellEditor(ActionListener treeCellHandler) {
        this.treeCellHandler = treeCellHandler;
        setupButton();
    }

    private void setupButton() {
        // Every press on the shared renderer component is forwarded through mousePressed.
        renderer.addMouseListener(this);
        addButton = new FormsTreeButton(1);

        // Der TreeCellHandler prüft, ob die Ursache des Events ein Click auf diesen Button war
        addButton.addActionListener(treeCellHandler);
        // Both buttons are disabled when AppConfig.isUsingU() is true; isCellEditable then also
        // refuses editing.
        addButton.setEnabled(!AppConfig.isUsingU());
        renderButton = new FormsTreeButton(1);
        renderButton.setEnabled(!AppConfig.isUsingU());
    }

    /***********************************************************************************************
     *
     * @see TreeCellRenderer
     **********************************************************************************************/
    private Component configureComponent
        (JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus, boolean forEditor) {

        // The tree must be a FormTree; the row under the pointer gets the rollover look.
        boolean hovers = ((FormTree)tree).getHoveredRow() == row;
        if (value instanceof ItemTreeNode && ((ItemTreeNode)value).isFactoryCreated()) {
            // Only the editor needs the entry, since actionPerformed reads it back from the button
            // through getTabEntry.
            if (forEditor) {
                AssistantNode item = ((ItemTreeNode)value).getItem();
                addButton.setTabEntry(item);
            }
            FormsTreeButton button = forEditor ? addButton : renderButton;
            button.getModel().setRollover(hovers);

            return button;
        }
        // All other rows fall through to the shared FormTreeCellRenderer3.
        return renderer.getTreeCellRendererComponent(tree, value,
                        selected, expanded, leaf, row, hasFocus);
    }

    /***********************************************************************************************
     *
     * @see TreeCellRenderer
     **********************************************************************************************/
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        return configureComponent(tree, value, selected, expanded, leaf, row, hasFocus, false);
    }

    /***********************************************************************************************
     *
     * @see TreeCellEditor
     **********************************************************************************************/
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row) {
        // An editor is always reported as focused.
        return configureComponent(tree, value, selected, expanded, leaf, row, true, true);
    }

    public void addCellEditorListener(CellEditorListener l) {
        // does nothing!
    }

    public void cancelCellEditing() {
        // does nothing!
    }

    public Object getCellEditorValue() {
        return null; // does nothing!
    }

    /**
     * Editing starts only for a mouse event on a FormTree over a factory-created ItemTreeNode row;
     * a point between rows gives row -1, no path, and false.
     */
    public boolean isCellEditable(EventObject e) {
        if (AppConfig.isUsingU()) {
            return false;
        }
        if (e instanceof MouseEvent) {
            MouseEvent ev = (MouseEvent)e;
            if (e.getSource() instanceof FormTree) {
                FormTree tree = (FormTree)e.getSource();
                TreePath path = tree.getPathForRow(tree.getRowForLocation(ev.getX(), ev.getY()));
                if (path != null) {
                    Object comp = path.getLastPathComponent();
                    if (comp instanceof ItemTreeNode) {
                        return ((ItemTreeNode)comp).isFactoryCreated();
                    }
                }
            }
        }
        return false;
    }

    public void removeCellEditorListener(CellEditorListener l) {
        // does nothing!
    }

    /**
     * False keeps a click on the add button from selecting its row.
     */
    public boolean shouldSelectCell(EventObject e) {
        return false;
    }

    /**
     * Always lets editing end, so FormTree.stopEditing called from the mouse handler succeeds.
     */
    public boolean stopCellEditing() {
        return true;
    }

    /**
     * The source is this editor, which FormTree.actionPerformed tests for together with the
     * command string.
     */
    public void mousePressed(MouseEvent ev) {
        // Meldet den Mausklick auf dem Renderer an den TreeCellHandler weiter
        treeCellHandler.actionPerformed(new ActionEvent(this,
                                                        0,
                                                        "COMMAND_MOUSE_CLICK"));
    }

    /**
     * Unhooks this from the renderer and the add button from the handler; a second call skips the
     * steps already cleared.
     */
    public void dispose() {
        if (renderer != null) {
            renderer.removeMouseListener(this);
            renderer = null;
        }
        if (addButton != null) {
            addButton.removeActionListener(treeCellHandler);
            addButton = null;
        }
        treeCellHandler = null;
    }
}
