/*
 * Evaluates one formula per row for a single table column and writes each row's result into that
 * column. Each FieldRef in the formula points either at a column of the same table, read from the
 * current row, or at a value looked up through the tax-data context. prepareRow binds these
 * references for one row before the formula value is read. Table row and cell events and updates
 * of looked-up sticky values recalculate the affected rows. Outside batch mode, a row change is
 * fired for each row whose value changed.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.logging.Logger;

/**
 * Formelauswertung für den Table-Kontext.
 */
public class RowEvaluator extends RowChangeListener implements Evaluator {

	private static final Logger logger = Logger.getLogger(RowEvaluator.class.getName());
	private FormulaNode row;
	private Table table;
	private int column;
	private AbstractTaxData context;
	private int rowIndex;
	/**
	 * From row.getHidden(): results go straight into the cell, and only into enabled cells or
	 * BooleanValue cells.
	 */
	private boolean valueMode;
	/**
	 * From row.getReadOnly(): copy targets built for the cells are remembered in pendingValues so
	 * copyValue and findCopy can reuse them.
	 */
	private boolean formulaMode;
	private ArrayList bindings = new ArrayList();
	/**
	 * Parallel to bindings: the table column of each FieldRef or -1, plus one extra slot for the
	 * own column in value or formula mode.
	 */
	private int[] bindingIndices = new int[0];
	private boolean disposed = false;
	private boolean forceAll = false;
	private boolean batchMode = false;
	private HashMap pendingValues = new HashMap();
	/**
	 * Sticky values this evaluator listens to, kept by identity so dispose can remove each
	 * listener.
	 */
	private IdentityHashMap listenedValues = new IdentityHashMap();
	private boolean updating = false;
	
	/**
	 * Konstruktor.
	 *
	 */
	public RowEvaluator(AbstractTaxData context, int rowIndex, FormulaNode row, Table table, 
			int column) {
		
		this.context = context;
		this.rowIndex = rowIndex;
		this.row = row;
		this.table = table;
		this.column = column;
		this.valueMode = row.getHidden();
		this.formulaMode = row.getReadOnly();
		this.row.setTop(this.column + 1);
		this.row.collectReferences(this.bindings);
		this.rebuildIndices();
		// Indices must exist before initBindings, because prepareRow reads bindingIndices for each
		// row.
		this.initBindings();
		this.registerListeners();
	}
	
	private void registerListeners() {
		
		this.table.addRowListener(this);
		this.table.addCellListener(this);
	}

	/**
	 * Callback für Änderung der Datengrundlage.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		super.propertyChange(evt);

		// Only value change and update events recalculate; other events stop after the base class
		// call.
		if (!"value_changed".equalsIgnoreCase(evt.getPropertyName()) &&
		    !"value_updated".equalsIgnoreCase(evt.getPropertyName())) return;

		this.recalculateAll();
	}

	/**
	 * Initialisiert die Werte aller Zeilen der Kolonne.
	 */
	private void initBindings() {
		
		for (int row=0; row<this.table.getMaxLength(); row++) {
			
			AbstractValue value = this.table.getCellAt(row, this.column);
			this.applyRowValue(row, value);
		}
	}
	
	/**
	 * 
	 * @param rowNumber
	 * @param value
	 */
	private void applyRowValue(int rowNumber, AbstractValue value) {
		
		if (value == null) return;
		
		this.prepareRow(rowNumber);
		
		if (this.valueMode) {

			if (this.isActiveValue(value))
				value.assignValue(this.getScaledValue());
		}
		else {

			AbstractValue target = null;
			
			if (this.formulaMode)
				target = this.findCopy(value);
			
			if (target == null)
				target = (AbstractValue)value.clone();
			
			// Connects the cell to its copy, passing whether the cell is not detached; the result
			// is then assigned to the copy, not to the cell.
			value.connect(target, !value.isDetached());
			target.assignValue(this.getScaledValue());
		}

		value.setInitialized(false);
	}

	public void refresh() {
		
		if (this.disposed) return;
		this.recalculateAll();
	}
	
	/**
	 * @return Returns the row.
	 */
	@Override
	public FormulaNode getRow() {
		return this.row;
	}
	
	/**
	 * @return Returns the column.
	 */
	public int getColumn() {
		return this.column;
	}

	@Override
	protected void onRowChanged(int rowNumber, int columnNumber) {
		
		if (this.disposed) return;

		if (rowNumber >= this.table.getMaxLength()) return;
		
		if (this.isAffectedRow(columnNumber)) {

			if (this.forceAll) {
				
				// Keeps the row changes fired by updateRow from re-entering this loop while every
				// row is recalculated.
				if (!this.updating) {
					
					this.updating = true;
					
					for (int row=0; row<this.table.getMaxLength(); row++)
						this.updateRow(row, columnNumber);
					
					this.updating = false;
				}
			}
			else this.updateRow(rowNumber, columnNumber);
		}
	}

	@Override
	protected void onRefresh() {
		
		if (this.disposed) return;
		
		for (int row=0; row<this.table.getMaxLength(); row++) {
			
			if (this.table.getCellAt(row, this.column) != null &&
			    !this.table.getCellAt(row, this.column).isConnected())
				this.applyRowValue(row, this.table.getCellAt(row, this.column));

			this.updateRow(row, -1);
		}
	}
	
	protected void recalculateAll() {
		
		if (this.disposed) return;
		
		for (int row=0; row<this.table.getMaxLength(); row++)
			this.updateRow(row, -1);
	}

	/**
	 * Initialisiert diesen Row-Evaluator für eine entsprechende
	 * Row-Hierarchie.
	 * @param rowNumber
	 */
	public void prepareRow(int rowNumber) {
		
		if (this.bindings.size() > 0) {
			
			for (int i=0; i<this.bindings.size(); i++) {
				
				if (!(this.bindings.get(i) instanceof FieldRef)) continue;
				
				FieldRef ref = (FieldRef)this.bindings.get(i);
				
				AbstractValue value = null;

				if (this.bindingIndices[i] != -1)
					value = this.table.getCellAt(rowNumber, this.bindingIndices[i]);
				else {
					
					// Sticky references are resolved per table row and listened to; other unmapped
					// references use the evaluator's rowIndex, so every row sees the same value.
					if (ref.isSticky()) {
						
						value = this.context.findValueWith(ref.getPath(), rowNumber,
							ref.isCyclic() || this.table.isReady());
						
						if (value != null) {
							
							// Removing before adding keeps a single registration when the same
							// value is found for several rows.
							value.removeUpdateListener(this);
							value.addUpdateListener(this);
							this.listenedValues.put(value, value);
						}
					}
					else value = this.context.findNamedValue(ref.getPath(), this.rowIndex);
				}
				
				ref.setCell(value);
			}
		}
		
		this.row.setLeft(rowNumber + 1);
		this.row.setText(this.table.getRow(rowNumber).getName());
	}
	
	/**
	 * 
	 * @param rowNumber
	 * @param columnNumber
	 */
	private void updateRow(int rowNumber, int columnNumber) {

		this.prepareRow(rowNumber);

		AbstractValue target = null;
		boolean copyMode = false;
		Object old = null;
		boolean updated = false;

		if (this.valueMode) {
			
			target = this.table.getCellAt(rowNumber, this.column);
			if (!this.isActiveValue(target)) return;
		}
		else {
			
			if (this.table.getCellAt(rowNumber, this.column) != null)
				target = this.table.getCellAt(rowNumber, this.column).getParent();
			
			if (this.formulaMode) {

				copyMode = true;
				// In formula mode the result is computed before the target is chosen, and a
				// remembered copy is used only when the cell has no parent and the result is not
				// null.
				old = this.getScaledValue();
				
				if (old != null && target == null)
					target = this.findCopy(this.table.getCellAt(rowNumber, this.column));
			}
		}

		if (target != null) {

			if (!copyMode) old = this.getScaledValue();

			Object value = target.getValue();
			
			// A change is when exactly one side is null, or the values differ. A FractionValue
			// target is compared with the old value rounded as the target rounds.
			if ((value != null && old == null) || (value == null && old != null))
				updated = true;
			else if (value != null && old != null) {

				Object old2 = old;
				if (target instanceof FractionValue && old instanceof Number)
					old2 = new Double(((FractionValue)target).roundValue(((Number)old).doubleValue()));
				
				updated = !value.equals(old2);
			}

			// Called whether or not the value changed; updated only decides whether a row change
			// is fired below.
			DataTools.updateOrResetObject(target, old);
		}

		// Cell events are muted while the cell is rewired and the row change fired, so these
		// writes do not trigger another recalculation.
		this.table.removeCellListener(this);

		if (this.formulaMode && this.table.getCellAt(rowNumber, this.column) != null)
			this.copyValue(this.table.getCellAt(rowNumber, this.column), target);

		if (updated && !this.batchMode)
			this.table.fireRowChanged(rowNumber, this.column);
		
		this.table.addCellListener(this);
	}

	/**
	 * 
	 * @param value
	 * @param target
	 */
	private void copyValue(AbstractValue value, AbstractValue target) {

		// An enabled target leaves the cell detached and remembered against it. A missing target
		// just detaches the cell, and a disabled target makes the cell a read-only view connected
		// to it.
		if (target != null && target.isEnabled()) {

			value.disconnect();
			this.rememberCopy(value, target);
			
			if (value.isArchived()) {
			
				value.setReadOnlyFlag(false);
				value.reset();
			}
		}
		else {

			if (target == null) {

				value.disconnect();

				if (value.isArchived()) {
				
					value.setReadOnlyFlag(false);
					value.reset();
				}
			}
			else {

				value.reset();
				value.connect(target, true);
				value.setReadOnlyFlag(true);
			}
		}
	}

	private void rememberCopy(AbstractValue value, AbstractValue target) {
		
		if (value == null) return;
		this.pendingValues.put(value, target);
	}
	
	private AbstractValue findCopy(AbstractValue value) {

		if (value == null) return null;
		return (AbstractValue)this.pendingValues.get(value);
	}

	/**
	 * 
	 * @param value
	 * @return
	 */
	private boolean isActiveValue(AbstractValue value) {

		if (value == null) return false;
		if (value instanceof BooleanValue) return true;

		return value.isEnabled();
	}
	
	private void rebuildIndices() {
		
		int size = this.bindings.size();
		// Example: a FieldRef on table column 2, a non-field reference and a FieldRef to a path
		// outside the table, in formula mode for column 5, give [2, -1, -1, 5].
		if (this.isBoundSource()) size += 1;
		
		this.bindingIndices = new int[size];
		
		for (int i=0; i<this.bindings.size(); i++) {

			this.bindingIndices[i] = -1;
			
			if (!(this.bindings.get(i) instanceof FieldRef)) continue;
			
			int index = this.table.indexOf(((FieldRef)this.bindings.get(i)).getPath());
			if (index != -1) this.bindingIndices[i] = index;
		}
		
		if (this.isBoundSource()) this.bindingIndices[size - 1] = this.column;
	}
	
	/**
	 * 
	 * @return
	 */
	private boolean isBoundSource() {
		
		return this.valueMode || this.formulaMode;
	}

	/**
	 * 
	 * @param columnNumber
	 * @return
	 */
	private boolean isAffectedRow(int columnNumber) {
		
		if (this.forceAll) return true;
		
		for (int i=0; i<this.bindingIndices.length; i++)
			if (this.bindingIndices[i] == columnNumber) return true;
		
		return false;
	}

	@Override
	public void dispose() {
		
		// Repeated calls do nothing; afterwards onRowChanged, onRefresh, recalculateAll and
		// refresh return early.
		if (this.disposed) return;

		this.table.removeCellListener(this);
		this.table.removeRowListener(this);
		for (Object value : this.listenedValues.keySet())
			((AbstractValue)value).removeUpdateListener(this);
		this.listenedValues.clear();
		this.row = null;
		this.table = null;
		this.context = null;
		this.bindings.clear();
		this.bindings = null;
		this.pendingValues.clear();
		this.disposed = true;
	}

	/**
	 * 
	 * @param forceAll
	 */
	public void setForceAll(boolean forceAll) {
		this.forceAll = forceAll;
	}
	
	/**
	 * 
	 * @param batchMode
	 */
	public void setBatchMode(boolean batchMode) {
		this.batchMode = batchMode;
	}
	
	/**
	 * Liefert den Wert der Formel, bei Zahlen angepasst durch das Kolonnenmodell.
	 */
	private Object getScaledValue() {
		
		Object value = this.row.getValue();

		// Numbers pass through the column model's adjust and come back as Double; other results,
		// and numbers without a column model, are returned unchanged.
		if (value instanceof Number) {
			
			ValueAdjuster adjuster =
				this.table.getColumnModelByIndex(this.getColumn());
			
			if (adjuster != null) {

				double adjusted =
					adjuster.adjust(((Number)value).doubleValue());
					
				value = new Double(adjusted);
			}
		}
		
		return value;
	}

	@Override
	public void setRowIndex(int rowIndex) {

		// Used by the next prepareRow for non-sticky context lookups.
		this.rowIndex = rowIndex;
	}
}
