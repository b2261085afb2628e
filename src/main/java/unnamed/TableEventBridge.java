/*
 * Translates property changes raised by a Table into small typed entity objects and fires each on
 * the event bus that a subclass returns from getEventBus(), picking the channel by the entity's
 * class. Each event name fixes which of the old and new values holds the row index, count, key,
 * offset or flag. The bridge keeps no state of its own, so each event is handled on its own.
 */
package unnamed;

import com.beltavia.eventbus.EventBus;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * This event bridge exposes table based data to the global control event bus.
 *
 * <p>Title: TableEventBridge</p>
 */
public abstract class TableEventBridge
        implements PropertyChangeListener {

    /** unused. */
    private static final Logger logger =
        Logger.getLogger(TableEventBridge.class.getName());

    /**
     * subclasses must provide the eventbus.
     *
     * @return the event bus
     */
    protected abstract EventBus getEventBus();

    /**
     * Forward relevant information to the event bus.
     *
     * @param e the property change event
     */
    @Override
    public void propertyChange(final PropertyChangeEvent e) {
        // Events whose source is not a Table, and property names that match no branch below, are
        // dropped without any event being fired.
        if (e.getSource() instanceof Table) {
            Table table = (Table) e.getSource();
            // Property names are compared ignoring case, so "ROW_ADDED" takes this branch too.
            if ("row_added".equalsIgnoreCase(e.getPropertyName())) {
                // number as new value
                int count = ((Number) e.getNewValue()).intValue();
                // The row count comes from the new value, which must be a Number for the cast to
                // succeed.
                CountedEntity plain = new CountedEntity(
                    table.getKey(), count);
                getEventBus().get(CountedEntity.class).fire(plain);
            } else if ("row_deleted".equalsIgnoreCase(e.getPropertyName())) {
                // row index as old, row key as new value
                int index = ((Number) e.getOldValue()).intValue();
                String key = (String) e.getNewValue();
                RowKeyEntity plain = new RowKeyEntity(
                    table.getKey(), index, key);
                getEventBus().get(RowKeyEntity.class).fire(plain);
            } else if ("row_inserted".equalsIgnoreCase(e.getPropertyName())) {
                // row edited state as old
                boolean edited = (Boolean) e.getOldValue();
                // Unlike row_deleted, the row index here sits in the new value and the old value
                // holds the edited flag.
                int index = ((Number) e.getNewValue()).intValue();
                RowFlagEntity plain = new RowFlagEntity(
                    table.getKey(), index, edited);
                getEventBus().get(RowFlagEntity.class).fire(plain);
            } else if ("row_will_be_deleted".equalsIgnoreCase(e.getPropertyName())) {
                // row number as old!
                int index = ((Number) e.getOldValue()).intValue();
                // The payload has the same layout as row_deleted (index in the old value, key in
                // the new value), but it goes out as a CodedEntity on its own channel.
                String key = (String) e.getNewValue();
                CodedEntity plain = new CodedEntity(
                    table.getKey(), index, key);
                getEventBus().get(CodedEntity.class).fire(plain);
            } else if ("row_prepare_to_clipboard".equalsIgnoreCase(e.getPropertyName())) {
                // row number as old value
                int index = ((Number) e.getOldValue()).intValue();
                NumberedEntity plain = new NumberedEntity(
                    table.getKey(), index);
                getEventBus().get(NumberedEntity.class).fire(plain);
            } else if ("table_scrolled".equalsIgnoreCase(e.getPropertyName())) {
                // The scroll offset is read from the new value only; the old value is ignored.
                int offset = ((Number) e.getNewValue()).intValue();
                KeyPosition plain = new KeyPosition(
                    table.getKey(), offset);
                getEventBus().get(KeyPosition.class).fire(plain);
            } else if ("row_changed".equalsIgnoreCase(e.getPropertyName())) {
                // row index as old, column index as new value: the cell's column at that row
                int index = ((Number) e.getOldValue()).intValue();
                // If the row lookup returns null, nothing is fired for this change.
                final ItemGroup rowRef = table.getRow(index);
                if (rowRef != null) {
                    // The column name comes from the row's getNameAt with the new value as column
                    // index; a table without context reports -1. Example: old 3, new 2 fires the
                    // name of column 2 in row 3, with row index 3.
                    DomainDataChangedEvent plain = new DomainDataChangedEvent(
                        rowRef.getNameAt(((Number) e.getNewValue()).intValue()), "",
                        table.getContext() == null ? -1 : table.getContext().getIndex(), index);
                    getEventBus().get(DomainDataChangedEvent.class).fire(plain);
                }
            } else if ("table_cleared".equalsIgnoreCase(e.getPropertyName())) {
                // A cleared table is reported by its key alone.
                PlainEntity plain = new PlainEntity(
                    table.getKey());
                getEventBus().get(PlainEntity.class).fire(plain);
            } else if ("row_editor_dialog_index_changed".equalsIgnoreCase(e.
                getPropertyName())) {
                // The old value is the row index the editor dialog was showing before the change.
                int oldIndex = ((Number) e.getOldValue()).intValue();
                final ItemGroup rowRef = table.getRow(oldIndex);
                if (rowRef != null) {
                    // The override index and edited flag are read from the row found at that old
                    // index, not from any newly shown row.
                    final int index = rowRef.getOverrideIndex();
                    final boolean edited = rowRef.isEdited();

                    // The event carries both indexes, so listeners can map the old position to the
                    // row's override index.
                    RowStateEntity v = new RowStateEntity(table.getKey(), oldIndex, index, edited);
                    getEventBus().get(RowStateEntity.class).fire(v);
                }
            }
        }
    }

}
