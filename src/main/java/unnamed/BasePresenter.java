/*
 * Binds a composite node to the value held for its cell in an ExtendedValueController and keeps
 * the two in step through the event bus. The constructor derives the cell qualifier from the node
 * and index. reset then fetches the table for that cell, listens on the node, binds the node to
 * the table and subscribes to five event types. Row events naming this cell re-read the table from
 * the container and then call protected hooks that subclasses override. advance undoes the setup
 * and clears the references.
 */
package unnamed;

import com.beltavia.eventbus.EventBus;
import com.beltavia.eventbus.Subscribe;

import java.util.logging.Logger;

/**
 * BasePresenter provides a foundation class that interfaces between the UI and
 * underlying data for rows and items. It sets up bindings and coordinates
 * updates so that changes in the data store can be reflected in the UI. It
 * listens to events, such as data refresh or row additions, and updates the
 * display accordingly.
 */
public abstract class BasePresenter implements Traverser, ValueListener, ModelListener {
    private static final Logger logger = Logger.getLogger(BasePresenter.class.getName());

    private EventBus eventBus;
    private ExtendedValueController container;
    private ExtendedValueRecord table;
    private CompositeNode source;
    private int index;
    /**
     * Names this presenter's value in the container; every container call and every event key
     * check uses it.
     */
    private Qualifier cell;
    /**
     * Starts false and nothing in this class sets it, so setTable always pushes the new table into
     * the node.
     */
    private boolean ready;

    public BasePresenter(CompositeNode source, ExtendedValueController container, int index) {
        this.eventBus = container.getEventBus();
        this.container = container;
        this.index = index;
        this.source = source;
        ready = false;

        // The node gets the qualifier back, with its row count as depth, and takes the container
        // as its row listener.
        this.cell = DefaultQualifier.fromNode(this.source, this.index);
        ((DefaultQualifier) cell).setDepth(source.getRowCount());
        this.source.setQualifier(this.cell);
        this.source.setRowListener(container);
    }

    protected void registerBusListeners() {
        eventBus.get(DomainDataChangedEvent.class).register(this);
        eventBus.get(CountedEntity.class).register(this);
        eventBus.get(RowFlagEntity.class).register(this);
        eventBus.get(RowKeyEntity.class).register(this);
        eventBus.get(PlainEntity.class).register(this);
    }

    protected void unregisterBusListeners() {
        if (eventBus != null) {
            eventBus.get(DomainDataChangedEvent.class).remove(this);
            eventBus.get(CountedEntity.class).remove(this);
            eventBus.get(RowFlagEntity.class).remove(this);
            eventBus.get(RowKeyEntity.class).remove(this);
            eventBus.get(PlainEntity.class).remove(this);
            eventBus = null;
        }
    }

    /**
     * A single-row node counts as one row. removeIndex runs with that count before the table is
     * fetched, and the node is bound to the table only after both listeners are attached.
     */
    protected void bindModel() {
        int rows = 0;

        if (getSource().isSingleRow()) {
            rows = 1;
        } else {
            rows = getSource().getRowCount();
        }

        container.removeIndex(cell, rows);
        table = (ExtendedValueRecord) container.findValue(cell);

        getSource().addModelListener((ModelListener) this);
        getSource().addValueListener((ValueListener) this);
        getSource().bindModel(table);
    }

    /**
     * Being final fixes the order: the model is always bound before bus events are subscribed, so
     * subclasses adapt bindModel and registerBusListeners instead.
     */
    @Override
    final public void reset() {
        bindModel();
        registerBusListeners();
    }

    /**
     * The null checks let a second call pass through, which then only clears table and cell again.
     */
    @Override
    public void advance() {
        unregisterBusListeners();
        if (source != null) {
            source.removeModelListener((ModelListener) this);
            source.removeValueListener((ValueListener) this);
            source = null;
        }
        if (container != null) {
            container.removeValue(cell);
            container = null;
        }
        table = null;
        cell = null;
    }

    final public ExtendedValueRecord getTable() {
        return table;
    }

    protected CompositeNode getSource() {
        return source;
    }

    protected EventBus getEventBus() {
        return eventBus;
    }

    public Qualifier getCell() {
        return cell;
    }

    protected ExtendedValueController getContainer() {
        return container;
    }

    protected int getIndex() {
        return index;
    }

    /**
     * The comparison is case-sensitive, unlike matchesEvent, which compares the table id ignoring
     * case.
     */
    final protected boolean matchesKey(String key) {
        return cell.getName().equals(key);
    }

    @Override
    public void onRowBound(Item item) {
    }

    @Override
    public void refreshCell() {
        container.reset(cell);
    }

    /**
     * Like the other id callbacks here, this forwards the ids unchanged to one container method
     * for cell.
     */
    @Override
    public void updateRow(int[] ids) {
        container.setIndices(cell, ids);
    }

    @Override
    public void setHiddenIds(int[] ids) {
        container.addIndices(cell, ids);
    }

    @Override
    public void updateRow(int id) {
        container.addIndex(cell, id);
    }

    @Override
    public void setEditableIds(int[] ids) {
        container.removeIndices(cell, ids);
    }

    @Override
    public void setRequiredIds(int[] ids) {
        container.replaceIndices(cell, ids);
    }

    @Override
    public void setLockedIds(int[] ids) {
        container.toggleIndices(cell, ids);
    }

    @Override
    public void setRowValue(int row, ValueGroup value) {
        container.setValueAt(cell, row, value);
    }

    /**
     * An unknown column changes nothing. A known one gets the row and value, is attached under the
     * nested qualifier (cell, then column at row) and then triggers onRowAdded.
     */
    @Override
    public void setValueByName(int row, String colName, Object value) {
        ValueRecord val = getTable().getGroup(row).getValueByName(colName);

        if (val != null) {
            val.setIndex(row);
            val.setValue(value);

            Qualifier qualif = ((DefaultQualifier) getCell()).getChild(colName);
            DefaultQualifier child = new DefaultQualifier(qualif, row);
            DefaultQualifier parent = new DefaultQualifier(getCell(), child);

            getContainer().attachValue(parent, val);
            onRowAdded(row);
        }
    }

    @Override
    public void removeCell() {
        container.removeValue(cell);
    }

    @Override
    public void selectRow(int id) {
        table.select(id);
        container.insertIndex(cell, id);
    }

    /**
     * Hook for row-level changes, called by the row event handlers and setValueByName; the
     * added-row handler passes the event's count instead of a row.
     */
    protected void onRowAdded(int row) {
    }

    protected void setTable(ExtendedValueRecord table) {
        this.table = table;
        if (!ready) {
            source.updateModel(table);
        }
    }

    private void reloadTable() {
        setTable((ExtendedValueRecord) container.findValue(cell));
    }

    @Subscribe
    public final void onDomainAddedRow(CountedEntity delta) {
        if (matchesKey(delta.getName())) {
            reloadTable();
            onRowAdded(delta.getCount());
        }
    }

    /**
     * A deletion also ends in onRowAdded, passing the deleted row's index.
     */
    @Subscribe
    public final void onDomainRowDeleted(RowKeyEntity delta) {
        if (matchesKey(delta.getName())) {
            reloadTable();
            onRowAdded(delta.getRowIndex());
        }
    }

    @Subscribe
    public final void onDomainRowInserted(RowFlagEntity delta) {
        if (matchesKey(delta.getName())) {
            reloadTable();
            onRowAdded(delta.getRowIndex());
        }
    }

    @Subscribe
    public final void onDomainTableCleared(PlainEntity delta) {
        if (matchesKey(delta.getName())) {
            // The emptied table gets the rows the page shows again, as bindModel gives them.
            container.removeIndex(cell, getSource().isSingleRow() ? 1 : getSource().getRowCount());
            reloadTable();
        }
    }

    @Override
    public void onRowSelected(int index) {
    }

    /**
     * The cases are tried in order. An event naming this presenter's index and table id re-reads
     * the whole table and runs onCellUpdated, even when it names a row. Otherwise, a row other
     * than -1 copies that one value from the container into the table. Otherwise, handleDomainData
     * gets the event. Example: with index 2 and table id ORDERS, an event (2, orders, row 5) takes
     * the first case.
     */
    @Subscribe
    public void onDomainDataChanged(DomainDataChangedEvent ev) {
        if (matchesEvent(ev)) {
            ValueRecord val = container.findValue(cell);
            setTable((ExtendedValueRecord) val);
            onCellUpdated(val, source);
        } else if (ev.getRow() != -1) {
            ValueGroup row = getTable().getGroup(ev.getRow());

            if (row != null) {
                ValueRecord val = row.getValueByName(ev.getName());

                if (val != null) {
                    Object data = null;
                    DefaultQualifier child = null;
                    // Falls back to a qualifier built from the bare name, keeping the (cell,
                    // column at row) key shape that setValueByName uses.
                    Qualifier qualif = ((DefaultQualifier) getCell()).getChild(ev.getName());

                    if (qualif != null) {
                        child = new DefaultQualifier(qualif, ev.getRow());
                    } else {
                        child = new DefaultQualifier(ev.getName(), ev.getRow());
                    }

                    DefaultQualifier parent = new DefaultQualifier(cell, child);
                    ValueRecord v = container.findValue(parent);

                    val.copyFrom(v);
                    val.setValue(v.getValue());
                    onRowAdded(v.getIndex());
                }
            }
        } else {
            handleDomainData(ev);
        }
    }

    /**
     * Reads table, so bindModel must have run first.
     */
    private boolean matchesEvent(DomainDataChangedEvent ev) {
        return ev.getIndex() == getIndex() && table.getValueId().equalsIgnoreCase(ev.getName());
    }

    protected void handleDomainData(DomainDataChangedEvent ev) {
    }

    protected void onCellUpdated(ValueRecord val, Item source) {
    }

    /**
     * Items other than the presenter's own node get their qualifier from the subclass's
     * createCell.
     */
    @Override
    public Qualifier find(Item source) {
        if (source.equals(this.source)) {
            return cell;
        }

        return createCell(source);
    }

    /**
     * May return null, as PhantomPresenter does in lazy mode.
     */
    abstract public Qualifier createCell(Item source);

    @Override
    final public void setEnabled(boolean enable) {
    }
}
