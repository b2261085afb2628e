package unnamed;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.AbstractLayoutCache;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Die UI für Instanzen der Klasse <code>FormsTree</code>.
 * 
 */
public class FormTreeUI extends BasicTreeUI {

	private static final Logger	logger	= Logger.getLogger(FormTreeUI.class
												.getName());

	/**
	 * This is set only when installed on a JTree and cleared on uninstall. getNodeDimensions
	 * dereferences it, so layout must not run outside that window.
	 */
	JTree						tree	= null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.basic.BasicTreeUI#installUI(javax.swing.JComponent)
	 */
	@Override
	public void installUI(JComponent c) {
		if (c instanceof JTree) {
			tree = (JTree) c;
		}
		super.installUI(c);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.basic.BasicTreeUI#uninstallUI(javax.swing.JComponent
	 * )
	 */
	@Override
	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
		this.tree = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.plaf.basic.BasicTreeUI#drawDashedHorizontalLine(java.awt.Graphics
	 * , int, int, int)
	 */
	@Override
	protected void drawDashedHorizontalLine(Graphics g, int y, int x1, int x2) {
		// don't draw any dashed lines
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.plaf.basic.BasicTreeUI#drawDashedVerticalLine(java.awt.Graphics
	 * , int, int, int)
	 */
	@Override
	protected void drawDashedVerticalLine(Graphics g, int x, int y1, int y2) {
		// don't draw any dashed lines
	}

	/*
	 * (non-Javadoc)
	 * Draws a straight line, e.g. line between children and parent, invisible.
	 * 
	 * @see javax.swing.plaf.basic.BasicTreeUI#paintVerticalLine(java.awt.Graphics,
	 *      javax.swing.JComponent, int, int, int)
	 */
	@Override
	protected void paintVerticalLine(Graphics g, JComponent c, int x, int top,
			int bottom) {
		// don't draw any dashed lines
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.basic.BasicTreeUI#paintHorizontalLine(java.awt.Graphics,
	 *      javax.swing.JComponent, int, int, int)
	 */
	@Override
	protected void paintHorizontalLine(Graphics g, JComponent c, int y,
			int left, int right) {
		// don't draw any dashed lines
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.plaf.basic.BasicTreeUI#paintHorizontalPartOfLeg(java.awt.Graphics
	 * , java.awt.Rectangle, java.awt.Insets, java.awt.Rectangle,
	 * javax.swing.tree.TreePath, int, boolean, boolean, boolean)
	 */
	@Override
	protected void paintHorizontalPartOfLeg(Graphics g, Rectangle clipBounds,
			Insets insets, Rectangle bounds, TreePath path, int row,
			boolean isExpanded, boolean hasBeenExpanded, boolean isLeaf) {
		// don't draw any dashed lines
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.plaf.basic.BasicTreeUI#paintVerticalPartOfLeg(java.awt.Graphics
	 * , java.awt.Rectangle, java.awt.Insets, javax.swing.tree.TreePath)
	 */
	@Override
	protected void paintVerticalPartOfLeg(Graphics g, Rectangle clipBounds,
			Insets insets, TreePath path) {
		// don't draw any dashed lines
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.basic.BasicTreeUI#getCollapsedIcon()
	 */
	@Override
	public Icon getCollapsedIcon() {
		// With no expand or collapse icons, the tree draws no handles. The renderer paints its own
		// expand and collapse icons instead.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.basic.BasicTreeUI#getExpandedIcon()
	 */
	@Override
	public Icon getExpandedIcon() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.basic.BasicTreeUI#getLeftChildIndent()
	 */
	@Override
	public int getLeftChildIndent() {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.basic.BasicTreeUI#getRightChildIndent()
	 */
	@Override
	public int getRightChildIndent() {
		return 6;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.basic.BasicTreeUI#getRowX(int, int)
	 */
	@Override
	protected int getRowX(int row, int depth) {
		// Depth 1 indents 6px; deeper levels take 12px per level. For example, depth 2 gives 24
		// and depth 3 gives 36.
		if (depth == 1) {
			return getRightChildIndent()*depth;
		}
		return (6+getRightChildIndent()) * depth;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.plaf.basic.BasicTreeUI#getClosestPathForLocation(javax.swing
	 * .JTree, int, int)
	 */
	@Override
	public TreePath getClosestPathForLocation(JTree tree, int x, int y) {

		// This scans x from 0 across the tree width in 10px steps and returns the first path found
		// at height y. A click anywhere in a row, even left of the indent, therefore resolves to
		// that row. A zero width gives null.
		int total = tree.getSize().width;
		int increment = 10;
		for (int i = 0; i < total; i += increment) {
			TreePath tp = super.getClosestPathForLocation(tree, i, y);
			if (tp != null) {
				return tp;
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.plaf.basic.BasicTreeUI#isLocationInExpandControl(javax.swing
	 * .tree.TreePath, int, int)
	 */
	@Override
	protected boolean isLocationInExpandControl(TreePath path, int mouseX,
			int mouseY) {
		// Any non-leaf node counts as a hit anywhere in its row, so a click toggles it. The last
		// path component must be a TreeNode.
		return !((TreeNode) path.getLastPathComponent()).isLeaf();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.plaf.basic.BasicTreeUI#paintRow(java.awt.Graphics,
	 * java.awt.Rectangle, java.awt.Insets, java.awt.Rectangle,
	 * javax.swing.tree.TreePath, int, boolean, boolean, boolean)
	 */
	@Override
	protected void paintRow(Graphics g, Rectangle clipBounds, Insets insets,
			Rectangle bounds, TreePath path, int row, boolean isExpanded,
			boolean hasBeenExpanded, boolean isLeaf) {
		super.paintRow(g, clipBounds, insets, bounds, path, row, isExpanded,
				hasBeenExpanded, isLeaf);
	}

	@Override
	protected AbstractLayoutCache.NodeDimensions createNodeDimensions() {
		// This NodeDimensionsHandler overrides default which returns only the
		// "size of text" is represented in getNodeDimensions
		return new BasicTreeUI.NodeDimensionsHandler() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * javax.swing.plaf.basic.BasicTreeUI.NodeDimensionsHandler#getNodeDimensions
			 * (java.lang.Object, int, int, boolean, java.awt.Rectangle)
			 */
			@Override
			public Rectangle getNodeDimensions(Object value, int row,
					int depth, boolean expanded, Rectangle size) {
				Rectangle bounds = super.getNodeDimensions(value, row, depth,
						expanded, size);
				if (value instanceof FormTreeNode) {
					FormTreeNode node = (FormTreeNode) value;
					if (node.isAddEntry()) {
						// did NOT fill to the right
						return bounds;
					}
				}
				// Except for add entries, each row is stretched to the visible width minus its
				// indent, so the renderer fills to the right edge. Example: 300px visible at depth
				// 2 gives width 276.
				bounds.width = tree.getVisibleRect().width
						- getRowX(row, depth);
				return bounds;
			}

		};
	}
}
