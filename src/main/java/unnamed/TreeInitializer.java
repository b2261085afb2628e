/*
 * Calls initialize on every node of a tree, with parents before children because the walk is
 * level-order.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public class TreeInitializer {

    private static final Logger logger = Logger.getLogger(TreeInitializer.class.getName());

    public void initializeTree(UnitTreeNode treeRoot) {
        final List<UnitTreeNode> nodes = new TreeWalker().collectNodes(treeRoot, TraversalOrder.LEVEL_ORDER_TOP_DOWN);
        for (final UnitTreeNode node : nodes) {
            // Every node must be a BlockContainer, or the cast throws ClassCastException.
            final BlockContainer container = (BlockContainer) node;
            container.initialize();
        }
    }

}
