/*
 * Root of the form tree: it has no parent, no icon and no label.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.Icon;

public final class RootTreeNode extends BaseTreeNode {
    //~ Static Fields · ---------------------------------------------------------------------------

    private static final Logger log = Logger.getLogger(RootTreeNode.class.getName());

    //~ Constructors · ----------------------------------------------------------------------------

    /**
     * Constructs the root of the tree.
     */
    public RootTreeNode() {
        super(null);
    }

    //~ Methods · ---------------------------------------------------------------------------------

    @Override
    public Icon getIcon(boolean isExpanded) {
        // Null replaces the folder icon inherited from BaseTreeNode.
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String toString() {
        // This still runs BaseTreeNode's version, so the text ends in ":null" because the label is
        // null; with no user object it reads "null:null".
        return super.toString();
    }
}
