/*
 * Tree node that wraps an AssistantNode and takes its label, icon and flag state from it. Leaf
 * status follows the actual child count, and both equality and hash depend only on the wrapped
 * item. The factory method marks the nodes it creates, so they can be told apart from directly
 * constructed ones.
 */
package unnamed;

import java.util.Objects;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public final class ItemTreeNode extends BaseTreeNode {
    //~ Static Fields · ---------------------------------------------------------------------------

    private static final Logger log = Logger.getLogger(ItemTreeNode.class.getName());

    //~ Instance Fields · -------------------------------------------------------------------------

    private AssistantNode item = null;
    private boolean       factoryCreated = false;

    //~ Constructors · ----------------------------------------------------------------------------

    public ItemTreeNode(BaseTreeNode parent, AssistantNode item) {
        super(parent);
        this.item = item;
    }

    //~ Methods · ---------------------------------------------------------------------------------

    public static ItemTreeNode newItemNode(BaseTreeNode parent, AssistantNode item) {
        ItemTreeNode node = new ItemTreeNode(parent, item);
        // The flag is set only here; the public constructor leaves it false.
        node.factoryCreated = true;
        return node;
    }

    public AssistantNode getItem() {
        return item;
    }

    public void clearItem() {
        // getLabel, getIcon, isFlagged and equals all call methods on the item, so they require
        // that it has not been cleared.
        item = null;
    }

    @Override
    public String getLabel() {
        return item.getFullTitle();
    }

    @Override
    public Icon getIcon(boolean isExpanded) {
        return item.getStatusIcon();
    }

    @Override
    public int getIndex(TreeNode aChild) {
        // A childless node, or any child that is not an ItemTreeNode, gives -1, even if that child
        // is present.
        if (isLeaf()) {
            return -1;
        }

        if (aChild instanceof ItemTreeNode) {
            return super.getIndex(aChild);
        } else {
            return -1;
        }
    }

    @Override
    public boolean isLeaf() {
        // Leaf status depends purely on the child count, and getAllowsChildren follows it, so a
        // node without children reports that it allows none.
        return getChildCount() == 0;
    }

    @Override
    public boolean getAllowsChildren() {
        return !isLeaf();
    }

    @Override
    public boolean equals(Object item2) {
        if (this == item2) {
            return true;
        }
        if (!(item2 instanceof ItemTreeNode)) {
            return false;
        }
        ItemTreeNode treeNode2 = (ItemTreeNode) item2;
        if (!getItem().equals(treeNode2.getItem())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from the item alone, consistent with equals; a null item hashes to 0.
        return Objects.hashCode(item);
    }

    public boolean isFlagged() {
        return item.hasStatus();
    }

    public boolean isFactoryCreated() {
        return factoryCreated;
    }
}
