package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A block of the unit tree with named units and child blocks, declared by the subclass as its
 * fields. A block given an entry class is repeatable: it holds entries of that class, numbered by
 * their row. Listeners hear when the entries change; while the block is disabled they hear
 * nothing. TreeInitializer calls initialize on every block once the tree is built.
 */
public class BlockContainer implements FormBlock {

    private static final Logger logger = Logger.getLogger(BlockContainer.class.getName());

    private String name = "";
    private UnitTreeNode parent;
    private boolean enabled = true;
    private int rowIndex = -1;
    private final SortedMap<String, ValueUnit> units = new TreeMap<String, ValueUnit>();
    private final SortedMap<String, UnitTreeNode> children = new TreeMap<String, UnitTreeNode>();
    private Class<? extends IndexedTreeNode> repeatableClass;
    private final List<IndexedTreeNode> repeatables = new ArrayList<IndexedTreeNode>();
    private final List<EntryCountListener> listeners = new ArrayList<EntryCountListener>();

    public BlockContainer() {
    }

    /** Sets up the updaters of the block; called once the tree is built. */
    protected void initialize() {
    }

    // ---- declaring units, blocks and entries ------------------------------------------------

    private <U extends ValueUnit> U addUnit(String unitName, U unit) {
        unit.setName(unitName);
        unit.setParent(this);
        units.put(unitName, unit);
        return unit;
    }

    protected final BooleanUnit addBooleanUnit(String unitName) {
        return addUnit(unitName, new BooleanUnit());
    }

    protected final StringUnit addStringUnit(String unitName) {
        return addUnit(unitName, new StringUnit());
    }

    protected final IntegerUnit addIntegerUnit(String unitName) {
        return addUnit(unitName, new IntegerUnit());
    }

    protected final DoubleUnit addDoubleUnit(String unitName) {
        return addUnit(unitName, new DoubleUnit());
    }

    protected final LocalDateUnit addLocalDateUnit(String unitName) {
        return addUnit(unitName, new LocalDateUnit());
    }

    protected final <B extends BlockContainer> B addBlock(String blockName, B block) {
        block.setName(blockName);
        block.setParent(this);
        children.put(blockName, block);
        return block;
    }

    /**
     * Makes the block repeatable, with entries of the class.
     */
    protected final void setEntryClass(Class<? extends IndexedTreeNode> entryClass) {
        this.repeatableClass = entryClass;
    }

    public FormBlock getParentBlock() {
        return (FormBlock) parent;
    }

    // ---- UnitTreeNode -----------------------------------------------------------------------------

    public SortedMap<String, ? extends ValueUnit> getUnits() {
        return Collections.unmodifiableSortedMap(units);
    }

    public SortedMap<String, ? extends UnitTreeNode> getChildren() {
        return Collections.unmodifiableSortedMap(children);
    }

    public boolean isRepeatable() {
        return repeatableClass != null;
    }

    public List<? extends IndexedTreeNode> getRepeatables() {
        return Collections.unmodifiableList(repeatables);
    }

    public Class<? extends IndexedTreeNode> getRepeatableClass() {
        return repeatableClass;
    }

    /**
     * Adds a new entry at the end, initialized like the rest of the tree; null where the block is
     * not repeatable or the entry cannot be made.
     */
    public IndexedTreeNode addRepeatable() {
        if (repeatableClass == null) {
            logger.log(Level.WARNING, "entries are not enabled for block: " + getPath());
            return null;
        }
        IndexedTreeNode entry;
        try {
            entry = repeatableClass.getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            logger.log(Level.WARNING, "cannot create entry of block " + getPath(), ex);
            return null;
        }
        entry.setParent(this);
        entry.setName(String.valueOf(repeatables.size()));
        entry.setRowIndex(repeatables.size());
        repeatables.add(entry);
        new TreeInitializer().initializeTree(entry);
        notifyChange(new EntryCountChangeEvent(true));
        return entry;
    }

    /**
     * Removes all entries.
     */
    public void reset() {
        repeatables.clear();
        notifyChange(new EntryCountChangeEvent(true));
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    // ---- TreeItem ------------------------------------------------------------------------------

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return parent == null ? name : parent.getPath() + "/" + name;
    }

    public void setParent(UnitTreeNode parent) {
        this.parent = parent;
    }

    public TreeItem getParent() {
        return parent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void notifyChange(EntryCountChangeEvent e) {
        if (!enabled) {
            return;
        }
        for (EntryCountListener listener : new ArrayList<EntryCountListener>(listeners)) {
            listener.onEntryCountChanged(e);
        }
    }

    public void addListener(EntryCountListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EntryCountListener listener) {
        listeners.remove(listener);
    }

    public String toString() {
        return getClass().getSimpleName() + "[" + getPath() + "]";
    }
}
