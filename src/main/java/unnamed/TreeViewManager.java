package unnamed;

import com.beltavia.app.tool.MainModule;

import java.util.logging.Logger;

import javax.swing.ToolTipManager;

/**
 * this class is responsible for managing the tree view, including all relevant selection and change listeners
 * - TreeViewManager takes care of creating the tree view (incl. model)
 * 
 */
public final class TreeViewManager
{
    private static final Logger logger = Logger.getLogger(TreeViewManager.class.getName());
    
    private MainModule owner = null;
    private FormList documentModel = null;
    private PageNavigator pageNumbers = null;
    private FormsTree treeView = null;
    private FormTreeModel treeModel = null;
    private FormTreeChangeListener treeListener = null;
    private PageNumberChangeListener pageListener = null;
    
    public TreeViewManager(final MainModule module)
    {
        super();
        
        // store reference to owner
        this.owner = module;
        
        // get the references needed afterwards
        this.documentModel = owner.getFormList();
        this.pageNumbers = owner.getContext().getPageNumbers();
        
        // create tree model
        this.treeModel = new FormTreeModel(documentModel);
    }
    
    /**
     * dispose of tree view resources
     */
    public void dispose()
    {
        if (documentModel != null)
        {
            documentModel.removeChangeListener(treeListener);
            documentModel = null;
        }
        if (pageNumbers != null)
        {
            pageNumbers.removeChangeListener(pageListener);
            pageNumbers = null;
        }
        if (treeListener != null)
        {
            treeListener.clear();
            treeListener = null;
        }
        if (pageListener != null)
        {
            pageListener.clear();
            pageListener = null;
        }
        if (treeView != null)
        {
            treeView.dispose();
            treeView = null;
        }
        if (treeModel != null)
        {
            treeModel.dispose();
            treeModel = null;
        }
        
        owner = null;
    }
    
    /**
     * create and initialize new tree view instance
     * 
     * @return new tree view instance
     */
    public FormsTree createTreeView()
    {
        treeView = new FormsTree(owner.getContext(), treeModel);
        ToolTipManager.sharedInstance().registerComponent(treeView);
        
        // install change listener to sync tree model and tree view
        // CAUTION: removal of listeners happens in dispose method!
        treeListener = new FormTreeChangeListener(treeView);
        documentModel.removeChangeListener(treeListener);
        documentModel.addChangeListener(treeListener);
        pageListener = new PageNumberChangeListener(treeView);
        pageNumbers.removeChangeListener(pageListener);
        pageNumbers.addChangeListener(pageListener);
        
        // install back reference for selection registration
        documentModel.setSelectionModel(treeView.getSelectionModel());
        return treeView;
    }
    
    /**
     * refresh tree view
     * @param segmentChanged if true, the form list, the listener and the tree model are refreshed, else nothing is done
     */
    public void refresh(boolean segmentChanged)
    {
        if (segmentChanged)
        {
            // detach listener from the previous form list, then get new instance
            documentModel.removeChangeListener(treeListener);
            this.documentModel = owner.getFormList();
            
            // install change listener to sync tree model and tree view
            // CAUTION: removal of listeners happens in dispose method!
            documentModel.removeChangeListener(treeListener);
            documentModel.addChangeListener(treeListener);
            
            // configure selection in logic model
            documentModel.setSelectionModel(treeView.getSelectionModel());
            
            // replace the tree model by one for the new form list
            treeModel.dispose();
            treeModel = new FormTreeModel(documentModel);
            
            // configure new model in tree view
            treeView.setModel(treeModel);
        }
        
    }
    
    public void reloadData()
    {
        if (treeModel != null)
        {
            treeModel.reload();
        }
    }
}
