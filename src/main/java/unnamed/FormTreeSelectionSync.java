/*
 * Mirrors the dialog navigator's current form into the tree. When a DialogNavigator fires a change
 * while it is not pending, tax data exists and forms are editable, the matching tree row is
 * selected and scrolled into view. The main module's assistant step is then shown or set. The
 * tree's selection listener is detached while selecting, so this path does not feed back through
 * FormTree.valueChanged.
 */
package unnamed;

import java.util.Enumeration;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import com.beltavia.app.tool.MainModule;

public class FormTreeSelectionSync implements ChangeListener {
    private static final Logger LOGGER = Logger.getLogger(FormTreeSelectionSync.class.getName());

    private FormTree tree;
    private DialogNavigator form;

    public FormTreeSelectionSync(FormTree tree, DialogNavigator form) {
        this.tree = tree;
        this.form = form;
    }

    public void dispose() {
        tree = null;
        form = null;
    }

    /***********************************************************************************************
     *
     * @see ChangeListener
     **********************************************************************************************/
    public void stateChanged(ChangeEvent ev) {
        // Other event sources are ignored; the state is read from the stored form, not from the
        // event.
        if (ev.getSource() instanceof DialogNavigator) {
            if (form.isPending()) return;

            MainModule module = tree.getMainModule();
            if (!module.hasTaxData()) return;

            if (!module.isFormsEditable()) return;

            AssistantNode item = form.getCurrent();
            if (item == null) return;

            // Baum aktualisieren
            selectForm(item);
            // A locked GUI gets showAssistentStep, otherwise setAssistentStep.
            if (module.isGuiLocked()) {
                module.showAssistentStep(item);
            } else {
                module.setAssistentStep(item);
            }
        }
    }

    void selectForm(AssistantNode item) {
        // An item that reports isFirst is shown through its parent's row.
        AssistantNode anotherItem = item;
        // Statt des Eintrags wird sein Parent selektiert
        if (anotherItem.isFirst()) {
            anotherItem = anotherItem.getParent();
        }
        TreeNode formNode = findTreeNode(tree, anotherItem);
        if (formNode != null) {
            // Without this, setSelectionPath would run valueChanged and schedule a
            // FormSelectionTask for the row just synced.
            tree.removeSelectionListener();
            TreePath treePath = new TreePath(((DefaultTreeModel)tree.getModel()).getPathToRoot(formNode));
            tree.setSelectionPath(treePath);
            tree.scrollRowToVisible(tree.getRowForPath(treePath));
            tree.addSelectionListener();
        }
    }

    private TreeNode findTreeNode(JTree tree, AssistantNode node) {
        TreeModel model = tree.getModel();
        TreeNode envelope = (TreeNode)model.getRoot();
        TreeNode found = findNodeFor(envelope, node);
        return found;
    }

    /**
     * Depth-first pre-order search that returns the first ItemTreeNode whose item equals node, or
     * null if none does.
     */
    private TreeNode findNodeFor(TreeNode envelope, AssistantNode node) {
        if (envelope instanceof ItemTreeNode && ((ItemTreeNode)envelope).getItem().equals(node))
        {
            return envelope;
        }
        if (envelope.getChildCount() >= 0) {
            for (Enumeration kids = envelope.children(); kids.hasMoreElements();) {
                TreeNode child = (TreeNode)kids.nextElement();
                TreeNode f = findNodeFor(child, node);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
