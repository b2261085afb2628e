/*
 * Base for typed items that hold one main value, a map of named values and a map of string
 * attributes, plus enabled, active, overridden, calculated, fixed and default flags. A value given
 * as a plain object goes through a shared DefaultTypeConverter, using the subclass's getType, and
 * then through the typed setter. Every setter except setFixed returns true only when the stored
 * state actually changed. copyFrom merges another node's flags, attributes and values into this
 * item and converts the values to this item's type.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class AbstractItem<T> implements BindableNode {
    /**
     * Shared by all items. convertValue passes it the subclass's getType, so one converter serves
     * every item type.
     */
    protected static final DefaultTypeConverter converter = new DefaultTypeConverter();

    private final String itemId;

    private boolean enabled;
    private boolean active;
    private boolean overridden;
    private boolean calculated;

    private boolean defaultValue;

    protected T value;
    /**
     * Named values and attributes start as null and are created on the first set; the getters
     * treat null as empty.
     */
    protected Map<String, T> values;
    protected Map<String, String> attributes;

    protected boolean fixed;

    public AbstractItem(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public boolean isOverridden() {
        return overridden;
    }

    @Override
    public boolean isCalculated() {
        return calculated;
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        // The four flag setters all follow this rule: the field is written, and true returned,
        // only when the new flag differs.
        final boolean r= (enabled != this.enabled);
        if (r) {
            this.enabled = enabled;
        }
        return r;
    }

    @Override
    public boolean setActive(boolean active) {
        final boolean r= (active != this.active);
        if (r) {
            this.active = active;
        }
        return r;
    }

    @Override
    public boolean setOverridden(boolean ovv) {
        final boolean r= (ovv != this.overridden);
        if (r) {
            this.overridden = ovv;
        }
        return r;
    }

    @Override
    public boolean setCalculated(boolean calc) {
        final boolean r= (calc != this.calculated);
        if (r) {
            this.calculated = calc;
        }
        return r;
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public T getNamedValue(String name) {
        return values!=null ? values.get(name) : null;
    }

    @Override
    public Set<String> getValueNames() {
        return values == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public boolean setValueFromObject(Object obj) {
        return setValue(convertValue(obj));
    }

    /**
     * Unchecked cast. The converter returns a value of the type matching getType, or null. An
     * input it cannot convert, such as an Integer for a BooleanItem, becomes null and then clears
     * the value.
     */
    protected T convertValue(Object obj) {
        return (T) converter.convert(obj, getType());
    }

    /**
     * Null clears the value; otherwise equals decides. For BigDecimal, 1.0 and 1.00 count as
     * different, so one replaces the other.
     */
    public boolean setValue(T obj) {
        final boolean modified;
        if (obj == null) {
            modified = this.value != null;
            if (modified) {
                this.value = null;
            }
        } else {
            modified = !obj.equals(this.value);
            if (modified) {
                this.value = obj;
            }
        }
        return modified;
    }

    @Override
    public boolean setNamedValueFromObject(String name,Object obj) {
        return setNamedValue(name, convertValue(obj));
    }

    /**
     * Null removes the entry instead of storing null, so getValueNames lists only names that hold
     * a value.
     */
    public boolean setNamedValue(String name, T obj) {
        if (values == null) {
            values = new HashMap<>();
        }
        final Object current=values.get(name);
        final boolean modified;
        if (obj == null) {
            modified = current != null;
            if (modified) {
                values.remove(name);
            }
        } else {
            modified = !obj.equals(current);
            if (modified) {
                values.put(name, obj);
            }
        }
        return modified;
    }


    @Override
    public String getAttribute(String name) {
        if (attributes==null)
            return null;
        return attributes.get(name);
    }

    @Override
    public Set<String> getAttributeNames() {
        if (attributes!=null) {
            return Collections.unmodifiableSet(attributes.keySet());
        }
        return Collections.<String>emptySet();
    }

    /**
     * Same rules as named values: null removes the key, and equal text counts as no change. The
     * map is created even when the call only removes.
     */
    @Override
    public boolean setAttribute(String name, String value) {
        if (attributes==null) {
            attributes=new HashMap<>();
        }
        final boolean modified;
        if (value==null) {
            modified=attributes.containsKey(name);
            if (modified)
                attributes.remove(name);
        } else {
            modified=!value.equals(attributes.get(name));
            if (modified) {
                attributes.put(name, value);
            }
        }
        return modified;
    }

    @Override
    public void copyFrom(BindableNode item) {
        setActive(item.isActive());
        setCalculated(item.isCalculated());
        setEnabled(item.isEnabled());

        for (String name : item.getAttributeNames()) {
            setAttribute(name,item.getAttribute(name));
        }
        // Each conversion is guarded on its own, so a failure is printed and the rest still copy.
        // When the types differ the source value is converted, e.g. the text "12.5" becomes
        // BigDecimal 12.5 in a DecimalItem.
        try {
            setValueFromObject(item.getValue());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        for (String name : item.getValueNames()) {
            try {
                setNamedValueFromObject(name,item.getNamedValue(name));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    /**
     * A fresh item with value 3 prints as DecimalItem{id=x, value=3, inactive, manual, disabled};
     * named values follow the value in map order.
     */
    @Override
    public String toString() {
        final StringBuilder s=new StringBuilder();
        s.append(getClass().getSimpleName());
        s.append("{id=").append(getId());
        s.append(", value=").append(getValue());
        for (String name : getValueNames()) {
            s.append(", "+name+"=").append(getNamedValue(name));
        }
        s.append(isDefaultValue() ? ", default" : "");
        s.append(isActive() ? ", active" : ", inactive");
        s.append(isCalculated() ? ", calculated" : ", manual");
        s.append(isEnabled() ? ", enabled" : ", disabled");
        s.append(isOverridden() ? ", overridden" : "");
        s.append("}");
        return s.toString();
    }

    /**
     * Returns the current value, not a separate default; the default state exists only as the
     * isDefaultValue flag.
     */
    @Override
    public T getDefaultValue() {
        return getValue();
    }

    /**
     * The value and property accessors below are aliases of the named-value and attribute
     * accessors and share the same maps.
     */
    @Override
    public T getValue(String key) {
        return getNamedValue(key);
    }

    @Override
    public Set<String> getValueKeys() {
        return getValueNames();
    }

    @Override
    public String getProperty(String key) {
        return getAttribute(key);
    }

    @Override
    public Set<String> getPropertyKeys() {
        return getAttributeNames();
    }

    @Override
    public boolean isFixed() {
        return fixed;
    }

    /**
     * Unlike the other setters, this one reports nothing and always writes.
     */
    @Override
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    @Override
    public boolean isDefaultValue() {
        return defaultValue;
    }

    @Override
    public boolean setDefaultValue(boolean defaultValue) {
        final boolean modified=defaultValue!=this.defaultValue;
        if (modified) {
            this.defaultValue = defaultValue;
        }
        return modified;
    }
}
