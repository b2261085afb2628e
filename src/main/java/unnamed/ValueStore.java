/*
 * Keeps named AbstractValue entries in a case-insensitive map and moves them in and out. It saves
 * and loads editable values in a binary format, merges a value registered twice under one key, and
 * copies values from a FormModule either directly or through a ValueImporter. put is the entry
 * point for adding values, so a key that already exists goes through mergeValue instead of being
 * overwritten. Lookups by key, by dotted suffix and by kind (transient, Table) all read the same
 * map.
 */
package unnamed;

import com.beltavia.app.tool.CaseInsensitiveMap;
import com.beltavia.app.tool.StringUtils;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ValueStore {

    private static final Logger logger = Logger.getLogger(ValueStore.class.getName());

    // we need case insensitive handling
    private CaseInsensitiveMap<AbstractValue> elements = new CaseInsensitiveMap<AbstractValue>();

    public Collection<AbstractValue> getValues() {
        return elements.values();
    }

    public boolean containsKey(String key) {
        return elements.containsKey(key);
    }

    public boolean containsKeyOf(final DataKey key) {
        return elements.containsKey(key.getKey());
    }

    /**
     * This returns the same result as getValue, but it is visible only inside the package.
     */
    AbstractValue getElement(String key) {
        return elements.get(key);
    }

    /**
     * Removes all registered elements.
     */
    public void clearAll() {
        // dispose all values before clearing
        List<AbstractValue> values = new ArrayList<AbstractValue>(elements.values());
        // The loop runs over a copied list rather than the map's live view, so any change dispose
        // makes to the map cannot disturb the iteration.
        for (int i = 0; i < values.size(); i++) {
            AbstractValue v = values.get(i);
            v.dispose();
        }

        // The entries are cleared only after every value has been disposed.
        elements.clear();
    }

    public void save(final DataOutputStream dout) throws IOException {

        // The number of editable values has to be written before the records, which is why they
        // are counted in a separate first pass. With three values of which two are editable, the
        // stream starts with 2 followed by two records.
        int count = 0;
        for (AbstractValue av : elements.values()) {
            if (av.isEditable()) {
                ++count;
            }
        }

        // Format: an int count, then for each editable value its UTF name, its type byte and the
        // bytes from writeTo. load reads back in exactly this order, so the count must equal the
        // number of records written.
        dout.writeInt(count);
        for (String name : elements.keySet()) {
            AbstractValue val = elements.get(name);
            if (val.isEditable()) {
                dout.writeUTF(name);
                dout.writeByte(val.getType());
                val.writeTo(dout);
            }
        }
    }

    public void load(final DataInputStream din) throws IOException {
        // load replaces the store's contents rather than adding to them.
        elements.clear();

        int valueCount = din.readInt();
        for (int i = 0; i < valueCount; i++) {
            String name = din.readUTF();
            byte type = din.readByte();
            // The value is created empty from its type byte and then filled by readFrom. When
            // createValue returns null, readFrom is skipped.
            AbstractValue val = DataTools.createValue(type, "");
            if (val != null) {
                val.readFrom(din);
                // The value goes through put, so a name that repeats in the stream is merged with
                // the earlier entry instead of replacing it.
                put(name, val);
            }
        }
    }

    /**
     * This is called only from put once the key is known to exist, so currentValue is expected to
     * be non-null.
     */
    private void mergeValue(String key, AbstractValue newValue) {
        AbstractValue currentValue = elements.get(key);

        if (currentValue.isExtra() != newValue.isExtra()) {
            logger.log(Level.WARNING, " Value '" + key + "' is generated and manually created at the same time.");
        }

        // When the types differ, the new object replaces the old one but first takes over the old
        // one's value, so the stored data survives the change of type.
        if (!newValue.isSameType(currentValue)) {
            newValue.assignValue(currentValue.getValue());
            elements.putIgnoreCase(key, newValue);
        } else {
            // When the types match, the existing object stays in place and only its special flag
            // is brought in line with the new value.
            if (currentValue.isSpecial() != newValue.isSpecial()) {
                currentValue.applyFlag(newValue.isSpecial());
            }
        }
    }

    public void put(String key, AbstractValue value) {
        // A null key or value is logged with an exception for its stack trace, but the method
        // still carries on to the map operations below.
        if (key == null) {
            logger.log(Level.WARNING, "unexpected", new IllegalArgumentException("key cannot be null."));
        }

        if (value == null) {
            logger.log(Level.WARNING, "unexpected", new IllegalArgumentException("element should not be null."));
        }

        // An existing key routes to mergeValue. Only new keys are inserted directly.
        if (elements.containsKey(key)) {
            mergeValue(key, value);
        } else {
            elements.putIgnoreCase(key, value);
        }
    }

    public void remove(String key) {
        elements.remove(key);
    }

    /**
     * Copies the values of the given module into the values of this store that have the same key.
     *
     * @param module the metadata of the module
     */
    public void mergeFrom(FormModule module) {
        // Only keys already in this store are visited, so values that exist only in the module are
        // not added.
        for (String key : elements.keySet()) {

            if (!module.hasValue(key)) {
                continue;
            }

            AbstractValue moduleValue = module.getValue(key);
            if (moduleValue == null) {
                continue;
            }

            updateValue(moduleValue, getElement(key));
        }
    }

    public void importValues(final ValueImporter importer, FormModule impModule) {
        for (String key : elements.keySet()) {
            // Each key is wrapped in its own try, so a failure on one key is logged and the loop
            // moves on to the next key.
            try {
                if (!impModule.hasValue(key)) {
                    continue;
                }

                AbstractValue currentValue = getElement(key);
                AbstractValue importValue = impModule.getValue(key);

                // A value is imported only when the type codes match; otherwise it is logged at
                // info level and left unchanged.
                if (importValue.getType() != currentValue.getType()) {
                    logger.info("cannot import external value because of different value types, local: " + currentValue + ", external: " + importValue);
                    continue;
                }

                // Tables are passed to importTable whole, while other values go through copyValue.
                if (currentValue instanceof Table) {
                    importer.importTable((Table) currentValue, (Table) importValue);
                } else {
                    importer.copyValue(currentValue, importValue);
                }
            } catch (Throwable t) {
                logger.log(Level.WARNING, "failed to import value: '" + key + "'", t);
            }
        }
    }

    private void updateValue(AbstractValue moduleValue, AbstractValue currentValue) {
        // A value missing from this store or with a different type code is skipped without
        // logging.
        if (currentValue == null || moduleValue.getType() != currentValue.getType()) {
            // ignoring value with not correct type
            return;
        }

        // value update for same type
        if (moduleValue instanceof Table && currentValue instanceof Table) {
            // updating table is done differently
            currentValue.onValueSet(moduleValue);
        } else {
            // A non-table receives only the module value's getValue() result, whereas a table
            // receives the whole module value.
            currentValue.onValueSet(moduleValue.getValue());
        }
    }

    public List<AbstractValue> getTrackedValues() {
        List<AbstractValue> trackedValues = new ArrayList<AbstractValue>();
        for (AbstractValue v : getValues()) {
            // Duplicates are removed with List.contains, which makes this quadratic in the number
            // of transient values.
            if (v.isTransient() && !trackedValues.contains(v)) {
                trackedValues.add(v);
            }

        }
        return trackedValues;
    }

    public AbstractValue getValue(String path) {
        return elements.get(path);
    }

    // returns the first value whose key matches "." + key at its end
    public AbstractValue findByKeySuffix(final String key) {
        // The leading dot means the key must match a whole last segment. "amount" matches
        // "form.AMOUNT" but not "taxamount", and not a bare key "amount".
        String pattern = prefixWithDot(key);
        // When several keys end with the pattern, the map's iteration order decides which value is
        // returned.
        for (Map.Entry<String, AbstractValue> e : elements.entrySet()) {
            if (StringUtils.endsWithIgnoreCase(e.getKey(), pattern)) {
                return e.getValue();
            }
        }
        return null;
    }

    public static String joinPath(final String keyHead, final String localPath) {
        // joinPath("form.sub", "total") yields "form.sub.total".
        return keyHead + prefixWithDot(localPath);
    }

    private static String prefixWithDot(String key) {
        return "." + key;
    }

    public Set<Map.Entry<String, AbstractValue>> entries() {
        return elements.entrySet();
    }

    public List<Table> getNestedValues() {
        List<Table> list = new ArrayList<Table>();
        for (AbstractValue v : getValues()) {
            // Only values that are Table instances are collected; all other values are left out.
            if (v instanceof Table) {
                list.add((Table) v);
            }
        }
        return list;
    }
}
