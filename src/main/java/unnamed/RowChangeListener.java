package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Base listener that routes table row events to per-event hooks and suppresses re-entrant events
 * raised by its own handlers.
 */
public abstract class RowChangeListener implements PropertyChangeListener {

    private static final Logger LOGGER = Logger.getLogger(RowChangeListener.class.getName());

    private boolean dispatching = false;

    /**
     * Dispatches table row events to the matching handler and refreshes when needed.
     * Events arriving while an event is being dispatched are ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // A handler that modifies the table would otherwise re-enter this method recursively.
        if (isDispatching())
            return;

        dispatching = true;
        try {
			if ("row_changed".equalsIgnoreCase(evt.getPropertyName()))
			{
                // Expects Integer payloads; another type or null throws, and the finally block
                // still clears the flag.
                onRowChanged(((Integer) evt.getOldValue()).intValue(), ((Integer) evt.getNewValue()).intValue());
			}
            else if ("row_will_be_deleted".equalsIgnoreCase(evt.getPropertyName())) {
                onRowWillBeDeleted(((Integer) evt.getOldValue()).intValue(), (String) evt.getNewValue());
            }
            else if (("row_deleted".equalsIgnoreCase(evt.getPropertyName())) && isDeleteEnabled()) {
                onRowDeleted(((Integer) evt.getOldValue()).intValue());
            }
            else if (("row_inserted".equalsIgnoreCase(evt.getPropertyName())) && isInsertEnabled()) {
                // Unboxing a null new value throws NullPointerException.
                onRowInserted((Integer) evt.getNewValue());
            }
            else if (("row_added".equalsIgnoreCase(evt.getPropertyName())) && isAddEnabled()) {
                onRowAdded((Integer) evt.getNewValue());
            }

            // Refresh runs after the hook, and only for delete, add and insert events whose
            // handling is enabled.
            if (needsRefresh(evt.getPropertyName())) {
                onRefresh();
            }
        }
        finally {
            dispatching = false;
        }
	}

    protected abstract void onRowChanged(int row, int col);

    /**
     * A row will be deleted.
     * 
     * @param row The index
     * @param key The key of the row
     */
    protected void onRowWillBeDeleted(int row, String key) {
    }

    /**
     * A row has been deleted.
     * 
     * @param row The row-index
     */
    protected void onRowDeleted(int row) {
    }

    /**
     * A row has been inserted.
     * 
     * @param row The newly inserted row-index
     */
    protected void onRowInserted(int row) {
    }

    /**
     * A row has been added.
     * 
     * @param row The newly appended row-index
     */
    protected void onRowAdded(int row) {
    }

    protected final boolean isDispatching() {
        return dispatching;
    }

    protected boolean needsRefresh(final String eventName)
    {
        if ((("row_deleted".equalsIgnoreCase(eventName)) && isDeleteEnabled())
            || (("row_added".equalsIgnoreCase(eventName)) && isAddEnabled())
            || (("row_inserted".equalsIgnoreCase(eventName)) && isInsertEnabled()))
        {
            return true;
        }
        return false;
    }

    protected boolean isDeleteEnabled()
    {
        return true;
    }

    protected boolean isInsertEnabled()
    {
        return true;
    }

    protected boolean isAddEnabled()
    {
        return true;
    }

    protected void onRefresh()
    {
    }
}
