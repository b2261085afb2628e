/*
 * Condition over a fixed set of values that decides whether a case applies. isTriggered holds when
 * the trigger's own check passes and, if a parent is set, the parent is triggered too. Listeners
 * go on every value, so a case re-evaluates when any of them changes.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public abstract class ValueTrigger extends AbstractTrigger {
    private static final Logger log = Logger.getLogger(ValueTrigger.class.getName());
     
    protected AbstractValue[] values;
    private ValueTrigger parent = null;
    
    public ValueTrigger(AbstractValue... values) {
        this.values = values;
    }
    
    public void addListener(PropertyChangeListener listener) {
        // Tables get both cell and row listeners here, so adding or removing rows also counts as a
        // change; checkers register cell listeners only.
        for (int i = 0; i < values.length; i++)
            if (values[i] instanceof Table) {
                Table table = (Table) values[i];
                table.addCellListener(listener);
                table.addRowListener(listener);
            } else
                values[i].addUpdateListener(listener);
    }

    public void removeListener(PropertyChangeListener listener) {
        for (int i = 0; i < values.length; i++)
            if (values[i] instanceof Table) {
                Table table = (Table) values[i];
                table.removeCellListener(listener);
                table.removeRowListener(listener);
            } else
                values[i].removeUpdateListener(listener);
    }
    
    public final AbstractValue[] getValues() {
        return values;
    }
    
    protected abstract boolean check();
    
    public final boolean isTriggered() {
        // The parent chain is checked first; this trigger's check runs only when every ancestor is
        // triggered.
        if ((parent == null) || (parent.isTriggered()))
            return check();
        else return false;
    }
}
