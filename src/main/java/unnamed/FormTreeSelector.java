package unnamed;

import java.util.Enumeration;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Klasse für das Selektieren von Formen im Baum
 *
 */
public class FormTreeSelector
{
	private static final Logger LOGGER = Logger.getLogger(FormTreeSelector.class.getName());

	/**
	 * Selektieren der Formen im Baum
	 * 
	 * @param tree Baum not null
	 * @param form Form not null
	 * @param pageIndex Page-Index Seitenzahl zu setzen
	 */
	static void selectForm(final FormsTree tree, final FormItem form,
		int pageIndex)
	{
		// The tree keeps page numbers starting at one, so the zero-based index is shifted by one.
		final TreeNode node = FormTreeSelector
			.findNodeInTree(tree, form, pageIndex + 1);
		if (node != null)
		{
			// The selection listener is removed while the selection is set, so selecting here does
			// not start the selection handling again.
			tree.removeSelectionListener();
			TreeNode[] nodes = ((DefaultTreeModel)tree.getModel())
				.getPathToRoot(node);
			TreePath path = new TreePath(nodes);
			tree.setSelectionPath(path);
			tree.scrollRowToVisible(tree.getRowForPath(path));
			tree.addSelectionListener();
		}
	}

	/**
	 * findet den Node im Baum
	 * 
	 * @param tree Baum
	 * @param form Form
	 * @param pageIndex page Index
	 * @return TreeNode
	 */
	static TreeNode findNodeInTree(final JTree tree, final FormItem form,
		final int pageIndex)
	{
		@SuppressWarnings("cast")
		TreeNode root = (TreeNode)tree.getModel().getRoot();
		return findNodeRecursive(root, form, pageIndex);
	}

	/**
	 * Suchen den Node
	 * 
	 * @param node Node
	 * @param form Form
	 * @param pageIndex page Index
	 * @return TreeNode
	 */
	static TreeNode findNodeRecursive(
		final TreeNode node, final FormItem form, final int pageIndex)
	{
		// Only leaves are matched, and only when both the form and the page match.
		if (node.isLeaf() && node instanceof FormTreeNode
			&& ((FormTreeNode)node).getForm().equals(form)
			&& ((FormTreeNode)node).getPageIndex() == pageIndex)
		{
			return node;
		}
		// The child count is never negative, so this check always passes.
		if (node.getChildCount() >= 0)
		{
			@SuppressWarnings("unchecked")
			final Enumeration<TreeNode> e = (Enumeration<TreeNode>)node.children();
			while (e.hasMoreElements())
			{
				TreeNode n = e.nextElement();
				n = FormTreeSelector.findNodeRecursive(n, form, pageIndex);
				if (n != null)
				{
					return n;
				}
			}
		}
		return null;
	}

}
