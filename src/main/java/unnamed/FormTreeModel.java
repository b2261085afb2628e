/*
 * Tree model that mirrors a FormList as nested FormTreeNodes and keeps it current from event-bus
 * notifications. The constructor builds the node tree while the building flag is set; events that
 * arrive meanwhile are queued and replayed in arrival order once the root is installed. Each
 * handler finds its node by a depth-first search on the form, then reports a structure change or
 * removes the node. TreeModel queries are answered from visible children only, recomputed into one
 * shared list on each call. dispose unregisters the listeners before dropping the nodes.
 */
package unnamed;

import com.beltavia.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public final class FormTreeModel extends DefaultTreeModel {
    //~ Static Fields · ---------------------------------------------------------------------------

    private static final Logger log = Logger.getLogger(FormTreeModel.class.getName());

    //~ Instance Fields · -------------------------------------------------------------------------

    private BaseTreeNode      root;
    private FormList           formList;
    /**
     * One list reused by every getVisibleChildren call. The list a call returns is overwritten by
     * the next call, so each query must finish with it first.
     */
    private List<FormTreeNode> childCache = new ArrayList<FormTreeNode>();
    /**
     * True only during construction; while it is set, each handler queues its event instead of
     * acting on it.
     */
    private boolean            building;
    private List<Object>       queuedEvents = new ArrayList<Object>();

    //~ Constructors · ----------------------------------------------------------------------------

    public FormTreeModel(FormList formList) {
        // The root stays null until buildRoot finishes and setRoot installs it.
        super(null /* set later*/, true);
        this.formList = formList;
        building         = true;
        // registerForm runs while the tree is being built, so any event delivered before setRoot
        // is queued rather than searched for in a half-built tree.
        root             = buildRoot();
        setRoot(root);
        building = false;
        replayQueuedEvents();
    }

    //~ Methods · ---------------------------------------------------------------------------------

    public void dispose() {
        childCache.clear();
        // The forms stop sending their events to this model before its nodes are dropped.
        unregisterNodes(root);
        // Listeners are removed first, while the tree is still intact; detaching the children
        // first would leave nothing to walk.
        root.removeAllChildren();
        root     = null;
        formList = null;
    }

    private RootTreeNode buildRoot() {
        RootTreeNode theRoot = new RootTreeNode();

        // Each top-level form of the list becomes a subtree under the root, in list order.
        for (int i = 0; i < formList.getFormCount(); i++) {
            // (1) Add children to the correct parents
            addFormNodes(theRoot, formList.getFormAt(i));
        }

        // The add-more-forms row is added after all form nodes, so it comes last under the root.
        if (AppConfig.getInstance().isAddMoreFormsEnabled()) {
            // Add a leaf node for adding more forms.
            theRoot.add(FormTreeNode.createAddMoreFormsNode(theRoot));
        }

        return theRoot;
    }

    private void addFormNodes(BaseTreeNode parent, FormItem form) {
        // Each node registers its form as soon as it is created, before its child forms are added.
        FormTreeNode subItem = new FormTreeNode(parent, form);
        registerForm(subItem);

        for (int i = 0; i < form.getChildCount(); i++) {
            addFormNodes(subItem, form.getChild(i));
        }

        // Add an additional entry node b e f o r e visible page nodes (below); the index
        // of the insertation point varies according to existing children.
        if (form.isPrintable()) {
            // The entry node is appended at the end. FormTreeNode.add then inserts every later
            // non-entry child, such as the pages below, before it, so it stays last.
            subItem.add(FormTreeNode.createEntryNode(parent, form));
        }

        if (!form.hasChildren()) {
            // (2) Add the pages deeply to the item/folder (unless there are no pages)
            if (form.getItemCount() > 1) {
                for (int i = 0; i < form.getItemCount(); i++) {
                    subItem.add(new FormTreeNode(subItem, form, (i + 1)));
                }
            }
        }

        // (3) Finally add (a pointer to) the adjusted subItem to the parent
        parent.add(subItem);
    }

    public void registerAllForms() {
        // Each child below the root is cast to FormTreeNode here, so every child must be one.
        registerNodes(root);
    }

    private void registerNodes(TreeNode parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            FormTreeNode node = (FormTreeNode) parent.getChildAt(i);
            registerForm(node);
            registerNodes(node);
        }
    }

    private void unregisterNodes(TreeNode parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            FormTreeNode node = (FormTreeNode) parent.getChildAt(i);
            if (node.getForm() != null) {
                node.getForm().unregisterListener(this);
            }
            unregisterNodes(node);
        }
    }

    /**
     * Registers this model as a listener on the form of the given node, if any.
     */
    private void registerForm(FormTreeNode node) {
        if (node.getForm() != null) {
            node.getForm().registerListener(this);
        }
    }

    private FormTreeNode findNode(TreeNode parent, FormItem form) {
        // Searches depth-first, checking each node before its own children and earlier siblings
        // before later ones; the first node whose form is equal wins. Entry and page nodes share
        // their form with their owner, so the owner is found first. A null parent yields null.
        if (parent == null) {
            return null;
        }

        FormTreeNode childNode, candidate;
        for (int i = 0; i < parent.getChildCount(); i++) {
            childNode = (FormTreeNode) parent.getChildAt(i);
            if (childNode.getForm().equals(form)) {
                return childNode;
            }

            // recursive call
            candidate = findNode(childNode, form);

            if (candidate != null) {
                return candidate;
            }
        }

        return null;
    }

    @Subscribe
    public void onFormListItemNameChange(ModelHolder event) {
        // Queued events are later passed back into this same handler by replayQueuedEvents, once
        // building is false.
        if (building) {
            queuedEvents.add(event);
        } else {
            BaseTreeNode node = findNode(root, event.getModel());

            // A form not found in the tree causes the whole tree to be reported as changed.
            if (node == null) {
                node = root;
            }

            nodeStructureChanged(node);
        }
    }

    @Subscribe
    public void onFormListItemVisibilityChange(PainterHolder event) {
        if (building) {
            queuedEvents.add(event);
        } else {
            // Hiding or showing a node changes its parent's visible child list, so the parent is
            // refreshed. When the form is not found, the root stands in, and since the root has no
            // parent nothing is reported.
            BaseTreeNode node = findNode(root, event.getPainter());
            if (node == null) {
                node = root;
            }
            if (node.getParent() != null) {
                nodeStructureChanged(node.getParent());
            }
        }
    }

    @Subscribe
    public void onFormListItemInserted(WidgetPair pair) {
        if (building) {
            queuedEvents.add(pair);
        } else {
            // The first form of the pair is the parent and the second the inserted form. An
            // unknown parent drops the event. An existing child only gets its form reference
            // replaced through setForm, which also recomputes its kind; its children are kept.
            FormTreeNode parentNode = findNode(root, pair.getFirst());

            if (parentNode != null) {
                FormTreeNode node = findNode(parentNode, pair.getSecond());

                if (node == null) {
                    // The new subtree goes in through FormTreeNode.add, so under a printable
                    // parent it lands before the trailing entry node.
                    addFormNodes(parentNode, pair.getSecond());
                } else {
                    node.setForm(pair.getSecond());
                }
                nodeStructureChanged(parentNode);
            }
        }
    }

    @Subscribe
    public void onFormListItemRemoved(Relation relation) {
        if (building) {
            queuedEvents.add(relation);
        } else {
            // removeNodeFromParent fires its own removal event, so no structure change is reported
            // here. An unknown parent or child leaves the tree untouched.
            FormTreeNode parentNode = findNode(root, relation.getFirst());

            if (parentNode != null) {
                FormTreeNode theToBeRemovedNode = findNode(parentNode, relation.getSecond());
                if (theToBeRemovedNode != null) {
                    removeNodeFromParent(theToBeRemovedNode);
                }
            }
        }
    }

    //~ Methode þ implementing TreeModel Interface ------------------------------------------------

    @Override
    public Object getChild(Object parent, int index) {
        // Indices refer to the visible children, not to the real child list, so they differ from
        // DefaultMutableTreeNode indices once any form is hidden.
        return getVisibleChild((BaseTreeNode) parent, index);
    }

    @Override
    public int getChildCount(Object parentNode) {
        // isLeaf is checked first, so a leaf reports no children even when it holds some.
        if (isLeaf(parentNode)) {
            return 0;
        }
        return getVisibleChildren((BaseTreeNode) parentNode).size();
    }

    @Override
    public int getIndexOfChild(Object parentNode, Object childNode) {
        if (isLeaf(parentNode)) {
            return -1;
        }
        // indexOf relies on FormTreeNode.equals, so an equal node matches even when it is not the
        // same instance.
        return getVisibleChildren((BaseTreeNode) parentNode).indexOf(childNode);
    }

    /**
     * A changed node is reported at its index among the visible children, the index the tree
     * knows it by (as the editor ends, for its row).
     */
    @Override
    public void nodeChanged(TreeNode node) {
        TreeNode parent = node != null ? node.getParent() : null;
        if (parent == null) {
            super.nodeChanged(node);
        } else {
            // A hidden node has no visible index (-1), and no event is sent for it.
            int index = getIndexOfChild(parent, node);
            if (index != -1) {
                nodesChanged(parent, new int[] { index });
            }
        }
    }

    @Override
    public boolean isLeaf(Object node) {
        // The root is compared by identity and is never a leaf, even with no children.
        if (node == root) {
            return false;
        }
        return ((BaseTreeNode) node).isLeaf();
    }

    //~ Methods þ miscellaneous internal ----------------------------------------------------------

    private List<FormTreeNode> getVisibleChildren(BaseTreeNode parent) {
        childCache.clear();
        int realChildCount = parent.getChildCount();

        if ((parent instanceof FormTreeNode) &&
            (realChildCount == 1) &&
            (((FormTreeNode) parent).getForm().isPrintable())) {
            realChildCount++;
            log.info("debug: Attention.");
        }

        for (int i = 0; i < realChildCount; i++) {
            FormTreeNode childNode = (FormTreeNode) parent.getChildAt(i);
            // The add-more-forms row skips the hidden check. Every other child is kept only when
            // FormList.isItemHidden is false for its form.
            if (childNode.isAddMoreForms()) {
                // Squeeze also those nodes which are marked as hidden!
                childCache.add(childNode);
            } else if (!FormList.isItemHidden(childNode.getForm())) {
                childCache.add(childNode);
            }
        }

        return childCache;
    }

    /**
     * Returns the visible child at the given index.
     */
    private Object getVisibleChild(BaseTreeNode parent, int index) {
        List<FormTreeNode> visibleChildren = getVisibleChildren(parent);
        if (index < visibleChildren.size()) { // for no index-out-of-bounds-exceptions when nodeStructureChanged
                                              // is called and the children have not yet been changed.
            return visibleChildren.get(index);
        } else {
            // An index past the end yields the last visible child; for example, index 5 with three
            // visible children gives the third.
            return visibleChildren.get(visibleChildren.size() - 1);
        }
    }

    /**
     * Call the appropriate event handler for the given event object.
     * If the event is not recognized, warn.
     */
    private void replayQueuedEvents() {
        // Events are replayed in the order they were queued; each handler now sees building as
        // false and acts directly. The queue is cleared afterwards so no event is applied twice.
        for (Object obj : queuedEvents) {
            if (obj instanceof WidgetPair) {
                onFormListItemInserted((WidgetPair) obj);
            } else if (obj instanceof ModelHolder) {
                onFormListItemNameChange((ModelHolder) obj);
            } else if (obj instanceof Relation) {
                onFormListItemRemoved((Relation) obj);
            } else if (obj instanceof PainterHolder) {
                onFormListItemVisibilityChange((PainterHolder) obj);
            } else {
                // An unknown event type is logged with a stack trace and skipped.
                log.log(Level.WARNING, "Unexpected.", new Exception("Unsupported event type: " + obj));
            }
        }
        queuedEvents.clear();
    }
}
