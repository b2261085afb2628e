/*
 * Turns property-change events into typed hook calls that subclasses override; every hook here
 * does nothing. Events from a Table are dispatched by property name, and the row index and flag
 * arguments are unpacked from the event's old and new values. Events from any other source are
 * cast to AbstractValue and reported as changed or updated.
 */
package unnamed;

import com.beltavia.app.tool.Flags;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public class TableChangeAdapter implements PropertyChangeListener {

	/**
	 * logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(TableChangeAdapter.class.getName());

	public TableChangeAdapter() {
		
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The Flags check covers only Table sources, so value_changed and value_updated events
		// still reach their hooks while suspended or blocked.
		if (evt.getSource() instanceof Table) {
			if (Flags.isSuspended() || Flags.isBlocked()) {
				return;
			}
		}

		// A Table event whose property name matches none of these branches is ignored.
		if (evt.getSource() instanceof Table) {
			Table source = (Table) evt.getSource();
			
			if ("row_will_be_deleted".equals(evt.getPropertyName())) {
				// The old value carries the row index. The new value is turned into text, so a
				// null becomes the text "null".
				onRowWillBeDeleted(source, (Integer)evt.getOldValue(), String.valueOf(evt.getNewValue()));
			} else if ("row_inserted".equals(evt.getPropertyName())) {
				// The old value is the insert flag and the new value is the inserted row index.
				onRowInserted(source, (Boolean)evt.getOldValue(), (Integer)evt.getNewValue());
			} else if ("row_added".equals(evt.getPropertyName())) {
				onRowAdded(source, (Integer)evt.getNewValue());
			} else if ("row_changed".equals(evt.getPropertyName())) {
				// The old value is the changed row and the new value is the reposition row, both
				// unboxed to int.
				onRowChanged(source, ((Integer)evt.getOldValue()).intValue(), ((Integer)evt.getNewValue()).intValue());
			} else if ("row_changed".equals(evt.getPropertyName())) {
				onRowChanged(source, ((Integer)evt.getOldValue()).intValue(), ((Integer)evt.getNewValue()).intValue());
			}
		} else if ("value_changed".equals(evt.getPropertyName())) {
			onValueChanged((AbstractValue)evt.getSource());
		} else if ("value_updated".equals(evt.getPropertyName())) {
			onValueUpdated((AbstractValue)evt.getSource());
		}
	}
	
	protected void onRowWillBeDeleted(
			final Table table, final int deletedRow, final String msg) {
	
	}
	
	protected void onRowInserted(
			final Table table, final boolean isInsert, final int insertedRow) {
	
	}
	
	protected void onRowAdded(
			final Table table, final int addedRow) {
	
	}
	
	protected void onValueChanged(
			final AbstractValue value) {
		
	}

	protected void onValueUpdated(
			final AbstractValue value) {
		
	}

	protected void onRowChanged(
			final Table table, final int changedRow, final int repositionRow) {
		
	}
}
