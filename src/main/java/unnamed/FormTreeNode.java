/*
 * Tree node for a form, a single page of a form, or a special add-entry or add-more-forms row.
 * setForm derives the folder, form, personal-data or admin kind from the FormItem. The page
 * constructor and the two factories set the other kinds directly. The kind drives label, icon,
 * leaf status and equality, and add keeps a trailing add-entry child last inside printable forms.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public final class FormTreeNode extends BaseTreeNode {
    //~ Static Fields · ---------------------------------------------------------------------------

    private static final Logger log      = Logger.getLogger(FormTreeNode.class.getName());
    /**
     * The page word is looked up once, when the class is initialized.
     */
    private static String       pageLabel = getLocalizedText("word.page");

    //~ Instance Fields · -------------------------------------------------------------------------

    private NodeKind  nodeKind = NodeKind.UNDEFINED;
    private FormItem form       = null;
    /**
     * Stays -1 until setForm (which sets 1) or the page constructor sets it.
     */
    private int       pageIndex = -1;

    //~ Constructors · ----------------------------------------------------------------------------

    public FormTreeNode(BaseTreeNode parentNode, FormItem item) {
        super(parentNode);
        // A null item leaves the node UNDEFINED, with no form and page index -1.
        setForm(item);
    }

    /**
     * The pageIndex is counted from one.
     */
    public FormTreeNode(BaseTreeNode parentNode, FormItem item, int pageIndex) {
        super(parentNode);
        // This constructor bypasses setForm, so the kind stays PAGE whatever the form's index or
        // printed state.
        this.form       = item;
        nodeKind          = NodeKind.PAGE;
        this.pageIndex = pageIndex;
    }

    //~ Methods · ---------------------------------------------------------------------------------

    /**
     * Recursively clears the form of this node and of its descendants.
     */
    public void releaseForm() {
        // Deeply
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Children are visited from the last index down, each cleared depth-first, before this
            // node's own form is cleared.
            TreeNode child = getChildAt(i);
            if (child instanceof FormTreeNode) {
                ((FormTreeNode) child).releaseForm();
            }
        }

        form = null;
    }

    static public FormTreeNode createEntryNode(BaseTreeNode parentNode, FormItem item) {
        FormTreeNode node = new FormTreeNode(parentNode, item);
        // Built through setForm, then switched to ADD_ENTRY, so the node shares its form and page
        // index 1 with the form node it was made for. That makes the two equal under equals.
        node.nodeKind = NodeKind.ADD_ENTRY;
        return node;
    }

    static public FormTreeNode createAddMoreFormsNode(BaseTreeNode parentNode) {
        FormTreeNode node = new FormTreeNode(
                parentNode,
                new FormItem(null, "DUMMY", Integer.MAX_VALUE, false));
        node.nodeKind = NodeKind.ADD_MORE_FORMS;
        return node;
    }

    public void setForm(FormItem item) {
        if (item != null) {
            form       = item;
            // Precedence: index 0 wins as STAMMDATA, then a printed form becomes ADMIN, and
            // otherwise the form is FOLDER with children or FORM without. For example, a printed
            // form with children at index 3 becomes ADMIN.
            nodeKind = item.hasChildren() ? NodeKind.FOLDER : NodeKind.FORM;
            pageIndex = 1; // index counts from one.
            if (form.getIndex() == 0) {
                nodeKind = NodeKind.STAMMDATA;
            } else
            if (form.isPrinted()) {
                nodeKind = NodeKind.ADMIN;
            }
        }
    }

    public boolean isStammdata() {
        return nodeKind == NodeKind.STAMMDATA;
    }

    public boolean isAddEntry() {
        return nodeKind == NodeKind.ADD_ENTRY;
    }

    public boolean isAddMoreForms() {
        return nodeKind == NodeKind.ADD_MORE_FORMS;
    }

    public FormItem getForm() {
        return form;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public String getLabel() {
        if (form != null) {
            if (nodeKind == NodeKind.PAGE) {
                // Page titles are read at the zero-based position pageIndex - 1. Without a title,
                // the localized page word is followed by the one-based number, so page 2 shows
                // that word plus " 2".
                String pageTitle = form.getItemName(pageIndex - 1);
                if (pageTitle != null) {
                    return pageTitle;
                }
                return pageLabel + " " + pageIndex;
            } else {
                return form.getDisplayName();
            }
        } else {
            return "";
        }
    }

    @Override
    public Icon getIcon(boolean isExpanded) {
        Icon icon = null;
        // Icons are given only when AppConfig's isKantonVersion is true; otherwise the result is
        // null.
        if (AppConfig.getInstance().isKantonVersion()) {
            if (nodeKind == NodeKind.STAMMDATA) {
                icon = form.getDefaultIcon();
            }
            else if (nodeKind == NodeKind.FOLDER) {
                icon = form.getStatusIcon();
            } else if (nodeKind == NodeKind.FORM) {
                icon = form.getPageIcon(true);
            }
            else if (nodeKind == NodeKind.ADMIN) {
                icon = form.getAdminIcon();
            } else {
                // Pages, entry rows, add-more-forms rows and undefined nodes all use the item icon
                // at pageIndex - 1.
                icon = form.getItemIcon(pageIndex - 1);
            }
        } 
        return icon;
    }

    @Override
    public boolean isLeaf() {
        // The checks run in order: the two special rows first, then forms with child forms, so a
        // folder is never a leaf even when its form has one item.
        if (nodeKind == NodeKind.ADD_ENTRY) {
            return true;
        }
        if (nodeKind == NodeKind.ADD_MORE_FORMS) {
            return true;
        }

        if (form != null && form.hasChildren()) {
            return false;
        }

        // Otherwise pages and forms with a single item are leaves.
        return (nodeKind == NodeKind.PAGE) || (form != null && form.getItemCount() == 1);
    }

    @Override
    public void add(MutableTreeNode newChild) {
        // In a printable form, each non-entry child goes before the current last child. For
        // example, children [A, Entry] plus B give [A, B, Entry]. An entry node, or any child
        // added to an empty node, is appended. The cast requires the new child to be a
        // FormTreeNode.
        if (form != null && form.isPrintable() && !((FormTreeNode) newChild).isAddEntry()) {
            // Keep the last child (the add-entry node) at the end.
            int lastChildIndex = getChildCount() - 1;
            if (lastChildIndex >= 0) {
                super.insert(newChild, lastChildIndex);
                return;
            }
        }
        super.add(newChild);
    }

    @Override
    public boolean getAllowsChildren() {
        // Special treatment for "Stammdaten" (only).
        if (isStammdata()) {
            // Personal-data nodes accept children even when they count as leaves.
            return true;
        }
        return !isLeaf();
    }

    public String getDisplayName() {
        if (nodeKind == NodeKind.STAMMDATA) {
            return getLocalizedText("PeronalData");
        }
        else if (form != null) {
            return form.getShortNameWithNumber();
        } 
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        // All personal-data nodes equal each other, whatever their forms. An add-more-forms node
        // equals only another one. Any other node needs an equal form and an equal page index,
        // whatever its kind.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormTreeNode)) {
            return false;
        }
        FormTreeNode node2 = (FormTreeNode) obj;

        if (isStammdata() && !node2.isStammdata()) {
            return false;
        }

        if (isStammdata() && node2.isStammdata()) {
            return true;
        }

        if (isAddMoreForms()) {
            return node2.isAddMoreForms();
        }

        if (!getForm().equals(node2.getForm())) {
            return false;
        }

        if (getPageIndex() != node2.getPageIndex()) {
            return false;
        }

        return true;
    }

    //~ Methods þ internal ------------------------------------------------------------------------

    protected static String getLocalizedText(String content) {
        // Keys resolve as FormTree.<content>.text in the Framework bundle; for example,
        // "word.page" looks up "FormTree.word.page.text".
        return Messages.getMessage("Framework", "FormTree." + content + ".text");
    }
    
    public boolean isFormOrStammdata() {
        return nodeKind == NodeKind.FORM  ||
               nodeKind == NodeKind.STAMMDATA;
    }
    
    public boolean isPage() {
        return nodeKind == NodeKind.PAGE;
    }
    
    /**
     * Determine whether this node can be visible in the tree.
     */
    public boolean isVisibleInTree() {
        // The add-more-forms row is never reported visible. A page asks its form about its own
        // zero-based item; any other node depends on whether its form has pending items.
        if (isAddMoreForms()) {
            return false;
        }
        if (isPage()) {
            return form.isItemPrinting(getPageIndex()-1);
        }
        return form.hasPendingItems();
    }
}
