package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Cell listener of a {@link Table} that hands each changed cell to {@link #onRowChanged} together
 * with the table that reported it.
 */
public abstract class RowChangeHandler implements PropertyChangeListener {

    /**
     * Only "row_changed" events of a table are handled; the old value carries the row, the new
     * value the column.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getSource() instanceof Table && "row_changed".equalsIgnoreCase(evt.getPropertyName())) {
            onRowChanged((Table) evt.getSource(), ((Integer) evt.getOldValue()).intValue(),
                    ((Integer) evt.getNewValue()).intValue());
        }
    }

    protected abstract void onRowChanged(Table table, int row, int column);
}
