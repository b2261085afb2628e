package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * An implementation of the @link{ModelProperties} interface to access key-value Strings of a data model.
 * The key-value pairs are used to store arbitrary informations about the model.
 * This interface only provides delegation accessors to provide encapsulation.
 *
 */
public class PropertyStore implements ModelProperties {
// ------------------------------ FIELDS ------------------------------

    private static final Logger logger = Logger.getLogger(PropertyStore.class.getName());

    private final Map<String, String> values;
    private final ItemModel state;

// --------------------------- CONSTRUCTORS ---------------------------

    public PropertyStore(ItemModel state) {
        // The store keeps no insertion order.
        values = new HashMap<String, String>();
        this.state = state;
    }

// --------------------- Interface ModelProperties ---------------------

    /**
     * Finds the object with the given name or null if not existing.
     *
     * @param name The name of the entry.
     * @return The entry with the given name, or null if not existing.
     */
    @Override
    public String getProperty(String name) {
        return values.get(name);
    }

    /**
     * Adds a new object to this map. If the name exists, the old value will be replaced;
     * a null value removes the entry. If the value is different from the
     * previous value, the modified flag is set to true.
     *
     * @param name  The new name.
     * @param value The new value.
     */
    @Override
    public void setProperty(String name, String value) {
        if (value != null) {
            // The model is marked modified only on a real change. A null value removes the key,
            // and removing a missing key changes nothing.
            if (!value.equals(values.get(name))) {
                values.put(name, value);
                state.setModified(true);
            }
        } else {
            if (values.containsKey(name)) {
                values.remove(name);
                state.setModified(true);
            }
        }
    }

    /**
     * The set of names for which mappings are available in this store.
     *
     * @return the set of names.
     */
    @Override
    public Set<String> getPropertyNames() {
        // This is the map's live key set, so it follows later puts and removes.
        return values.keySet();
    }
}
