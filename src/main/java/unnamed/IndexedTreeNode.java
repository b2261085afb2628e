/*
 * Repeatable tree node, as returned by addRepeatable, that accepts a row index.
 */
package unnamed;

public interface IndexedTreeNode extends UnitTreeNode {
    public void setRowIndex(int rowIndex);
}
