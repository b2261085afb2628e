package unnamed;

import com.beltavia.eventbus.EventBus;
import com.beltavia.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Presenter of a list of form items (views) that each show one value of the value model: it
 * binds every item to its value, writes a value back when an item reports a change and shows the
 * new value again when the domain data changes. Subclasses decide where a value comes from
 * ({@link #filterCell}) and where it goes ({@link #storeCell}).
 */
public class ObjectUtil implements Traverser, ValueListener {

    private static final Logger logger = Logger.getLogger(ObjectUtil.class.getName());

    private EventBus eventBus;
    private ValueController controller;
    private List<Item> source;
    private final int index;
    private boolean enabled = true;

    /** Item key to the views bound under that key, in binding order. */
    private final Map<String, List<Item>> viewMap = new LinkedHashMap<String, List<Item>>();

    /** A bound control (a row) to the model's record it shows and writes its edits into. */
    private final Map<Item, ValueRecord> rowRecords = new HashMap<Item, ValueRecord>();

    public ObjectUtil(List<Item> source, ValueController controller, int index) {
        this.source = source;
        this.controller = controller;
        this.index = index;
        this.eventBus = controller.getEventBus();
    }

    protected void registerBusListeners() {
        eventBus.get(DomainDataChangedEvent.class).register(this);
    }

    protected void unregisterBusListeners() {
        if (eventBus != null) {
            eventBus.get(DomainDataChangedEvent.class).remove(this);
        }
    }

    /**
     * Binds every item of the source, then starts listening to the bus.
     */
    @Override
    public void reset() {
        for (Item view : new ArrayList<Item>(source)) {
            bindView(view);
        }
        registerBusListeners();
    }

    /**
     * Stops listening to the bus and to the views; the presenter is of no further use.
     */
    @Override
    public void advance() {
        unregisterBusListeners();
        eventBus = null;
        if (source != null) {
            for (Item view : source) {
                if (view instanceof EditListenable) {
                    ((EditListenable) view).removeListener(this);
                }
            }
        }
        viewMap.clear();
        rowRecords.clear();
    }

    @Override
    public Qualifier find(Item dependee) {
        return cellFor(dependee);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected List<Item> getSource() {
        return source;
    }

    protected ValueController getController() {
        return controller;
    }

    protected EventBus getEventBus() {
        return eventBus;
    }

    protected int getIndex() {
        return index;
    }

    protected Map<String, List<Item>> getViewMap() {
        return viewMap;
    }

    /**
     * Registers the view under its key, listens to its changes and shows its value.
     */
    protected void bindView(Item view) {
        List<Item> views = viewMap.get(view.getKey());
        if (views == null) {
            views = new ArrayList<Item>();
            viewMap.put(view.getKey(), views);
        }
        if (!views.contains(view)) {
            views.add(view);
        }
        if (view instanceof EditListenable) {
            ((EditListenable) view).addListener(this);
        }
        updateView(view);
    }

    /**
     * Shows the view's value from the model in the view; a bound control (a row, a drawn field) is
     * bound to the model's record itself.
     */
    protected void updateView(Item view) {
        final int i = source.indexOf(view);
        final ValueRecord record = filterCell(view, i);
        if (view instanceof BindableRow) {
            if (record != null && !(record instanceof NullValueRecord)) {
                ((BindableRow) view).bindModel(record);
                rowRecords.put(view, record);
            }
            return;
        }
        if (view instanceof FormControl) {
            if (record != null && !(record instanceof NullValueRecord)) {
                ((FormControl) view).assignDataItem(record);
            }
            return;
        }
        final AbstractValue target = view.getTargetValue();
        if (record != null && target != null && !(record instanceof NullValueRecord)) {
            target.setValue(record.getValue());
        }
    }

    /**
     * The model's value of the given item, or null; by default the value under the item's
     * qualifier.
     */
    protected ValueRecord filterCell(Item cell, int index) {
        final Qualifier q = cellFor(cell);
        if (q == null || !controller.hasValue(q)) {
            return null;
        }
        return controller.findValue(q);
    }

    /**
     * Writes the value of the given item back to the model.
     */
    protected void storeCell(Item source, ValueRecord val) {
        final Qualifier q = cellFor(source);
        if (q != null) {
            controller.attachValue(q, val);
        }
    }

    /**
     * Hook run after a value was stored or changed in the model.
     */
    protected void onCellUpdated(ValueRecord val, Item source) {
    }

    /**
     * The qualifier of the given item's value, or null for an item outside this presenter.
     */
    public Qualifier cellFor(Item parent) {
        if (source != null && source.contains(parent)) {
            return DefaultQualifier.fromNode(parent, index);
        }
        return null;
    }

    /**
     * The views bound under the given key, or an empty list.
     */
    protected List<Item> findRowsByKey(String key) {
        final List<Item> views = viewMap.get(key);
        return views == null ? new ArrayList<Item>() : new ArrayList<Item>(views);
    }

    /**
     * A view reports a change: its value is written to the model.
     */
    @Override
    public void onRowBound(Item item) {
        if (!enabled) {
            return;
        }
        // A drawn field or a bound control writes the user's edit into the record it is bound to: that
        // record is stored.
        final ValueRecord record = item instanceof FormControl && ((FormControl) item).getDataItem() != null
            ? ((FormControl) item).getDataItem()
            : rowRecords.containsKey(item) ? rowRecords.get(item) : filterCell(item, source.indexOf(item));
        if (record == null) {
            return;
        }
        final AbstractValue target = item.getTargetValue();
        if (target != null) {
            record.setValue(target.getValue());
        }
        storeCell(item, record);
        onCellUpdated(record, item);
    }

    /**
     * The domain data of a key changed: its views show the new value.
     */
    @Subscribe
    public void onDomainDataChanged(DomainDataChangedEvent ev) {
        final List<Item> views = findRowsByKey(ev.getName());
        if (views == null) {
            return;
        }
        for (Item view : views) {
            updateView(view);
            onCellUpdated(filterCell(view, source.indexOf(view)), view);
        }
    }
}
