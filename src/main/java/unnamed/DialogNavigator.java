/*
 * Keeps the top-level assistant nodes, plus a flattened list of visible nodes and an alias index
 * that rebuildIndex derives from them. It also tracks the current node, which step navigation
 * moves through. Navigation only lands on visible nodes that are active and have a nonzero status
 * code, and each move re-enables the next and previous actions and selects the current node's
 * entry in the main module. applyTo recreates loaders, rebuilds the index and restores the current
 * node from an entry list, while changeRootPath loads every top-level node from a folder. Clones
 * share the nodes but copy no listeners, and dispose releases the nodes and the context.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ChangeListener;
import javax.swing.tree.TreeSelectionModel;

/**
 * The assistant list contains dialogs for the assistant sidebar.
 */
public final class DialogNavigator extends ObservableBean implements ContextHolder {

    private static final Logger LOG = Logger.getLogger(DialogNavigator.class.getName());

    /**
     * 0 initially, 1 once a current dialog has been set.
     * 
     */
    private byte mode = 0;

    /**
     * Top-level {@link AssistantNode}s.
     * 
     */
    private List<AssistantNode> dialogs = new ArrayList<AssistantNode>();

    /**
     * Assistant, which directly shown in main frame.
     * 
     */
    private AssistantNode current = null;

    /**
     * Stored by setCurrentWithArgs and reset by clearCurrent. currentIndex uses -1 for no index.
     */
    private String currentArgument = null;

    private int currentIndex = -1;

    /**
     * Cleared by setCurrentWithArgs and reported by isPending.
     */
    private boolean pendingReset = false;

    private TreeSelectionModel selectionModel = null;

    private boolean cloned = false;

    /**
     * Starts true and turns false once an active dialog is added; it is false in every clone.
     * isRoot returns it.
     */
    private boolean noGroups = true;

    /**
     * Depth-first flattened view of dialogs, built by rebuildIndex. Step navigation, prepare,
     * resetAll and the lookups work on this list, not on dialogs.
     */
    private List<AssistantNode> visibleDialogs = new ArrayList<AssistantNode>();

    /**
     * Maps a display text to a node. Filled by rebuildIndex and read by findByAlias.
     */
    private Map<String, AssistantNode> aliasMap = new HashMap<String, AssistantNode>();

    /**
     * Set by dispose, so that a later failing changeRootPath logs nothing.
     */
    private boolean disposed = false;

    /**
     * The assistants folder given to changeRootPath, null before.
     */
    private String rootPath = null;

    /**
     * The instance context.
     * 
     */
    private InstanceContext context;

    /**
     * Creates the navigator for the given context.
     * 
     */
    public DialogNavigator(InstanceContext context) {
        super();
        this.context = context;
        this.dialogs.clear();
        this.visibleDialogs.clear();
    }

    private DialogNavigator(DialogNavigator source) {

        this.context = source.getContext();

        // The lists are new but hold the same node objects. rebindDialogs then points each visible
        // node at the clone, so from here on those shared nodes refer to the clone instead of the
        // source.
        dialogs.addAll(source.dialogs);
        visibleDialogs.addAll(source.visibleDialogs);
        aliasMap.putAll(source.aliasMap);

        rebindDialogs();

        // Clones report isRoot as false, whatever the source reports.
        cloned = true;
        noGroups = false;
    }

    public DialogNavigator removeAllChangeListeners() {

        DialogNavigator clone = new DialogNavigator(this);

        // The clone starts with no current node. Its selection model was not copied and is null,
        // so no selection is cleared.
        clone.clearCurrent();

        return clone;
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    private MainModule mainModule() {
        return getContext().getMainModule();
    }

    /**
     * Reset assistant List in all dialogs
     * 
     */
    public void rebindDialogs() {
        for (AssistantNode tab : visibleDialogs) {
            tab.setAssistantList(this);
        }
    }

    /**
     * Set assistant list tree selection model
     * 
     */
    public void setSelectionModel(TreeSelectionModel selectionModel) {
        this.selectionModel = selectionModel;
    }

    public TreeSelectionModel getSelectionModel() {
        return selectionModel;
    }

    public AssistantNode getCurrent() {
        return current;
    }

    public AssistantNode findFirstEnabled() {

        // Starts from the first top-level dialog. Only when that dialog exists and is inactive are
        // the remaining top-level dialogs scanned for an active one.
        AssistantNode first = getDialog(0);

        if (first != null && !first.isActive()) {
            for (int i = 1; i < dialogs.size(); i++) {
                first = dialogs.get(i);
                if (first.isActive()) {
                    break;
                }
            }
        }

        return first;
    }

    public void setCurrent(AssistantNode current) {
        setCurrentWithArgs(current, null, -1);
    }

    /**
     * Actions and the main module's selection are updated for the new current node before setMode
     * fires the state change, so listeners see both already in place.
     */
    public void setCurrentWithArgs(AssistantNode current, String arg, int index) {

        pendingReset = false;

        this.current = current;
        this.currentArgument = arg;
        this.currentIndex = index;
        updateActions();

        setMode((byte) 1);
    }

    /**
     * Does not update actions or fire a change event.
     */
    public void clearCurrent() {
        this.current = null;
        this.currentArgument = null;
        this.currentIndex = -1;
        if (selectionModel != null) {
            selectionModel.clearSelection();
        }
    }

    /**
     * @param tab the dialog to add to the assistant list
     */
    public void addDialog(AssistantNode tab) {
        // A new dialog only joins the top-level list. Navigation and alias lookup do not see it
        // until rebuildIndex runs.
        if (tab != null) {
            tab.setAssistantList(this);
            dialogs.add(tab);
            if (tab.isActive()) {
                noGroups = false;
            }
        }
    }

    /**
     * @param index index number of AssistantNode
     * @return AssistantNode
     */
    public AssistantNode getDialog(int index) {
        AssistantNode result = null;

        if (index >= 0 && index < dialogs.size()) {
            result = dialogs.get(index);
        }

        return result;
    }

    public int getDialogCount() {
        return dialogs.size();
    }

    /**
     * Rebuilds the list of visible dialogs and the alias index.
     * 
     */
    public void rebuildIndex() {

        // Both indexes are rebuilt from scratch, so nodes removed from dialogs disappear from them
        // too.
        visibleDialogs.clear();
        aliasMap.clear();

        for (AssistantNode dialog : dialogs) {
            dialog.setAssistantList(this);
            indexDialog(dialog);
        }
    }

    private void indexDialog(AssistantNode dialog) {
        visibleDialogs.add(dialog);
        registerAlias(dialog);
        // Children are visited from index 1 onward, so child 0 is never indexed on its own.
        for (int k = 1; k < dialog.getChildCount(); k++) {
            indexDialog(dialog.getChild(k));
        }
    }

    private void registerAlias(AssistantNode dialog) {
        if (dialog.hasDisplayText()) {
            String alias = dialog.getDisplayText();
            // On a duplicate alias a warning is logged and the later node replaces the earlier
            // one.
            if (aliasMap.containsKey(alias)) {
                LOG.warning("Duplicate dialog alias: " + alias);
            }
            aliasMap.put(alias, dialog.hasDefinition() ? dialog.getChild(0) : dialog);
        }
    }

    /**
     * @param index key number of AssistantNode
     * @return AssistantNode
     */
    public AssistantNode findByIndex(int index) {

        AssistantNode result = null;

        // Top-level dialogs are searched in order, and the first match wins.
        for (AssistantNode tab : dialogs) {
            if ((result = findRecursive(tab, index)) != null) {
                break;
            }
        }

        return result;
    }

    protected AssistantNode findRecursive(AssistantNode node, int index) {

        AssistantNode result = null;

        // A child that has children is searched before the child itself is compared, and the node
        // itself is compared last. Example: if a node and its child both have key 5, the child is
        // returned.
        for (int k = 0; k < (node.getChildCount()); k++) {
            if (node.getChild(k).hasChildren()) {
                result = findRecursive(node.getChild(k), index);
            }
            if (result != null) {
                break;
            } else if (node.getChild(k).getKey() == index) {
                result = node.getChild(k);
                break;
            }
        }
        if (result == null && node.getKey() == index) {
            result = node;
        }
        return result;
    }

    public void applyTo(EntryList list) {

        // A null list is ignored.
        if (list == null) {
            return;
        }

        // The order matters. Nodes are prepared, their loaders recreated and the index rebuilt;
        // then each visible node takes its entry from the list and the current node is restored
        // from the list's selected index. Any exception is logged and the remaining steps are
        // skipped.
        prepare();

        try {

            resetAll();
            rebuildIndex();

            for (AssistantNode visibleList : visibleDialogs) {
                visibleList.reapplySelection();
                list.copyEntryTo(visibleList);
            }

            restoreCurrent(list);
            mainModule().refreshAssistentBar();

        } catch (Exception exception) {
            LOG.log(Level.WARNING, "unexpected", exception); //$NON-NLS-1$
        }
    }

    public void prepare() {

        // The index is built here only when nothing is visible yet; an existing index is reused as
        // is.
        if (visibleDialogs.size() == 0) {
            rebuildIndex();
        }

        for (AssistantNode tab : visibleDialogs) {
            // Only nodes that have a parent node are touched and rebound.
            if (tab.getParentNode() != null) {
                EntryList.touchEntry(tab);
                tab.refreshBinding();
            }
        }

        mainModule().refreshAssistentBar();
    }

    /**
     * Sorts the dialogs with a {@link WeightComparator}.
     * 
     */
    public void sortDialogs() {
        Collections.sort(dialogs, new WeightComparator(this));
    }

    public boolean isConfigured() {
        return rootPath != null;
    }

    public void addListener(ChangeListener listener) {
        addChangeListener(listener);
    }

    public void removeListener(ChangeListener listener) {
        removeChangeListener(listener);
    }

    public boolean isPending() {
        return pendingReset;
    }

    private void setMode(byte mode) {
        this.mode = mode;
        super.fireStateChanged();
    }

    public boolean isCloned() {
        return cloned;
    }

    public void changeRootPath(String value) {

        // rootPath is set before loading, so isConfigured becomes true even when loading throws.
        rootPath = value;
        String common_path;

        try {
            for (AssistantNode node : dialogs) {
                // Visited nodes load from the configured common assistants folder; all others load
                // from the given folder.
                if (node.isVisited()) {
                    common_path = AppConfig.getInstance().getCommonAssistentsPath();
                    node.loadFromDirectory(common_path);
                } else {
                    node.loadFromDirectory(value);
                }
            }

            rebuildIndex();
        } catch (Exception exception) {
            if (!disposed) {
                LOG.log(Level.WARNING, "unexpected exception: " + exception + ", root_path: " + value, exception); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }

    private AssistantNode findNext(AssistantNode dialog) {

        // indexOf returns -1 when the dialog is null or not visible. In that case findNext scans
        // from the first visible node, and findPrevious finds nothing.
        int index = visibleDialogs.indexOf(dialog);
        AssistantNode next = null;

        for (int i = index + 1; i < visibleDialogs.size(); i++) {

            AssistantNode candidate = visibleDialogs.get(i);

            // Only active nodes with a nonzero status code count as steps.
            if (candidate.isActive() && candidate.getStatusCode() != 0) {
                next = candidate;
                break;
            }
        }

        return next;
    }

    private AssistantNode findPrevious(AssistantNode dialog) {

        int index = visibleDialogs.indexOf(dialog);
        AssistantNode previous = null;

        for (int i = index - 1; i >= 0; i--) {

            AssistantNode candidate = visibleDialogs.get(i);

            if (candidate.isActive() && candidate.getStatusCode() != 0) {
                previous = candidate;
                break;
            }
        }

        return previous;
    }

    public AssistantNode nextStep() {

        // current becomes null when no later step exists; previousStep behaves the same way in the
        // other direction.
        this.current = findNext(this.current);
        updateActions();

        return this.current;
    }

    public AssistantNode previousStep() {

        this.current = findPrevious(this.current);
        updateActions();

        return this.current;
    }

    /**
     * Moves to the last step that is active and has a status, or to null when there is none.
     */
    public AssistantNode lastStep() {
        AssistantNode last = null;
        for (AssistantNode dialog : visibleDialogs) {
            if (dialog.isActive() && dialog.getStatusCode() != 0) {
                last = dialog;
            }
        }
        this.current = last;
        updateActions();
        return this.current;
    }

    public AssistantNode firstStep() {

        this.current = findFirstEnabled();
        updateActions();

        return this.current;
    }

    public boolean hasNext() {
        return findNext(this.current) != null;
    }

    public boolean hasPrevious() {
        return findPrevious(this.current) != null;
    }

    public boolean isLastStep() {
        return !hasNext();
    }

    public void updateActions() {
        // Both actions are looked up by name on each call. The context must still be set, so this
        // cannot run after dispose.
        getContext().getActionManager().getAction("astNextStep").setEnabled(hasNext()); //$NON-NLS-1$
        getContext().getActionManager().getAction("astPrevStep").setEnabled(hasPrevious()); //$NON-NLS-1$
        syncSelection();
    }

    private void syncSelection() {
        // With no current node, the main module's selection is left unchanged.
        if (current != null) {
            mainModule().setSelectedEntry(current.getKey());
        }
    }

    private void restoreCurrent(EntryList list) {
        this.current = findByIndex(list.getSelectedIndex());
    }

    public void resetAll() {
        for (AssistantNode tab : visibleDialogs) {
            // Only nodes that can load get a new loader. refreshAll uses the same test before
            // clearing directory tables.
            if (tab.canLoad()) {
                tab.createLoader();
            }
        }
    }

    public void refreshAll() {
        for (AssistantNode tab : visibleDialogs) {
            if (tab.canLoad()) {
                tab.clearDirectoryTable();
            }
        }
    }

    public boolean isRoot() {
        return noGroups;
    }

    @Override
    public void dispose() {

        // Set first, so changeRootPath stops logging as soon as disposal begins.
        disposed = true;

        super.dispose();

        aliasMap.clear();

        for (AssistantNode node : visibleDialogs) {
            node.dispose();
        }
        for (AssistantNode node : dialogs) {
            node.dispose();
        }

        dialogs.clear();
        visibleDialogs.clear();
        current = null;
        selectionModel = null;
        // After this, actions and the main module cannot be reached, since both go through the
        // context.
        context = null;
    }

    public AssistantNode findByAlias(String alias, int index) {
        AssistantNode result = null;

        // The lookup key is built from alias and index by AssistantNode.withIndex. null is
        // returned when the alias map holds nothing under that key.
        String key = AssistantNode.withIndex(alias, index);
        if (aliasMap.containsKey(key)) {
            result = aliasMap.get(key);
        }

        return result;
    }

    public AssistantNode findDialogFor(AbstractControl control, int index) {

        AssistantNode group = null;

        // First pass: a visible node whose page contains the control's path and whose shift level
        // equals index. A node whose parent can load also qualifies when its step index equals
        // index.
        for (AssistantNode dialog : visibleDialogs) {

            if (dialog.hasPage()
                && dialog.getPage().findIndexByName(control.getPath()) != -1
                && (dialog.getShiftLevel() == index || (dialog.getParent() != null
                                                        && dialog.getParent().canLoad()
                                                        && dialog.getStepIndex() == index))) {
                group = dialog;
                break;
            }
        }

        // Second pass, run only when the first pass finds nothing: nodes whose definition has a
        // page with the control's path. The index test is the same, except that the node itself
        // must be able to load.
        if (group == null) {
            for (AssistantNode dialog : visibleDialogs) {
                if (dialog.hasDefinition()
                    && dialog.getDefinition().findPageIndex(control.getPath()) != -1
                    && (dialog.getShiftLevel() == index || (dialog.canLoad()
                                                            && dialog.getStepIndex() == index))) {
                    group = dialog;
                    break;
                }
            }
        }
        return group;
    }

    @Override
    @SuppressWarnings("nls")
    public Object clone() throws CloneNotSupportedException {
        // Returns a navigator built by the copy constructor rather than a field-by-field copy, so
        // it has no current node and copies no listeners.
        return removeAllChangeListeners();
    }
}
