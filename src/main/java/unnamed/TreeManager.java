/*
 * Builds and refreshes a FormTree from the dialogs of a DialogNavigator. It keeps one
 * FormTreeSelectionSync listener registered on the navigator and hands the tree's selection model
 * to it. The tree model is filled only while the owning module reports busy, and otherwise stays
 * an empty root. addNode nests child dialogs by their page level.
 */
package unnamed;

import com.beltavia.app.tool.MainModule;

import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeModel;

public final class TreeManager
{
    private static final Logger logger = Logger.getLogger(TreeManager.class.getName());
    
    private MainModule owner = null;
    private FormTree tree = null;
    private FormTreeSelectionSync treeSync = null;
    
    
    public TreeManager(MainModule module)
    {
        super();
        owner = module;
    }
    
    public void dispose()
    {
        owner = null;
        
        if (treeSync != null)
        {
            treeSync.dispose();
            treeSync = null;
        }
        
        if (tree != null)
        {
            tree.dispose();
            tree = null;
        }
    }
    
    /**
     * The previous sync listener, null on a first call, is removed before a new one is added, so
     * repeated calls leave only one registered.
     */
    public FormTree createTree(DialogNavigator dialogNavigator)
    {
    	RootTreeNode root = buildTreeModel(dialogNavigator);
    	
    	tree = new FormTree(root, dialogNavigator);
    	ToolTipManager.sharedInstance().registerComponent(tree);
		
        dialogNavigator.removeListener(treeSync);
        treeSync = new FormTreeSelectionSync(tree, dialogNavigator);
        dialogNavigator.addListener(treeSync);
        dialogNavigator.setSelectionModel(tree.getSelectionModel());
        
        return tree;
    }
    
    /**
     * refreshTree needs a tree from an earlier createTree call. Without a segment change only the
     * model and form are replaced, and the listener stays.
     */
    public void refreshTree(DialogNavigator dialogNavigator, boolean segmentChanged)
    {
        if (segmentChanged)
        {
            //neuen FormTreeSelectionSync installieren
            dialogNavigator.removeListener(treeSync);
            treeSync = new FormTreeSelectionSync(tree, dialogNavigator);
            dialogNavigator.addListener(treeSync);
            
            //selection
            dialogNavigator.setSelectionModel(tree.getSelectionModel());
        }
        
        //Tree Model neu erzeugen und setzen
        RootTreeNode root = buildTreeModel(dialogNavigator);
        tree.setModel(new DefaultTreeModel(root));
        tree.setForm(dialogNavigator);
    }
    
    private RootTreeNode buildTreeModel(DialogNavigator dialogNavigator)
    {
    	RootTreeNode root = new RootTreeNode();

    	// When the module is not busy the root stays empty and the tree shows nothing.
    	if (owner.isBusy())
        {
            AssistantNode node;
	        for (int i = 0; i < dialogNavigator.getDialogCount(); ++i)
	        {
	        	node = dialogNavigator.getDialog(i);
	            if (node.isActive())
	            {
	                addNode(root, node);
	            }
	        }
        }
    	
        return root;
    }
    
    /**
     * tn is attached to the parent only after all its children are built. Children are read from
     * index 1 on. parentList holds the current chain of nodes by level. A level within the chain
     * inserts the child under the node one level up, and a deeper level appends it under the last
     * node. A level of 0, or an empty chain, restarts the chain under tn. Example with levels 1,
     * 2, 1: a goes under tn giving [a], b under a giving [a,b], and c under a inserted at index 1
     * giving [a,c,b].
     */
    private ItemTreeNode addNode(BaseTreeNode root, AssistantNode node)
    {
        BaseTreeNode parent = root;
        ItemTreeNode tn = new ItemTreeNode(parent, node);
        int childCount = node.getChildCount();
        if (childCount > 0)
        {
        	ArrayList<ItemTreeNode> parentList = new ArrayList<ItemTreeNode>();
        	// the level of the last child with a page is kept for the following children
        	int count = 0;
        	for (int i = 1; i < node.getChildCount(); ++i)
        	{
        		AssistantNode child = node.getChild(i);
        		if (child.isActive())
				{
					if (child.getPage() != null)
					{
						count = child.getPage().getLevel();
					}
					if ((parentList.size() > 0)	&& (count > 0))
					{
						if (count <= parentList.size())
						{
							parentList.add(count, addNode(parentList.get(count - 1), child));
						}
						else
						{
							parentList.add(addNode(parentList
								.get(parentList.size() - 1), child));
						}
					}
					else
					{
						parentList.clear();
						parentList.add(addNode(tn, child));
					}
				}
        	}
        	// The extra prompt node is added only to nodes that have children, and it is added
        	// after them.
        	if (node.needsPrompt())
            {
                ItemTreeNode n = ItemTreeNode.newItemNode(parent, node);
                tn.add(n);
            }
        }
        parent.add(tn);
        return tn;
    }
}
