/*
 * Base for checkers over a fixed array of values. The constructors reject a null array or a null
 * element, listeners are spread to each value, and two checkers are equal when they have the same
 * class and equal value arrays. isValid answers through check, which passes unless a subclass
 * overrides one of them.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.logging.Logger;

public abstract class AbstractChecker extends AbstractTrigger implements ValueChecker {
    private static final Logger log = Logger.getLogger(AbstractChecker.class.getName());
    
    protected AbstractValue[] values;

    public AbstractChecker(AbstractValue value) {
        this(new AbstractValue[] {value});
    }
    
    /**
     * A zero-length array passes these checks, and getFirstValue() would then throw
     * ArrayIndexOutOfBoundsException.
     */
    public AbstractChecker(AbstractValue... values) {
        this.values = values;
        // A single null given to the one-value constructor becomes a one-element array and is
        // rejected by the element loop below.
        if (this.values == null) throw new IllegalArgumentException("AbstractChecker: Arguments should be specified.");
        for (int i = 0; i < this.values.length; i++) {
            if (this.values[i] == null) throw new IllegalArgumentException("AbstractChecker: Argument cannot be null.");
        }
    }
    
    public AbstractValue getFirstValue() {
        return values[0];
    }
    
    @Override
    public void addListener(PropertyChangeListener listener) {
        // Table values get cell listeners and all other values get update listeners;
        // removeListener mirrors this exactly.
        for (int i = 0; i < values.length; i++)
            if (values[i] instanceof Table) ((Table)values[i]).addCellListener(listener);
            else values[i].addUpdateListener(listener);
    }
    
    @Override
    public void removeListener(PropertyChangeListener listener) {
        for (int i = 0; i < values.length; i++)
            if (values[i] instanceof Table) ((Table)values[i]).removeCellListener(listener);
            else values[i].removeUpdateListener(listener);
    }

    @Override
    public AbstractValue getValue() {
        return getFirstValue();
    }
    
    @Override
    public AbstractValue[] getValues() {
        return values;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        // addChecker relies on this: a second checker is skipped only when the classes match
        // exactly and the value arrays are equal element by element.
        if (!getClass().equals(o.getClass())) return false; 
        if (!Arrays.equals(this.values, ((ValueChecker)o).getValues())) return false;
        return true;
    }

    /**
     * The checkers name their test either check or isValid; each answers through the other.
     */
    public boolean isValid() {
        return check();
    }

    /** Without a test of its own a checker passes. */
    public boolean check() {
        return true;
    }
}
