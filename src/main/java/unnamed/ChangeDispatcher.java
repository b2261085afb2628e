/*
 * Keeps the value and model listeners of a form item in two lists in the order they were added,
 * with nulls and duplicates ignored. Only the value listeners are called back, through fire; the
 * model listeners are just stored and handed out as a copy. Several add and remove methods are
 * aliases for the same value-listener calls, and clear, removeAllListeners and dispose all empty
 * both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The value and model listeners of a form item, told in the order they were added.
 */
public class ChangeDispatcher {

    private final List<ValueListener> valueListeners = new ArrayList<ValueListener>();
    private final List<ModelListener> modelListeners = new ArrayList<ModelListener>();

    public ChangeDispatcher() {
    }

    public void addListener(ValueListener listener) {
        if (listener != null && !valueListeners.contains(listener)) {
            valueListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removeListener(ValueListener listener) {
        valueListeners.remove(listener);
    }

    public void add(ValueListener listener) {
        addListener(listener);
    }

    public void remove(ValueListener listener) {
        removeListener(listener);
    }

    public void addValueListener(ValueListener listener) {
        addListener(listener);
    }

    public void removeValueListener(ValueListener listener) {
        removeListener(listener);
    }

    public void addModelListener(ModelListener listener) {
        if (listener != null && !modelListeners.contains(listener)) {
            modelListeners.add(listener);
        }
    }

    public void removeModelListener(ModelListener listener) {
        modelListeners.remove(listener);
    }

    /**
     * Returns a new list, so callers can neither add to nor remove from the stored listeners
     * through it.
     */
    public List<ModelListener> getModelListeners() {
        return new ArrayList<ModelListener>(modelListeners);
    }

    /**
     * Tells the value listeners that the item's value changed; a listener may remove itself
     * meanwhile.
     */
    public void fire(Item source) {
        // Iterates over a copy, so a listener that removes itself or others during the call does
        // not disturb the loop; a listener added meanwhile is first told on the next fire.
        for (ValueListener listener : new ArrayList<ValueListener>(valueListeners)) {
            // Each value listener gets the source item through onRowBound; fire does not tell the
            // model listeners.
            listener.onRowBound(source);
        }
    }

    public void fireChanged(Item source) {
        fire(source);
    }

    public void clear() {
        valueListeners.clear();
        modelListeners.clear();
    }

    public void removeAllListeners() {
        clear();
    }

    public void dispose() {
        clear();
    }
}
