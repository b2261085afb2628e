/*
 * Keeps each row's override index equal to the kind held in that row's integer column for the
 * bound key. The constructor subscribes to that column in the table and then feeds every current
 * row through onValueChanged.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Reacts to changes of the bound column in every row of a table.
 */
public class RowValueSynchronizer extends TableChangeAdapter {

	/**
	 * logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(RowValueSynchronizer.class.getName());

	private Table table;
	
	private IntegerDataKey binding;
	
	
	
	public RowValueSynchronizer(Table table, IntegerDataKey binding) {
		
		this.table = table;
		this.binding = binding;
		
		
		this.table.addRowListenerById(
			this.binding,
			this);
		
		// resolve initially:
		for (int i=0; i<this.table.getMaxLength(); ++i) {
			onValueChanged(this.table.getRow(i).getIntColumn(this.binding));
		}

	}
	
	@Override
	protected void onValueChanged(AbstractValue value) {
		
		// Changes and updates are handled alike, so both kinds of event set the override.
		onValueUpdated(value);
	}
	
	@Override
	protected void onValueUpdated(AbstractValue value) {
		
		// Non-column values are ignored. The column's own index picks the row, and a missing row
		// is skipped.
		if (value instanceof AbstractColumn) {
			final int kind = ((AbstractColumn)value).getKind();
			
			final int pos = value.getIndex();	
			
			final ItemGroup row = this.table.getRow(pos);
			if (row != null) {
				row.setOverrideIndex(kind);
			}
		}
	}
}
