/*
 * Marker interface that extends TreeNode without adding methods; BaseTreeNode implements it.
 */
package unnamed;

import javax.swing.tree.TreeNode;

public interface ExtendedTreeNode extends TreeNode {
    //~ Methods · ---------------------------------------------------------------------------------

    //~ No methods introduced.
}
