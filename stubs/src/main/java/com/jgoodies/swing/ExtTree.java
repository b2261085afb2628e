package com.jgoodies.swing;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.ExtTree}, which no Maven
 * repository serves: the base class of the project's trees. It holds only the constructors the
 * project's files use.
 */
public class ExtTree extends JTree {

    public ExtTree(TreeModel model) {
        super(model);
    }

    public ExtTree(TreeNode root) {
        super(root);
    }
}
