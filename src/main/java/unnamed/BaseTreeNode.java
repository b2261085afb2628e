/*
 * Abstract Swing tree node that records a parent at construction and always allows children,
 * leaving the label to subclasses. Its icon defaults to the look-and-feel's open or closed folder
 * icon, depending on expansion.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

public abstract class BaseTreeNode extends DefaultMutableTreeNode implements ExtendedTreeNode {
    //~ Static Fields · ---------------------------------------------------------------------------

    private static final Logger log = Logger.getLogger(BaseTreeNode.class.getName());

    //~ Instance Fields · -------------------------------------------------------------------------

    protected final BaseTreeNode parentNode;

    //~ Constructors · ----------------------------------------------------------------------------

    public BaseTreeNode(BaseTreeNode parentNode) {
        // This field is separate from DefaultMutableTreeNode's own parent link, which is set only
        // when the node is added to a parent.
        this.parentNode = parentNode;
    }

    //~ Methods · ---------------------------------------------------------------------------------

    @Override
    public boolean getAllowsChildren() {
        return true;
    }

    public abstract String getLabel();

    public Icon getIcon(boolean isExpanded) {
        return UIManager.getIcon(isExpanded ? "Tree.openIcon" : "Tree.closedIcon");
    }

    @Override
    public String toString() {
        // Appends the subclass label to the inherited text. With no user object set,
        // DefaultMutableTreeNode gives null, so the result reads "null:" followed by the label.
        return super.toString() + ':' + getLabel();
    }
}
