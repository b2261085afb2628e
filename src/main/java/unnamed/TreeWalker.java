/*
 * Lists the nodes of a unit tree in pre-order or level order and can flatten them into nodes plus
 * their units. Both walks visit a node's named children, in the sorted map's key order, before its
 * repeatables in list order. flattenTree builds on collectNodes and puts each node's units right
 * after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class TreeWalker {

    private static final Logger logger = Logger.getLogger(TreeWalker.class.getName());

    public final List<UnitTreeNode> collectNodes(UnitTreeNode root, TraversalOrder order) {
        final ArrayList<UnitTreeNode> nodes = new ArrayList<UnitTreeNode>(1024);
        switch (order) {
            case DEPTH_FIRST_PRE_ORDER:
                collectPreOrder(root, nodes);
                break;
            case LEVEL_ORDER_TOP_DOWN:
                collectLevelOrder(root, nodes);
                break;
        }
        return nodes;
    }

    /**
     * Recursive, so stack depth grows with tree depth; for root R with children A (holding A1) and
     * B plus repeatable r0, this yields R, A, A1, B, r0.
     */
    private void collectPreOrder(UnitTreeNode node, List<UnitTreeNode> nodes) {
        nodes.add(node);
        for (final UnitTreeNode child : node.getChildren().values()) {
            collectPreOrder(child, nodes);
        }
        for (final IndexedTreeNode repeatable : node.getRepeatables()) {
            collectPreOrder(repeatable, nodes);
        }
    }

    /**
     * Breadth-first with a FIFO queue; for the same tree it yields R, A, B, r0, A1.
     */
    private List<UnitTreeNode> collectLevelOrder(UnitTreeNode root, List<UnitTreeNode> nodes) {
        final LinkedList<UnitTreeNode> queue = new LinkedList<UnitTreeNode>();
        queue.addLast(root);
        while (!queue.isEmpty()) {
            final UnitTreeNode currentNode = queue.removeFirst();
            nodes.add(currentNode);
            for (final UnitTreeNode child : currentNode.getChildren().values()) {
                queue.addLast(child);
            }
            for (final IndexedTreeNode repeatable : currentNode.getRepeatables()) {
                queue.addLast(repeatable);
            }
        }
        return nodes;
    }

    public final List<? extends TreeItem> flattenTree(UnitTreeNode root, TraversalOrder order) {
        final List<UnitTreeNode> nodes = collectNodes(root, order);
        final List<TreeItem> items = new ArrayList<TreeItem>();
        for (final UnitTreeNode node : nodes) {
            items.add(node);
            // Units come after their node in key order, so each node appears before all of its
            // units.
            items.addAll(node.getUnits().values());
        }
        return items;
    }
}
