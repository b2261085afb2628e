package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The values of a table's phantom row: one value per item of the row, kept in the value model
 * under the table's cell, in a branch of their own named after the table (not in a row of the
 * table). Presenters take the values from here while they show the phantom row instead of an
 * editable table row.
 */
public class PhantomRowStore {

    private List<Item> items;
    private ValueController controller;
    private final int index;
    private final Qualifier cell;
    private final ItemSchema schema;
    private final String name;

    /** Item key to the qualifier its phantom value is stored under. */
    private final Map<String, Qualifier> qualifiers = new HashMap<String, Qualifier>();

    /** Item key to the phantom value last read from the model. */
    private final Map<String, ValueRecord> values = new HashMap<String, ValueRecord>();

    public PhantomRowStore(List<Item> items, ValueController controller, int index, Qualifier cell,
            ItemSchema schema, String name) {
        this.items = items;
        this.controller = controller;
        this.index = index;
        this.cell = cell;
        this.schema = schema;
        this.name = name;
    }

    /**
     * Creates the qualifiers of the phantom values, one per item, and reads the values.
     */
    public void init() {
        qualifiers.clear();
        final Qualifier base = controller.addQualifier(cell, name, index);
        for (Item item : items) {
            Qualifier qualifier = base != null ? controller.addQualifier(base, item.getKey(), 0) : null;
            if (qualifier != null) {
                qualifiers.put(item.getKey(), qualifier);
            }
        }
        reload(false);
    }

    /**
     * Reads the phantom values again from the model; with refresh the model is told to refresh
     * its listeners afterwards.
     */
    public void reload(boolean refresh) {
        values.clear();
        for (Map.Entry<String, Qualifier> entry : qualifiers.entrySet()) {
            if (controller.hasValue(entry.getValue())) {
                values.put(entry.getKey(), controller.findValue(entry.getValue()));
            }
        }
        if (refresh) {
            controller.refresh();
        }
    }

    public ValueRecord getValue(String key) {
        return values.get(key);
    }

    public Item findItem(String key) {
        for (Item item : items) {
            if (item.getKey() != null && item.getKey().equals(key)) {
                return item;
            }
        }
        return null;
    }

    public boolean containsKey(String key) {
        return qualifiers.containsKey(key);
    }

    public Map<String, Qualifier> getQualifiers() {
        return Collections.unmodifiableMap(qualifiers);
    }

    public ItemSchema getSchema() {
        return schema;
    }

    /**
     * Whether any phantom value holds something: a value other than null or blank text.
     */
    public boolean isModified() {
        for (ValueRecord record : values.values()) {
            if (record == null || record instanceof NullValueRecord) {
                continue;
            }
            Object value = record.getValue();
            if (value instanceof String) {
                if (((String) value).trim().length() > 0) {
                    return true;
                }
            } else if (value != null) {
                return true;
            }
        }
        return false;
    }

    public List<Item> getItems() {
        return new ArrayList<Item>(items);
    }

    public void dispose() {
        qualifiers.clear();
        values.clear();
        items = null;
        controller = null;
    }
}
