/*
 * Keeps one value with a name, an optional parent node and an enabled flag, and tells its
 * EntryCountListeners whenever setValue really changes the value. Subclasses pass their unit type
 * to the constructor, and a unit's path is built by walking up through its parents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaf of the unit tree holding one value of its unit type; null when unset. Listeners hear of
 * every change of the value.
 */
public abstract class ValueUnit implements ValueUnit2, Summand {

    private final UnitType type;
    private Object value;
    private String name = "";
    private UnitTreeNode parent;
    private boolean enabled = true;
    private final List<EntryCountListener> listeners = new ArrayList<EntryCountListener>();

    protected ValueUnit(UnitType type) {
        this.type = type;
    }

    public UnitType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Stores the value and notifies the listeners when it changed.
     */
    public void setValue(Object newValue) {
        Object old = value;
        value = newValue;
        // Compares by equals and handles null on either side, so setting an equal value or null
        // over null fires nothing; setting "5" over null notifies, and setting "5" again does not.
        if (old == null ? newValue != null : !old.equals(newValue)) {
            notifyChange(new EntryCountChangeEvent(false));
        }
    }

    public boolean isNull() {
        return value == null;
    }

    public String getStringOrEmpty() {
        return value == null ? "" : value.toString();
    }

    public String getName() {
        return name;
    }

    public String getUnitName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        // Recurses through the parents and joins the names with a slash: a unit named b under a
        // parent whose path is a gives a/b, and a unit without a parent gives only its own name.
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
        // Loops over a copy, so a listener may add or remove listeners while it is being notified
        // without upsetting the loop.
        for (EntryCountListener listener : new ArrayList<EntryCountListener>(listeners)) {
            listener.onEntryCountChanged(e);
        }
    }

    public void addListener(EntryCountListener listener) {
        // A listener added twice is kept only once, so it hears each change a single time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EntryCountListener listener) {
        listeners.remove(listener);
    }

    public String toString() {
        return getClass().getSimpleName() + "[" + getPath() + "=" + value + "]";
    }
}
