/*
 * Keeps the selected index of each indexed column consistent within a table. For every indexed
 * value, the largest selected index among the value, the template row's cell and each row's cell
 * in that column is written back to all of them. The constructor registers the listeners and
 * aligns once, and each later event realigns the table.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Klasse zum Beheben von Unstimmigkeiten in einer Tabelle, zwischen den
 * Zeilen und dem Template.
 */
public class DependencyRecalculator
	implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(DependencyRecalculator.class.getName());
	private Table table;
	/**
	 * Values captured at construction; dispose removes the attachment listeners from exactly these
	 * values.
	 */
	private List<IndexedValue2> dependencies;
	/**
	 * Set while an event-driven alignment runs, so change events raised by its own writes do not
	 * start a nested alignment.
	 */
	private boolean refreshing;

	/**
	 * Konstruktor.
	 */
	public DependencyRecalculator(Table table) {

		this.table = table;
		this.dependencies = DataTools.collectIndexedValues(table);
		this.table.addRowListener(this);

		for (Iterator it = this.dependencies.iterator(); it.hasNext(); ) {
				
			IndexedValue2 value = (IndexedValue2)it.next();

			if (value != null && value.getValue() != null)
				value.getValue().addAttachmentListener(this);
		}
		
		this.refreshing = false;
		this.alignValues();
	}
	
	@Override
	public void dispose() {

		if (this.dependencies != null) {
			
			for (Iterator it = this.dependencies.iterator(); it.hasNext(); ) {
					
				IndexedValue2 value = (IndexedValue2)it.next();

				if (value != null && value.getValue() != null)
					value.getValue().removeAttachmentListener(this);
			}
			
			this.dependencies.clear();
			this.dependencies = null;
		}

		if (this.table != null) {
			
			this.table.removeRowListener(this);
			this.table = null;
		}
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		if (!this.refreshing) {
			
			this.refreshing = true;
			this.alignValues();
			this.refreshing = false;
		}
	}

	/**
	 * Setzt in jeder betroffenen Kolonne den grössten ausgewählten Index
	 * auf Quelle, Template und alle Zeilen.
	 */
	private void alignValues() {

		// After dispose the table is null, so late events do nothing.
		if (this.table == null) return;

		// Collected anew on each call, so the alignment covers the table's current indexed values,
		// not the list captured in the constructor.
		List cells = DataTools.collectIndexedValues(this.table); 

		for (Iterator it = cells.iterator(); it.hasNext(); ) {

			IndexedValue2 value = (IndexedValue2)it.next();
			if (value.getValue() == null) continue;

			int column = value.getIndex();
			int index = 0;

			AbstractValue source = value.getValue();

			// Starting from 0 keeps the result non-negative: source -1, template 0 and rows 1 and
			// 3 give 3, while all -1 give 0.
			int first = Math.max(index, source.getSelectedIndex());

			// Template-Wert.
			AbstractValue template =
				table.getTemplateRow().columnAt(column);

			first = Math.max(first, template.getSelectedIndex());

			// Grössten Index über alle Zeilen ermitteln.
			for (int row=0; row<this.table.getMaxLength(); row++) {

				AbstractValue target = this.table.getCellAt(row, column);
				if (target != null)
					first = Math.max(first, target.getSelectedIndex());
			}
			
			// Und dann auf Template, Quelle und alle Zeilen verteilen.
			this.table.getTemplateRow().columnAt(column).updateSelectedIndex(first, true);
			// The template is set first, then the source and every row, so the whole column ends
			// with one index.
			source.setSelectedIndex(first);

			for (int row=0; row<this.table.getMaxLength(); row++) {

				AbstractValue target = this.table.getCellAt(row, column);
				if (target != null) target.setSelectedIndex(first);
			}
		}
	}
}
